package com.rentetor.rentetor.utils

/**
 * Syntactic sugar interface to represent a BiMap collection.
 *
 * Contains BiMap inverse access property and a forcePut() function that can be used to alter the
 * values of BiMap.
 */
interface MutableBiMap<K, V> : BiMap<K, V>, MutableMap<K, V> {
    /**
     * Values form a set, so no value maps from two keys.
     */
    override val values: MutableSet<V>
    override val inverse: MutableBiMap<V, K>
    fun forcePut(key: K, value: V): V
}
