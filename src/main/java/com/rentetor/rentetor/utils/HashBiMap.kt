package com.rentetor.rentetor.utils

import java.util.HashMap

/**
 * Gives AbstractBiMap two HashMaps of equal capacity; create copies every entry of a given map in
 * through putAll.
 */
class HashBiMap<K, V> constructor(capacity: Int = 16) : AbstractBiMap<K, V>(HashMap(capacity), HashMap(capacity)) {
    companion object {
        fun <K, V> create(map: Map<K, V>) = HashBiMap<K, V>().also { it.putAll(map) }
    }
}
