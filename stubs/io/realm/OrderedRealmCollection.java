// Stand-in for Realm's OrderedRealmCollection (Realm has no JVM build): an ordered list of objects.
package io.realm;

import java.util.List;

/**
 * Declares no first, last or sort methods, unlike Realm's OrderedRealmCollection.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
