/*
 * Backs a delegated Long property with one SharedPreferences entry, keyed by the given name rather
 * than by the property's own name.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonnullLongPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Long,
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit()
            .putLong(name, value)
            .apply()
    }

}
