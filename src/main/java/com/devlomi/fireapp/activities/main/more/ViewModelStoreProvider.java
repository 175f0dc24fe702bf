package com.devlomi.fireapp.activities.main.more;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import q.a0.c.i_2;

/**
 * Supplies the hosting activity's ViewModelStore, so the view model is shared with the activity
 * and outlives this fragment.
 */
public final class ViewModelStoreProvider extends i_2<ViewModelStore> implements q.a0.b.a<ViewModelStore> {
    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore b() {
        // requireActivity throws IllegalStateException if this runs while the fragment is
        // detached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        ViewModelStore store = requireActivity.getViewModelStore();
        return store;
    }
}
