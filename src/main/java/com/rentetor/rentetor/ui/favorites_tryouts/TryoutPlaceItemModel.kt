/*
 * Binds one tryout row in an Epoxy list. bind copies the place's name, address and photo, plus the
 * reminder's creation date and optional note, into the holder's views. It also wires taps on the
 * row and on the map marker to the two callbacks, each receiving the place. All five lateinit
 * properties must be set before bind runs, or reading them throws. unbind clears the photo request
 * so a recycled row does not keep the old image.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import org.joda.time.format.DateTimeFormat

abstract class TryoutPlaceItemModel : EpoxyModelWithHolder<TryoutPlaceItemModel.Holder>() {

    lateinit var place: Place

    lateinit var reminderStatus: ReminderPlaceStatus

    lateinit var placeType: PlacePrimaryType

    lateinit var placeClicked: (Place) -> Unit

    lateinit var mapClicked: (Place) -> Unit

    override fun bind(holder: Holder) {
        with(holder) {
            tv_place_name.text = place.name
            // A resource id of zero leaves the end drawable empty, so only places whose plan is
            // not UNCLAIMED show the claimed badge.
            val drawableRight = if (place.b2bPlan != PlaceB2bPlan.UNCLAIMED) R.drawable.ic_claimed_small else 0
            tv_place_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
            tv_place_address.text = place.simpleAddress
            GlideApp.with(iv_place_photo)
                .load(place.imageUrl)
                .into(iv_place_photo)
            // shortDate formats with the default locale's short style, so the same date prints
            // differently across locales.
            tv_tryout_date.text = DateTimeFormat.shortDate().print(reminderStatus.createdDate)

            // The icon and text share one null check, so a missing note hides both together.
            iv_tryout_note.setToVisibility(reminderStatus.note != null)
            tv_tryout_note.setToVisibility(reminderStatus.note != null)
            tv_tryout_note.text = reminderStatus.note

            top_parent.setOnClickListener { placeClicked(place) }

            // DRINK and SLEEP get their own markers; every other primary type falls back to the
            // restaurant marker.
            ib_map_marker.setImageResource(
                when (placeType) {
                    PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                    PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                    else -> R.drawable.ic_map_marker_restaurant_black
                }
            )
            ib_map_marker.setOnClickListener { mapClicked(place) }
        }
    }

    override fun unbind(holder: Holder) {
        // Glide.with throws IllegalArgumentException when the view's activity is already
        // destroyed; the clear is then skipped rather than crashing unbind.
        try {
            GlideApp.with(holder.iv_place_photo).clear(holder.iv_place_photo)
        } catch (ignored: IllegalArgumentException) {
            // ignored
        }
    }

    /**
     * Each property fetches its view from the row layout by resource id through the holder's bind
     * delegate.
     */
    class Holder : KotlinEpoxyHolder() {
        val top_parent by bind<View>(R.id.top_parent)
        val tv_place_name by bind<TextView>(R.id.tv_place_name)
        val tv_place_address by bind<TextView>(R.id.tv_place_address)
        val iv_event_place_photo by bind<ImageView>(R.id.iv_event_place_photo)
        val iv_place_photo by bind<ImageView>(R.id.iv_place_photo)
        val ib_map_marker by bind<ImageView>(R.id.ib_map_marker)

        val cl_tryout by bind<View>(R.id.cl_tryout)
        val space_tryout by bind<View>(R.id.space_tryout)
        val iv_tryout_note by bind<ImageView>(R.id.iv_tryout_note)
        val tv_tryout_date by bind<TextView>(R.id.tv_tryout_date)
        val tv_tryout_note by bind<TextView>(R.id.tv_tryout_note)
    }
}
