// Stand-in for Realm's RealmRecyclerViewAdapter (Realm has no JVM build): a RecyclerView adapter over
// a collection that the subclass indexes; the in-memory collection sends no change notifications.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Ignores both arguments and stores nothing, unlike Realm's adapter, which keeps the
     * collection for getItem and getItemCount.
     */
    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
    }
}
