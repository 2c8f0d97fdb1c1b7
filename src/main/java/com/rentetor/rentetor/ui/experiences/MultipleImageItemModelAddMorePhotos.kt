/*
 * An Epoxy model for the "add more photos" tile. Binding makes the whole top frame clickable and
 * runs addMorePhotosClicked, which must be assigned before bind.
 */
package com.rentetor.rentetor.ui.experiences

import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class MultipleImageItemModelAddMorePhotos : EpoxyModelWithHolder<MultipleImageItemModelAddMorePhotos.Holder>() {

  lateinit var addMorePhotosClicked: () -> Unit

  override fun bind(holder: Holder) {
    holder.fl_top_parent.setOnClickListener {
      addMorePhotosClicked()
    }
  }

  class Holder : KotlinEpoxyHolder() {
    val fl_top_parent by bind<FrameLayout>(R.id.fl_top_parent)
  }
}
