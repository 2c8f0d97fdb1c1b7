package com.rentetor.rentetor.utils

/**
 * A bidirectional [Map] that preserves the uniqueness of its values and
 * provides a bidirectional view
 */
interface BiMap<K, V> : Map<K, V> {
    /**
     * Returns an inverse view of this bimap. For each entry `(K, V)` in
     * this bimap, its reverted counterpart is `(V, K)` in the returned
     * bimap.
     */
    val inverse: BiMap<V, K>

    /**
     * Narrowed to Set because values are unique, matching the keys of inverse.
     */
    override val values: Set<V>
}
