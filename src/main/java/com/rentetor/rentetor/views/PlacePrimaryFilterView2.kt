/*
 * A FrameLayout that shows a three-option radio filter for PlacePrimaryType and keeps the chosen
 * type and a requireSelection flag in an immutable State, replaced by copy on each change. The
 * init block reads both values from XML attributes, checks the matching radio button and routes
 * every click to filterClicked. filterClicked applies the toggle rule and then assigns
 * selectedFilter, whose setter updates the RadioGroup, then the state, then notifies
 * onFilterChanged. The selection and the flag are saved to a Bundle next to the superclass state
 * and read back on restore.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.utils.BiMap
import com.rentetor.rentetor.utils.HashBiMap

class PlacePrimaryFilterView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts with nothing selected and selection not required; init overwrites both from the XML
     * attributes before any click can arrive.
     */
    private var state = State(
        selectedPrimaryType = null,
        requireSelection = false
    )
    /**
     * Receives the new type, or null when cleared, only from the selectedFilter setter; init and
     * restore change the state without calling it.
     */
    var onFilterChanged: ((PlacePrimaryType?) -> Unit)? = null

    /**
     * Two-way map between RadioButton ids and types: the keys drive the click-listener setup and
     * the inverse gives the button id to check for a type. A type missing here makes the !!
     * lookups throw.
     */
    private val primaryTypeMapping: BiMap<Int, PlacePrimaryType> = HashBiMap.create(
        mapOf(
            R.id.item_restaurants to PlacePrimaryType.EAT,
            R.id.item_lodging to PlacePrimaryType.SLEEP,
            R.id.item_bars to PlacePrimaryType.DRINK,
        )
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_place_primary_filter2, this, true)

        // Reads the PlacePrimaryFilterView styleable by index: 0 is the requireSelection boolean
        // and 1 is the preselected type as an integer, -1 when the attribute is absent.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PlacePrimaryFilterView, 0, 0)
        try {
            val requireSelection = attributes.getBoolean(0, state.requireSelection)
            val primaryTypeValue = attributes.getInteger(1, -1)
            // Example: a value of 1 gives SLEEP; any value outside 0 to 2 keeps the current null.
            val selectedPrimaryType = when (primaryTypeValue) {
                0 -> PlacePrimaryType.EAT
                1 -> PlacePrimaryType.SLEEP
                2 -> PlacePrimaryType.DRINK
                else -> state.selectedPrimaryType
            }
            // Inflating with requireSelection true and no preselected type fails here, so a
            // required filter always starts with a value.
            if (requireSelection && selectedPrimaryType == null) {
                throw IllegalStateException("If requireSelection enabled a selectedPrimaryType must be provided")
            }
            state = state.copy(
                requireSelection = requireSelection,
                selectedPrimaryType = selectedPrimaryType
            )
        } finally {
            // recycle runs in finally, so the TypedArray is released even when the check above
            // throws.
            attributes.recycle()
        }

        // The container frames here and the item ids wired below both lead to filterClicked.
        findViewById<FrameLayout>(R.id.fl_restaurants).setOnClickListener {
            filterClicked(PlacePrimaryType.EAT)
        }
        findViewById<FrameLayout>(R.id.fl_lodging).setOnClickListener {
            filterClicked(PlacePrimaryType.SLEEP)
        }
        findViewById<FrameLayout>(R.id.fl_bars).setOnClickListener {
            filterClicked(PlacePrimaryType.DRINK)
        }

        // Syncs the RadioGroup with the initial state directly rather than through the setter, so
        // no onFilterChanged call happens during construction.
        state.selectedPrimaryType?.also {
            findViewById<RadioGroup>(R.id.rg_primary_filter).check(primaryTypeMapping.inverse[it]!!)
        } ?: findViewById<RadioGroup>(R.id.rg_primary_filter).clearCheck()

        for (entry in primaryTypeMapping.entries) {
            findViewById<View>(entry.key).setOnClickListener {
                filterClicked(entry.value)
            }
        }
    }

    /**
     * Toggle rule: clicking the current type clears it and any other type selects it, and with
     * requireSelection a clear is ignored. Example: with EAT selected, clicking EAT gives null,
     * which is dropped if selection is required; clicking DRINK gives DRINK.
     */
    internal fun filterClicked(filter: PlacePrimaryType?) {
        val filterToSelect = if (filter == state.selectedPrimaryType) null else filter
        if (state.requireSelection && filterToSelect == null) {
            return
        }
        selectedFilter = filterToSelect
    }

    var selectedFilter: PlacePrimaryType?
        get() = state.selectedPrimaryType
        set(filter) {
            // Assigning the current value returns here, so listeners fire only on real changes.
            if (state.selectedPrimaryType == filter) return

            if (filter != null) {
                findViewById<RadioGroup>(R.id.rg_primary_filter).check(primaryTypeMapping.inverse[filter]!!)
            } else {
                findViewById<RadioGroup>(R.id.rg_primary_filter).clearCheck()
            }
            // The state is updated before the callback, so a listener that reads selectedFilter
            // already sees the new value.
            state = state.copy(selectedPrimaryType = filter)
            onFilterChanged?.invoke(filter)
        }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            // Saves the enum ordinal, with -1 for no selection, under keys that
            // onRestoreInstanceState reads back.
            putInt("PRIMARY_FILTER", state.selectedPrimaryType?.ordinal ?: -1)
            putBoolean("REQUIRE_SELECTION", state.requireSelection)
        }
    }

    override fun onRestoreInstanceState(restoredState: Parcelable?) {
        when (restoredState) {
            is Bundle -> {
                // Reverses the ordinal encoding: -1 becomes null and any other value indexes
                // PlacePrimaryType.values().
                val primaryFilter = restoredState.getInt("PRIMARY_FILTER")
                val requireSelection = restoredState.getBoolean("REQUIRE_SELECTION")
                state = state.copy(
                    requireSelection = requireSelection,
                    selectedPrimaryType = if (primaryFilter != -1) PlacePrimaryType.values()[primaryFilter] else null
                )
                super.onRestoreInstanceState(restoredState.getParcelable("superState"))
            }
            else -> super.onRestoreInstanceState(restoredState)
        }
    }

    /**
     * Immutable snapshot of the selection and the requirement flag; each change makes a new one
     * with copy.
     */
    data class State(
        val selectedPrimaryType: PlacePrimaryType?,
        val requireSelection: Boolean
    )
}
