/*
 * Backs a delegated nullable String property with one SharedPreferences key, reading with a
 * fallback default and writing or removing the key via apply, which saves to disk asynchronously.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String?,
) : ReadWriteProperty<Any, String?> {

    /**
     * After a null write removes the key, reads return defaultValue rather than null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        preferences.getString(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Null removes the key.
        if (value != null) {
            preferences.edit()
                .putString(name, value)
                .apply()
        } else {
            preferences.edit()
                .remove(name)
                .apply()
        }
    }

}
