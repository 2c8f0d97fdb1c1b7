/*
 * Backs a nullable Int property with one SharedPreferences key. A null value removes the key.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Int?,
) : ReadWriteProperty<Any, Int?> {

    // Int.MIN_VALUE serves as the "no usable value" sentinel
    override fun getValue(thisRef: Any, property: KProperty<*>): Int? =
        if (preferences.contains(name)) {
            // A stored Int.MIN_VALUE reads back as defaultValue, so that one value cannot
            // round-trip.
            preferences.getInt(name, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE } ?: defaultValue
        } else {
            defaultValue
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        // commit returns only after the write has finished, unlike the apply used by
        // LongPreference.
        if (value != null) {
            preferences.edit()
                .putInt(name, value)
                .commit()
        } else {
            preferences.edit()
                .remove(name)
                .commit()
        }
    }

}
