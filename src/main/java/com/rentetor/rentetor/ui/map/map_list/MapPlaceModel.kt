/*
 * Epoxy model that draws one place row in a map list from fields the caller sets before binding;
 * placeName is lateinit and must be set first. bind fills the holder's views and attaches click
 * listeners that call the lambdas only when clicked, so a null lambda makes that click do nothing.
 * unbind cancels the place image load for a reused holder.
 */
package com.rentetor.rentetor.ui.map.map_list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserAvatar
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class MapPlaceModel : EpoxyModelWithHolder<MapPlaceModel.Holder>() {

  var placeClicked: (() -> Unit)? = null
  var placeMapButtonClicked: (() -> Unit)? = null
  var favouritesClicked: (() -> Unit)? = null

  var placeId: Long? = null
  var placeImageUrl: String? = null
  lateinit var placeName: String
  var showBadge: Boolean = false

  var favouritesCount: Int = 0
  /**
   * Null hides the distance text in bind.
   */
  var distance: Double? = 0.0 //meters
  var first3CommunityFavoriteUserAvatars: List<UserAvatar>? = null

  /**
   * An IllegalArgumentException from Glide is caught and dropped, so unbind never throws it.
   */
  override fun unbind(holder: Holder) {
    try {
      GlideApp.with(holder.place_image).clear(holder.place_image)
    } catch (e: IllegalArgumentException) {
    }
  }

  override fun bind(holder: Holder) {
    // A local copy lets the checks below smart-cast the mutable property to a non-null Double.
    val distance = distance
    holder.topParent.setOnClickListener { placeClicked?.invoke() }
    holder.ll_favourites_container.setOnClickListener { favouritesClicked?.invoke() }
    holder.btn_map.setOnClickListener { placeMapButtonClicked?.invoke() }

    GlideApp.with(holder.place_image)
            .load(placeImageUrl)
            .into(holder.place_image)
    holder.tv_place_name.text = placeName

    holder.tv_place_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            if (showBadge) R.drawable.ic_claimed_small else 0, 0)

    // A count of zero hides the container, and the count text keeps its old value. The plural
    // label is still updated with zero.
    holder.ll_favourites_container.setToVisibility(favouritesCount > 0)

    if (favouritesCount > 0) {
      holder.tv_user_favorites_count.text = favouritesCount.toString()
    }

    holder.tv_user_favorites_count_label.text = holder.tv_user_favorites_count_label.context!!.resources!!.getQuantityString(
            R.plurals.map_item_favorites_count_label,
            favouritesCount
    )
    holder.tv_user_favorites_count

    // Distances of 600000 m or more are hidden. For example, 450 m shows with the meter string,
    // and 2500 m is passed as 2.5 to the kilometer string.
    if (distance != null && distance < 600000) {
      holder.tv_distance.setToVisibility(true)
      if (distance < 1000) {
        holder.tv_distance.text = holder.tv_distance.context!!.getString(
                R.string.place_distance_m,
                distance
        )
      } else {
        holder.tv_distance.text = holder.tv_distance.context!!.getString(
                R.string.place_distance_km,
                (distance / 1000f)
        )
      }
    } else {
      holder.tv_distance.setToVisibility(false)
    }

    // A null list or a list with fewer than three entries gives nulls. For example, a list of two
    // leaves the third avatar null.
    val (firstUserAvatar: UserAvatar?, secondUserAvatar: UserAvatar?, thirdUserAvatar: UserAvatar?) = first3CommunityFavoriteUserAvatars.let {
      Triple(
              it?.getOrNull(0),
              it?.getOrNull(1),
              it?.getOrNull(2)
      )
    }

    // The load runs even when the URL is null, so a reused holder's earlier avatar is replaced
    // rather than left in place.
    holder.iv_first.setToVisibility(firstUserAvatar != null)
    GlideApp.with(holder.iv_first)
            .load(firstUserAvatar?.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_first)

    holder.iv_second.setToVisibility(secondUserAvatar != null)
    GlideApp.with(holder.iv_second)
            .load(secondUserAvatar?.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_second)

    holder.iv_third.setToVisibility(thirdUserAvatar != null)
    GlideApp.with(holder.iv_third)
            .load(thirdUserAvatar?.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_third)
  }

  /**
   * Each property finds its view by id from the inflated item layout.
   */
  class Holder : KotlinEpoxyHolder() {
    val topParent by bind<FrameLayout>(R.id.top_parent)
    val iv_first by bind<ImageView>(R.id.iv_first)
    val iv_second by bind<ImageView>(R.id.iv_second)
    val iv_third by bind<ImageView>(R.id.iv_third)
    val place_image by bind<ImageView>(R.id.place_image)
    val tv_place_name by bind<TextView>(R.id.tv_place_name)
    val tv_user_favorites_count by bind<TextView>(R.id.tv_user_favorites_count)
    val tv_user_favorites_count_label by bind<TextView>(R.id.tv_user_favorites_count_label)
    val btn_map by bind<TextView>(R.id.btn_map)
    val ll_favourites_container by bind<LinearLayout>(R.id.ll_favourites_container)
    val tv_distance by bind<TextView>(R.id.tv_distance)
  }
}
