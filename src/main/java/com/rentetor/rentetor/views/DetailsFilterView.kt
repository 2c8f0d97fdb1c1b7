/*
 * Shows a row of filter entries, each inflated from a layout and linked to its FilterItem through
 * a bidirectional map so the row can be found from its item. setFilterItems rebuilds the rows and
 * clears the selection. Tapping a row calls changeFilterItem, which moves the check mark and bold
 * title to that item when it is checkable, records it in state and reports its id.
 * changeFilterItemCount updates a row's count and its singular or plural title. setFilterItems
 * must run first, because the other methods look up rows with !!.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.HashBiMap
import com.rentetor.rentetor.utils.MutableBiMap

class DetailsFilterView : FrameLayout {
    /**
     * Receives the id of the tapped item, including items that are not checkable and leave the
     * selection unchanged.
     */
    var onFilterChanged: ((id: Int) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    private var filterItems: List<FilterItem> = listOf()
    /**
     * Keys are row views and values are their items; inverse finds the row for an item, matched
     * through FilterItem equality by id.
     */
    private var detailsViewMapping: MutableBiMap<ViewGroup, FilterItem> = HashBiMap()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflater.inflate(R.layout.view_details_filter, this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflater.inflate(R.layout.view_details_filter, this, true)
    }

    fun setFilterItems(newFilterItems: List<FilterItem>) {
        // Keeps a fresh list, so later changes to the caller's list do not alter the rows used on
        // restore.
        filterItems = newFilterItems.toMutableList()

        // The old rows are removed below and the new ones start unchecked, so no selection may
        // remain.
        state = state.copy(selectedFilterItem = null)

        findViewById<LinearLayout>(R.id.fl_top_parent).removeAllViews()
        detailsViewMapping.clear()

        newFilterItems.forEach { filterItem ->
            val newDetailsItem = inflater.inflate(
                R.layout.partial_details_filter_item,
                findViewById<LinearLayout>(R.id.fl_top_parent),
                false
            ) as ViewGroup

            val tmpView = newDetailsItem as View

            tmpView.findViewById<TextView>(R.id.tv_item).setText(filterItem.title)
            tmpView.findViewById<CheckBox>(R.id.cb_item).setBackgroundResource(filterItem.icon)
            tmpView.findViewById<TextView>(R.id.tv_item_count).setToVisibility(isVisible = filterItem.isShowingCount)
            newDetailsItem.setOnClickListener {
                changeFilterItem(filterItem)
            }

            detailsViewMapping[newDetailsItem] = filterItem

            findViewById<LinearLayout>(R.id.fl_top_parent).addView(tmpView)
        }
    }

    fun changeFilterItem(filterItem: FilterItem) {
        // Tapping the selected item again does nothing and fires no callback.
        if (state.selectedFilterItem == filterItem) return

        if (filterItem.checkable) {
            // The previous selection can be null on the first pick, so these lookups use safe
            // calls.
            detailsViewMapping.inverse[state.selectedFilterItem]?.findViewById<CheckBox>(R.id.cb_item)?.isChecked = false
            detailsViewMapping.inverse[state.selectedFilterItem]?.findViewById<TextView>(R.id.tv_item)?.setTypeface(null, Typeface.NORMAL)
            // The !! requires filterItem to have a row from the latest setFilterItems call.
            detailsViewMapping.inverse[filterItem]!!.findViewById<CheckBox>(R.id.cb_item)?.isChecked = true
            detailsViewMapping.inverse[filterItem]!!.findViewById<TextView>(R.id.tv_item)?.setTypeface(null, Typeface.BOLD)

            state = state.copy(selectedFilterItem = filterItem)
        }

        // Fires for non-checkable items too, even though the selection stays as it was.
        onFilterChanged?.invoke(filterItem.id)
    }

    fun changeFilterItemCount(filterItem: FilterItem, count: Int) {
        val view = detailsViewMapping.inverse[filterItem]!!.findViewById<TextView>(R.id.tv_item_count)
        val tv_item = detailsViewMapping.inverse[filterItem]!!.findViewById<TextView>(R.id.tv_item)

        // Negative values or values over 9999 read "+9999"; for example, 12000 gives "+9999" and
        // 42 gives "42".
        val countText = if (count < 0 || 9999 < count) "+9999" else count.toString()

        // Only exactly 1 uses the singular title; 0 and every other count use titlePlural.
        if (count == 1) {
            tv_item.setText(filterItem.title)
        } else {
            tv_item.setText(filterItem.titlePlural)
        }

        view.text = countText
    }

    /**
     * title and titlePlural are string resource ids passed to setText.
     */
    class FilterItem(
        val id: Int,
        val title: Int,
        val titlePlural: Int,
        @DrawableRes val icon: Int,
        val checkable: Boolean = true,
        val isShowingCount: Boolean = true
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(title)
            parcel.writeInt(titlePlural)
            parcel.writeInt(icon)
            // Booleans go out as 1 or 0 and are read back as != 0.
            parcel.writeInt((if (checkable) 1 else 0))
            parcel.writeInt((if (isShowingCount) 1 else 0))
        }

        /**
         * Identity is the id alone, so an instance restored from a Parcel equals the matching
         * entry in filterItems.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FilterItem

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // Returns the id to stay consistent with equals.
            return id
        }

        class Creator : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(parcel: Parcel): FilterItem {
                return FilterItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FilterItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Android looks up this static CREATOR field to rebuild items from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<FilterItem> = Creator()
        }
    }

    data class State(val selectedFilterItem: FilterItem? = null)

    private var state = State()

    /**
     * Only the selection is saved; filterItems and the rows are not.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putParcelable("DETAILS_FILTER", state.selectedFilterItem)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is what onSaveInstanceState produces; any other state goes straight to the
        // superclass.
        if (state is Bundle) {
            this.state = this.state.copy(
                selectedFilterItem = state.getParcelable<FilterItem>("DETAILS_FILTER")
            )

            super.onRestoreInstanceState(state.getParcelable("superState"))

            // Child rows restore their own state after this view, so the marks are applied
            // afterwards.
            post {
                // Every row is reset, so only the restored item is checked and bold, and none are
                // when the selection is null.
                filterItems.forEach { item ->
                    val selected = item == this.state.selectedFilterItem
                    detailsViewMapping.inverse[item]?.findViewById<CheckBox>(R.id.cb_item)?.isChecked = selected
                    detailsViewMapping.inverse[item]?.findViewById<TextView>(R.id.tv_item)?.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
