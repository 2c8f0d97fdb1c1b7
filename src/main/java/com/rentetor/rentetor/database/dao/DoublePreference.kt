/*
 * Exposes one SharedPreferences key as a nullable Double delegated property. Values are stored
 * with putFloat, so they come back rounded to float precision; for example, 0.1 reads back as
 * 0.10000000149011612. Assigning null removes the key, and later reads then return defaultValue.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DoublePreference(
        private val preferences: SharedPreferences,
        private val name: String,
        private val defaultValue: Double?
) : ReadWriteProperty<Any, Double?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Double? {
        return with(preferences) {
            if (contains(name)) {
                // Float.MIN_VALUE is the smallest positive float and serves as a sentinel. A
                // stored value equal to it is read back as defaultValue.
                val value = getFloat(name, Float.MIN_VALUE)
                if (value != Float.MIN_VALUE) {
                    value.toDouble()
                } else {
                    defaultValue
                }
            } else {
                defaultValue
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Double?) {
        with(preferences.edit()) {
            if (value != null) {
                putFloat(name, value.toFloat())
            } else {
                remove(name)
            }
            // commit writes to disk synchronously on the calling thread before returning.
            commit()
        }
    }
}
