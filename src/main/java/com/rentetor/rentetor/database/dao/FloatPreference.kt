/*
 * Exposes one SharedPreferences key as a nullable Float delegated property. Assigning null removes
 * the key, and a missing key reads as defaultValue. Writes are committed synchronously, so the
 * value is on disk before the setter returns.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreference(
        private val preferences: SharedPreferences,
        private val name: String,
        private val defaultValue: Float?
) : ReadWriteProperty<Any, Float?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Float? {
        return with(preferences) {
            if (contains(name)) {
                // Float.MIN_VALUE, the smallest positive float, is the sentinel here. A stored
                // value exactly equal to it is treated as absent and yields defaultValue.
                val value = getFloat(name, Float.MIN_VALUE)
                if (value != Float.MIN_VALUE) {
                    value
                } else {
                    defaultValue
                }
            } else {
                defaultValue
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float?) {
        with(preferences.edit()) {
            if (value != null) {
                putFloat(name, value)
            } else {
                remove(name)
            }
            // commit blocks the calling thread until the write finishes.
            commit()
        }
    }
}
