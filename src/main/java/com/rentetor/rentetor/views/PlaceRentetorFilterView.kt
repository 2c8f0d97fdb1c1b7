/*
 * A FrameLayout radio filter over PlaceRentetorType (MINE, FRIENDS, RENTETOR) that keeps the
 * selected type and a requireSelection flag in an immutable State. The init block takes both from
 * XML attributes, checks the matching button and sends each item click to filterClicked, which
 * toggles and then assigns selectedFilter. The selectedFilter setter updates the RadioGroup,
 * replaces the state and then calls onFilterChanged. The selection is stored as an enum ordinal in
 * a Bundle with the superclass state and read back on restore.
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
import com.rentetor.rentetor.domain.model.PlaceRentetorType
import com.rentetor.rentetor.utils.BiMap
import com.rentetor.rentetor.utils.HashBiMap

class PlaceRentetorFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults of no selection and no requirement, replaced in init by the attribute values.
     */
    private var state = State(
        selectedRentetorType = null,
        requireSelection = false
    )
    /**
     * Called only from the selectedFilter setter with the new type or null; init and restore never
     * call it.
     */
    var onFilterChanged: ((PlaceRentetorType?) -> Unit)? = null

    /**
     * Keys are the item view ids that get click listeners; the inverse direction finds the button
     * to check for a type.
     */
    private val rentetorTypeMapping: BiMap<Int, PlaceRentetorType> = HashBiMap.create(
        mapOf(
            R.id.item_me to PlaceRentetorType.MINE,
            R.id.item_friends to PlaceRentetorType.FRIENDS,
            R.id.item_rentetor to PlaceRentetorType.RENTETOR
        )
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_place_rentetor_filter, this, true)

        // Index 0 of the styleable is the requireSelection boolean and index 1 the preselected
        // type, read as -1 when absent.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PlaceRentetorFilterView, 0, 0)
        try {
            val requireSelection = attributes.getBoolean(0, state.requireSelection)
            val rentetorTypeValue = attributes.getInteger(1, -1)
            // Example: 2 maps to RENTETOR; -1 or any other unmatched value keeps null.
            val selectedRentetorType = when (rentetorTypeValue) {
                0 -> PlaceRentetorType.MINE
                1 -> PlaceRentetorType.FRIENDS
                2 -> PlaceRentetorType.RENTETOR
                else -> state.selectedRentetorType
            }
            // A required filter must start with a type, otherwise construction throws.
            if (requireSelection && selectedRentetorType == null) {
                throw IllegalStateException("If requireSelection enabled a selectedRentetorType must be provided")
            }
            state = state.copy(
                requireSelection = requireSelection,
                selectedRentetorType = selectedRentetorType
            )
        } finally {
            // Released in finally so the TypedArray is recycled even if the check above throws.
            attributes.recycle()
        }

        // Sets the initial RadioGroup check without the setter, so no change is reported while the
        // view is built.
        state.selectedRentetorType?.also {
            findViewById<RadioGroup>(R.id.rg_rentetor_filter).check(rentetorTypeMapping.inverse[it]!!)
        } ?: findViewById<RadioGroup>(R.id.rg_rentetor_filter).clearCheck()

        for (entry in rentetorTypeMapping.entries) {
            findViewById<View>(entry.key).setOnClickListener {
                filterClicked(entry.value)
            }
        }
    }

    /**
     * Clicking the selected type again clears it unless requireSelection is set, in which case the
     * click is ignored. Example: with FRIENDS selected, clicking FRIENDS gives null and, if
     * selection is required, nothing changes; clicking MINE selects MINE.
     */
    internal fun filterClicked(filter: PlaceRentetorType?) {
        val filterToSelect = if (filter == state.selectedRentetorType) null else filter
        if (state.requireSelection && filterToSelect == null) {
            return
        }
        selectedFilter = filterToSelect
    }

    var selectedFilter: PlaceRentetorType?
        get() = state.selectedRentetorType
        set(filter) {
            // Setting the same value does nothing and sends no callback.
            if (state.selectedRentetorType == filter) return

            if (filter != null) {
                // Fails if filter has no id in rentetorTypeMapping.
                findViewById<RadioGroup>(R.id.rg_rentetor_filter).check(rentetorTypeMapping.inverse[filter]!!)
            } else {
                findViewById<RadioGroup>(R.id.rg_rentetor_filter).clearCheck()
            }
            // The state changes before the listener runs, so the listener reads the new
            // selectedFilter.
            state = state.copy(selectedRentetorType = filter)
            onFilterChanged?.invoke(filter)
        }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            // The enum position is saved, with -1 meaning none, so reordering PlaceRentetorType
            // changes what a saved state restores to.
            putInt("RENTETOR_FILTER", state.selectedRentetorType?.ordinal ?: -1)
            putBoolean("REQUIRE_SELECTION", state.requireSelection)
        }
    }

    override fun onRestoreInstanceState(restoredState: Parcelable?) {
        when (restoredState) {
            is Bundle -> {
                // -1 restores as no selection; any other value is looked up by position in
                // PlaceRentetorType.values().
                val rentetorFilter = restoredState.getInt("RENTETOR_FILTER")
                val requireSelection = restoredState.getBoolean("REQUIRE_SELECTION")
                state = state.copy(
                    requireSelection = requireSelection,
                    selectedRentetorType = if (rentetorFilter != -1) PlaceRentetorType.values()[rentetorFilter] else null
                )
                super.onRestoreInstanceState(restoredState.getParcelable("superState"))
            }
            else -> super.onRestoreInstanceState(restoredState)
        }
    }

    /**
     * Replaced as a whole through copy on each update and never mutated in place.
     */
    data class State(
        val selectedRentetorType: PlaceRentetorType?,
        val requireSelection: Boolean
    )
}
