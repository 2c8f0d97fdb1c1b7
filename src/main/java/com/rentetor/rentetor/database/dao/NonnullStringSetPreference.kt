/*
 * Backs a delegated Set<String> property with one SharedPreferences entry keyed by the given name;
 * a missing key yields defaultValue, and each read hands back a copy.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonnullStringSetPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Set<String>,
) : ReadWriteProperty<Any, Set<String>> {

    // The set SharedPreferences returns must not be modified, so a copy is handed out.
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> =
        preferences.getStringSet(name, null)?.toSet() ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) {
        // commit() writes to disk synchronously on the calling thread before returning.
        preferences.edit()
            .putStringSet(name, value)
            .commit()
    }

}
