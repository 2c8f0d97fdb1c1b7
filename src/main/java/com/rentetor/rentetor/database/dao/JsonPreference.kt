/*
 * Backs a property of any type T with one SharedPreferences string that holds its JSON from the
 * given Moshi adapter, parsed again on every read.
 */
package com.rentetor.rentetor.database.dao

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class JsonPreference<T>(
    private val preferences: SharedPreferences,
    private val name: String,
    private val adapter: JsonAdapter<T>,
    private val defaultValue: T,
) : ReadWriteProperty<Any, T> {

    /**
     * A missing key, or JSON the adapter parses to null, yields defaultValue. Malformed JSON makes
     * fromJson throw here.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        preferences.getString(name, null)?.let { adapter.fromJson(it) } ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        if (value != null) {
            preferences.edit()
                .putString(name, adapter.toJson(value))
                .commit()
        } else {
            preferences.edit()
                .remove(name)
                .commit()
        }
    }

}
