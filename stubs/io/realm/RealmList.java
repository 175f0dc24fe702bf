// Stand-in for Realm's RealmList (Realm has no JVM build): an unmanaged list held in memory.
package io.realm;

import java.util.ArrayList;

/**
 * Offers no move or where, unlike Realm's RealmList.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
