/*
 * Shows a radio group of three place-type filters and keeps one selected PlacePrimaryType, or
 * none, in a State value. The constructor reads XML attributes into State, checks the matching
 * radio button, and routes each button's click through filterClicked. filterClicked toggles the
 * selection and applies requireSelection before it assigns selectedFilter. The selectedFilter
 * setter syncs the radio group, replaces State and fires onFilterChanged, while saved instance
 * state stores the type's ordinal and the flag in a Bundle.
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

class PlacePrimaryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var state: State =
        State(
            selectedPrimaryType = null,
            requireSelection = false // false by default
        )

    /**
     * Maps each radio button id to its type in both directions. The forward direction wires the
     * click listeners, and the inverse finds the button to check for a given type.
     */
    private val primaryTypeMapping: BiMap<Int, PlacePrimaryType>


    init {
        LayoutInflater.from(context).inflate(R.layout.view_place_primary_filter, this, true)

        // attributes & associated state
        context.theme.obtainStyledAttributes(attrs, R.styleable.PlacePrimaryFilterView, 0, 0)
            .apply {
                try {
                    // Attribute index 0 is requireSelection and index 1 is the selected type
                    // index, so the styleable's declaration order must match. A missing index
                    // gives -1, which keeps the current null selection.
                    val requireSelection =
                        getBoolean(0, state.requireSelection)
                    val selectedPrimaryTypeIndex =
                        getInteger(1, -1)
                    val selectedPrimaryType = when(selectedPrimaryTypeIndex) {
                        0 -> PlacePrimaryType.EAT
                        1 -> PlacePrimaryType.SLEEP
                        2 -> PlacePrimaryType.DRINK
                        else -> state.selectedPrimaryType
                    }

                    // A view that must always have a selection cannot start with none, so
                    // requireSelection set without a valid type index makes construction fail.
                    if(requireSelection && selectedPrimaryType == null) {
                        throw IllegalStateException("If requireSelection enabled a selectedPrimaryType must be provided")
                    }
                    state = state.copy(
                        requireSelection = requireSelection,
                        selectedPrimaryType = selectedPrimaryType
                    )
                } finally {
                    // The TypedArray is recycled even when the check above throws.
                    recycle()
                }
            }

        primaryTypeMapping = HashBiMap.create(
            mapOf(
                R.id.item_restaurants to PlacePrimaryType.EAT,
                R.id.item_lodging to PlacePrimaryType.SLEEP,
                R.id.item_bars to PlacePrimaryType.DRINK
            )
        )

        // set up initial state
        if (state.selectedPrimaryType != null) {
            // Every type that reaches this line needs a button in primaryTypeMapping, or the !!
            // throws.
            findViewById<RadioGroup>(R.id.rg_primary_filter).check(primaryTypeMapping.inverse[state.selectedPrimaryType!!]!!)
        } else {
            findViewById<RadioGroup>(R.id.rg_primary_filter).clearCheck()
        }

        // set listeners
        primaryTypeMapping.entries.forEach { mapping ->
            this.findViewById<View>(mapping.key).setOnClickListener {
                filterClicked(mapping.value)
            }
        }
    }

    /*
        Takes the filter that was clicked and determines if it should be
        the new value or null depending on old/new comparison (toggle).
     */
    fun filterClicked(filter: PlacePrimaryType?) {
        // Example: with EAT selected, clicking EAT gives null (deselect) and clicking DRINK gives
        // DRINK. A null result is dropped when requireSelection is true, so the previous choice
        // stays.
        val updatedFilter = filter.takeIf { it != this.state.selectedPrimaryType }
        // add check to make sure that proposed updated filter doesn't violate the `requireSelection` state
        if(!this.state.requireSelection || updatedFilter != null) {
            this.selectedFilter = updatedFilter
        }
    }

    var onFilterChanged: ((PlacePrimaryType?) -> Unit)? = null

    /*
        Returns the selected filter. Setting a different one updates the radio group
        and the state, then notifies onFilterChanged.
     */
    var selectedFilter: PlacePrimaryType?
        get() = state.selectedPrimaryType
        set(newFilter) {
            // don't act or emit change
            if (this.state.selectedPrimaryType == newFilter) return

            if(newFilter != null) {
                findViewById<RadioGroup>(R.id.rg_primary_filter).check(primaryTypeMapping.inverse[newFilter]!!)
            } else {
                findViewById<RadioGroup>(R.id.rg_primary_filter).clearCheck()
            }
            this.state = this.state.copy(
                selectedPrimaryType = newFilter
            )
            // Fires only after the radio group and state agree. It never fires for a no-op
            // assignment because of the early return above.
            onFilterChanged?.invoke(newFilter)
        }

    data class State(
        val selectedPrimaryType: PlacePrimaryType?,
        val requireSelection: Boolean
    )

    // parcelables for state

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        /**
         * A null selection is stored as -1 so that restore can tell it apart from ordinal 0.
         */
        bundle.putInt("PRIMARY_FILTER", state.selectedPrimaryType?.ordinal ?: -1)
        bundle.putBoolean("REQUIRE_SELECTION", state.requireSelection)
        return bundle
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is Bundle) {
            // The ordinal is mapped back through values(), so the enum order must be the same at
            // save and at restore.
            val primaryTypeOrdinal = savedState.getInt("PRIMARY_FILTER")
            val requiredSelection = savedState.getBoolean("REQUIRE_SELECTION")
            // State is replaced directly instead of through selectedFilter, so onFilterChanged is
            // not invoked on restore.
            this.state = state.copy(
                selectedPrimaryType = if (primaryTypeOrdinal == -1) null else PlacePrimaryType.values()[primaryTypeOrdinal],
                requireSelection = requiredSelection
            )
            super.onRestoreInstanceState(savedState.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }
}
