/*
 * Backs a nullable Long property with one SharedPreferences key, removing the key for null.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Long?,
) : ReadWriteProperty<Any, Long?> {

    // Long.MIN_VALUE serves as the "no usable value" sentinel
    override fun getValue(thisRef: Any, property: KProperty<*>): Long? =
        if (preferences.contains(name)) {
            // A stored Long.MIN_VALUE reads back as defaultValue, so that value cannot round-trip.
            preferences.getLong(name, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE } ?: defaultValue
        } else {
            defaultValue
        }

    /**
     * apply updates the in-memory preferences at once and saves to disk later without blocking.
     * The if-expression body evaluates to Unit.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) =
        if (value != null) {
            preferences.edit()
                .putLong(name, value)
                .apply()
        } else {
            preferences.edit()
                .remove(name)
                .apply()
        }

}
