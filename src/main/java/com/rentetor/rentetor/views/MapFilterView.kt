/*
 * Merges two child filter views into one callback that reports both selections at once. Each
 * child's onFilterChanged handler forwards its new value together with the other child's current
 * selectedFilter. The primary value is unwrapped with !!, so a null primary selection throws
 * instead of reaching the listener, while the rentetor value may be null. The one- and
 * two-argument constructors delegate to the three-argument one, and the four-argument constructor
 * repeats the same inflation and wiring.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlaceRentetorType
import kotlinx.android.synthetic.main.view_map_filter.view.*

class MapFilterView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.view_map_filter, this, true)

        place_primary_filter.onFilterChanged = {
            onFilterChanged?.invoke(it!!, place_rentetor_filter.selectedFilter)
        }

        place_rentetor_filter.onFilterChanged = {
            onFilterChanged?.invoke(place_primary_filter.selectedFilter!!, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.view_map_filter, this, true)

        place_primary_filter.onFilterChanged = {
            onFilterChanged?.invoke(it!!, place_rentetor_filter.selectedFilter)
        }

        place_rentetor_filter.onFilterChanged = {
            onFilterChanged?.invoke(place_primary_filter.selectedFilter!!, it)
        }
    }

    // Assigned by the owner after construction; while it is null, filter changes are dropped.
    var onFilterChanged: ((primaryPlaceType: PlacePrimaryType, rentetorPlaceType: PlaceRentetorType?) -> Unit)? = null

}
