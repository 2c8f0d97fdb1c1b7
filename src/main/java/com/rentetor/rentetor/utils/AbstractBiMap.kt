/*
 * Keeps a one-to-one key–value mapping that can be read from either side. The outer map and its
 * inverse are two objects over the same pair of maps with the roles swapped, so a write through
 * either is seen by both. Writes go through put, forcePut, putUnchecked, remove and clear. The
 * keys, values and entries views send removals through ViewIterator and value changes through
 * Entry, so that reverse stays the mirror of direct.
 */
package com.rentetor.rentetor.utils

/**
 * A [MutableBiMap] kept in two maps, one for each direction. Every change goes through both, so
 * [inverse] always holds the same pairs reversed. A value may stand under one key only: [put] of
 * a value that another key already holds throws IllegalArgumentException, [forcePut] moves it.
 */
@Suppress("UNCHECKED_CAST")
abstract class AbstractBiMap<K, V> private constructor(
    private val direct: MutableMap<K, V>,
    private val reverse: MutableMap<V, K>,
    inverseOf: AbstractBiMap<V, K>?
) : MutableBiMap<K, V> {

    /**
     * Both maps must already mirror each other, for example both empty, because nothing here
     * checks or rebuilds them.
     */
    protected constructor(direct: MutableMap<K, V>, reverse: MutableMap<V, K>) :
        this(direct, reverse, null)

    /**
     * For the outer map this builds an Inverse over the swapped maps and hands it this, so
     * m.inverse.inverse is m itself.
     */
    override val inverse: MutableBiMap<V, K> = inverseOf ?: Inverse(reverse, direct, this)

    private class Inverse<K, V>(
        direct: MutableMap<K, V>,
        reverse: MutableMap<V, K>,
        inverseOf: AbstractBiMap<V, K>
    ) : AbstractBiMap<K, V>(direct, reverse, inverseOf)

    /**
     * Reads direct; reverse has the same size while the mirror rule holds.
     */
    override val size: Int get() = direct.size

    override fun isEmpty(): Boolean = direct.isEmpty()

    override fun containsKey(key: K): Boolean = direct.containsKey(key)

    override fun containsValue(value: V): Boolean = reverse.containsKey(value)

    override fun get(key: K): V? = direct[key]

    override fun put(key: K, value: V): V? {
        // Re-putting a value under its own key passes: with {1=a}, put(1, a) is allowed and put(2,
        // a) throws.
        require(!reverse.containsKey(value) || reverse[value] == key) { "value already present: $value" }
        return putUnchecked(key, value)
    }

    override fun forcePut(key: K, value: V): V {
        // With {1=a}, forcePut(2, a) drops a from reverse and 1 from direct, then stores 2=a,
        // leaving {2=a}.
        if (reverse.containsKey(value) && reverse[value] != key) direct.remove(reverse.remove(value) as K)
        return putUnchecked(key, value) as V
    }

    private fun putUnchecked(key: K, value: V): V? {
        // hadKey is read first because the null that put returns cannot tell an absent key from
        // one mapped to null. With {1=a}, putUnchecked(1, b) drops a from reverse before b points
        // to 1.
        val hadKey = direct.containsKey(key)
        val old = direct.put(key, value)
        if (hadKey) reverse.remove(old as V)
        reverse[value] = key
        return old
    }

    override fun putAll(from: Map<out K, V>) {
        // Pairs go through put one by one, so a duplicate value throws after the earlier pairs are
        // already stored.
        from.forEach { (key, value) -> put(key, value) }
    }

    override fun remove(key: K): V? {
        // An absent key returns early, so nothing is removed from reverse.
        if (!direct.containsKey(key)) return null
        val old = direct.remove(key)
        reverse.remove(old as V)
        return old
    }

    override fun clear() {
        direct.clear()
        reverse.clear()
    }

    /**
     * The set views read direct and reverse live. add throws, while removal uses the inherited
     * iterator-based remove, which ends in ViewIterator.remove.
     */
    override val keys: MutableSet<K> = object : AbstractMutableSet<K>() {
        override val size: Int get() = direct.size
        override fun contains(element: K): Boolean = direct.containsKey(element)
        override fun add(element: K): Boolean = throw UnsupportedOperationException()
        override fun iterator(): MutableIterator<K> = ViewIterator { it.key }
    }

    override val values: MutableSet<V> = object : AbstractMutableSet<V>() {
        override val size: Int get() = direct.size
        override fun contains(element: V): Boolean = reverse.containsKey(element)
        override fun add(element: V): Boolean = throw UnsupportedOperationException()
        override fun iterator(): MutableIterator<V> = ViewIterator { it.value }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> =
        object : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
            override val size: Int get() = direct.size
            override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
                throw UnsupportedOperationException()

            override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
                ViewIterator { Entry(it) }
        }

    /** An entry whose setValue keeps the reverse map in step. */
    private inner class Entry(private val entry: MutableMap.MutableEntry<K, V>) :
        MutableMap.MutableEntry<K, V> {
        override val key: K get() = entry.key
        override val value: V get() = entry.value

        override fun setValue(newValue: V): V {
            // Same rule as put: with {1=a, 2=b}, setting entry 1 to b throws, and setting it to a
            // passes.
            require(!reverse.containsKey(newValue) || reverse[newValue] == key) { "value already present: $newValue" }
            val old = entry.setValue(newValue)
            reverse.remove(old)
            reverse[newValue] = key
            return old
        }

        override fun equals(other: Any?): Boolean = entry == other
        override fun hashCode(): Int = entry.hashCode()
        override fun toString(): String = entry.toString()
    }

    /** Iterates the direct map; remove() drops the pair from both maps. */
    private inner class ViewIterator<T>(
        private val extract: (MutableMap.MutableEntry<K, V>) -> T
    ) : MutableIterator<T> {
        private val iterator = direct.entries.iterator()
        private var lastValue: Any? = null
        private var canRemove = false

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): T {
            val entry = iterator.next()
            // The value is kept because remove needs it after the entry is gone from direct.
            lastValue = entry.value
            canRemove = true
            return extract(entry)
        }

        override fun remove() {
            // Throws IllegalStateException unless next has run since the last remove.
            check(canRemove)
            iterator.remove()
            reverse.remove(lastValue as V)
            canRemove = false
        }
    }

    /**
     * Equality, hash and text come from direct alone.
     */
    override fun equals(other: Any?): Boolean = direct == other

    override fun hashCode(): Int = direct.hashCode()

    override fun toString(): String = direct.toString()
}
