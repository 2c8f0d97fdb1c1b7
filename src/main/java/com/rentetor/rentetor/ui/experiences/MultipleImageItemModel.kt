/*
 * An Epoxy model for one selected picture. It shows the picture's 1-based number, loads the Uri
 * into the image with Glide, and passes the position to the remove callback and the Uri to the
 * edit callback. Pictures at position 5 or above show a warning button and an opacity overlay
 * instead of the edit button and badge. Every property must be assigned before bind runs.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class MultipleImageItemModel : EpoxyModelWithHolder<MultipleImageItemModel.Holder>() {

  lateinit var imageUrl: Uri

  var imagePositionValue: Int? = null

  lateinit var onRemoveClick: (Int) -> Unit

  lateinit var onEditClick: (Uri) -> Unit

  override fun bind(holder: Holder) {
    // Throws if the position was never set; the controller sets it from the list index.
    val imagePosition = imagePositionValue!!

    // The index is zero-based, so position 0 shows "1".
    holder.tv_image_count.text = (imagePosition.inc()).toString()
    // For example, position 5 (the sixth picture) shows the warning and overlay and hides edit and
    // badge, while position 4 does the opposite.
    holder.btn_warning.setToVisibility(imagePosition >= 5)
    holder.fl_image_opacity.setToVisibility(imagePosition >= 5)
    holder.btn_edit.setToVisibility(imagePosition < 5)
    holder.fl_badge_view.setToVisibility(imagePosition < 5)

    GlideApp.with(holder.iv_image)
      .load(imageUrl)
      .into(holder.iv_image)

    // The listener captures the position read at bind time.
    holder.btn_remove.setOnClickListener {
      onRemoveClick(imagePosition)
    }

    holder.btn_edit.setOnClickListener {
      onEditClick(imageUrl)
    }
  }

  class Holder : KotlinEpoxyHolder() {

    val iv_image by bind<ImageView>(R.id.iv_image)
    val tv_image_count by bind<TextView>(R.id.tv_image_count)
    val btn_remove by bind<ImageButton>(R.id.btn_remove)
    val btn_edit by bind<ImageButton>(R.id.btn_edit)
    val btn_warning by bind<ImageButton>(R.id.btn_warning)
    val fl_badge_view by bind<FrameLayout>(R.id.fl_badge_view)
    val fl_image_opacity by bind<FrameLayout>(R.id.fl_image_opacity)
  }
}
