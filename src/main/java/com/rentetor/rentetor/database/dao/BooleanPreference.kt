/*
 * Property delegate that reads and writes one Boolean key in SharedPreferences, returning
 * defaultValue while the key is absent.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Boolean,
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.getBoolean(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit()
            .putBoolean(name, value)
            .apply()
    }

}
