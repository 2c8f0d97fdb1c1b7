/*
 * Toggles the opening-hours section on each click and rotates the expand icon to follow the
 * expansion animation.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.View
import android.widget.ImageView

import com.rentetor.rentetor.R

import net.cachapa.expandablelayout.ExpandableLayout

internal class OpeningHoursClickListener(
    private val fragment: PlaceDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.view!!.findViewById<ExpandableLayout>(R.id.expandable_opening_hours).toggle()
        // The update listener is set again on every click. A fraction of 0 gives 0 degrees and 1
        // gives 180, so the icon is flipped when fully expanded.
        fragment.view!!.findViewById<ExpandableLayout>(R.id.expandable_opening_hours).setOnExpansionUpdateListener { expansionFraction, _ ->
            fragment.view!!.findViewById<ImageView>(R.id.iv_timetable_expand_icon)?.run {
                rotation = expansionFraction * 180
            }
        }
    }
}
