package com.rentetor.rentetor.views

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.paging.PagedListEpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazy property which will trigger a new epoxy model rebuild when its value changes.
 *
 * If [force] is set and the `controller` is a [PagedListEpoxyController],
 * the model rebuild is forced.
 *
 * @param default Provides the value on first access if none was set before.
 */
class EpoxyModelProperty<T>(
    private val force: Boolean = false,
    default: () -> T
) : ReadWriteProperty<EpoxyController, T> {

    private var defaultProvider: (() -> T)? = default
    /**
     * The sentinel tells "never set" apart from a stored null, since T may be nullable.
     */
    private var _value: Any? = UNASSIGNED

    private fun storeValue(value: Any?) {
        _value = value
        // Dropping the provider once a value is stored makes the default run at most once.
        if (value !== UNASSIGNED) defaultProvider = null
    }

    private fun setValue(value: T) = storeValue(value)

    private fun getValue(): T {
        if (_value === UNASSIGNED) storeValue(defaultProvider?.invoke())

        @Suppress("UNCHECKED_CAST")
        return _value as T
    }

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = getValue()

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        // Reading first may run the default provider; an equal value (by equals) triggers no
        // rebuild.
        if (getValue() != value) {
            setValue(value)

            // force has no effect on controllers that are not paged.
            if (force && thisRef is PagedListEpoxyController<*>) {
                thisRef.requestForcedModelBuild()
            } else {
                thisRef.requestModelBuild()
            }
        }
    }

    private object UNASSIGNED
}
