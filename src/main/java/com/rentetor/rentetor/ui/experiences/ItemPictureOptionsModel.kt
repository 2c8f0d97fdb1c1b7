/*
 * A ConstraintLayout offering camera and gallery choices that can animate its width between a
 * fixed 152dp and the parent's full width. Callers can also set the height of the child whose id
 * is cl_top_parent. Both the click setup and the height setup look up children by id, so the
 * layout must already be inflated into this view first.
 */
package com.rentetor.rentetor.ui.experiences

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.convertDpToPx

class ItemPictureOptionsModel : ConstraintLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  private var isCollapsed = false

  @JvmOverloads
  fun setCollapsed(collapse: Boolean = false) {
    // Animates only when the state actually changes, so repeated calls with the same value do
    // nothing.
    if (collapse != isCollapsed) {
      TransitionManager.beginDelayedTransition(this, ChangeBounds())
      layoutParams.width = if (collapse) context.convertDpToPx(152f).toInt() else LayoutParams.MATCH_PARENT
      // Reassigning the mutated params makes the view lay itself out again, which runs the pending
      // ChangeBounds transition.
      layoutParams = layoutParams
    }
    isCollapsed = collapse
  }

  fun cameraOptionOnClick(onClick: () -> Unit) {
    findViewById<FrameLayout>(R.id.fl_camera).setOnClickListener {
      onClick()
    }
  }

  fun galleryOptionOnClick(onClick: () -> Unit) {
    findViewById<FrameLayout>(R.id.fl_gallery).setOnClickListener {
      onClick()
    }
  }

  @JvmOverloads
  fun setViewHeight(sizeRes: Int? = null) {
    findViewById<ItemPictureOptionsModel>(R.id.cl_top_parent)
      .layoutParams
      .apply {
        // A null resource falls back to MATCH_PARENT; otherwise the dimension resource is
        // converted to whole pixels.
        height = sizeRes?.let {
          resources.getDimensionPixelSize(it)
        } ?: ViewGroup.LayoutParams.MATCH_PARENT
      }
    // Changing the params fields in place does not trigger layout by itself, so a layout pass is
    // requested explicitly.
    findViewById<ItemPictureOptionsModel>(R.id.cl_top_parent).requestLayout()
  }
}
