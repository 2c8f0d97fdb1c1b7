/*
 * Binds one Place to a list row built from item_place: the name with a claimed badge, the address,
 * a photo loaded through Glide, and a map marker icon chosen from placeType. Holder looks up the
 * row's views by id. bind wires row taps to placeClicked and marker taps to mapClicked, and unbind
 * cancels the photo load.
 */
package com.rentetor.rentetor.views

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp

@EpoxyModelClass(layout = R.layout.item_place)
abstract class PlaceItemModel : EpoxyModelWithHolder<PlaceItemModel.Holder>() {
    @EpoxyAttribute
    lateinit var place: Place

    @EpoxyAttribute
    var placeType: PlacePrimaryType? = null

    @EpoxyAttribute
    lateinit var placeClicked: (Place) -> Unit

    @EpoxyAttribute
    var mapClicked: ((Place) -> Unit)? = null


    override fun bind(holder: Holder) {
        with(holder) {
            tv_place_name.text = place.name

            // Any plan other than UNCLAIMED puts the small claimed icon at the end of the name. A
            // resource id of 0 leaves that drawable slot empty.
            val claimedDrawable = if(place.b2bPlan != PlaceB2bPlan.UNCLAIMED) {
                R.drawable.ic_claimed_small
            } else {
                0
            }
            tv_place_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, claimedDrawable, 0)

            tv_place_address.text = place.simpleAddress

            GlideApp.with(iv_place_photo)
                .load(place.imageUrl)
                .into(iv_place_photo)

            top_parent.setOnClickListener {
                placeClicked(place)
            }

            // map marker icon by place type
            ib_map_marker.setToVisibility(placeType != null)
            // When placeType is null the marker is hidden, but the else branch still assigns the
            // restaurant icon. EAT also falls into that branch.
            ib_map_marker.setImageResource(
                when(placeType) {
                    PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                    PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                    else -> R.drawable.ic_map_marker_restaurant_black
                }
            )
            ib_map_marker.setOnClickListener {
                mapClicked?.invoke(place)
            }
        }
    }

    override fun unbind(holder: Holder) {
        try {
            // Clearing the target cancels a pending load so a recycled row does not show this
            // place's photo. An IllegalArgumentException from Glide here is swallowed so that
            // unbinding never throws.
            GlideApp.with(holder.iv_place_photo).clear(holder.iv_place_photo)
        } catch (e: IllegalArgumentException) {
            // fail silently
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tv_place_name by bind<TextView>(R.id.tv_place_name)
        val tv_place_address by bind<TextView>(R.id.tv_place_address)
        val iv_event_place_photo by bind<ImageView>(R.id.iv_event_place_photo)
        val iv_place_photo by bind<ImageView>(R.id.iv_place_photo)
        val ib_map_marker by bind<ImageView>(R.id.ib_map_marker)
        val top_parent by bind<ConstraintLayout>(R.id.top_parent)
    }

}
