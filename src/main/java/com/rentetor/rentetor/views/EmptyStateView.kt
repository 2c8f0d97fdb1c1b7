/*
 * Shows an empty-state block inside this ConstraintLayout: a top image, a subtitle and an action
 * button, each looked up by id on every setter call. Null arguments either hide a child, fall back
 * to a default size or leave the current style. This view inflates no layout itself, so children
 * iv_top_image, tv_subtitle and btn_action must already exist before any setter runs.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.paris.extensions.style
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility

class EmptyStateView: ConstraintLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * A null id hides the image but leaves its previous drawable in place.
     */
    fun setImage(resource: Int?) {
        findViewById<ImageView>(R.id.iv_top_image).setToVisibility(resource != null)
        resource?.let { findViewById<ImageView>(R.id.iv_top_image).setImageResource(it) }
    }

    @JvmOverloads
    fun setImageSize(sizeRes: Int? = null) {
        // Null gives WRAP_CONTENT on both sides; otherwise the dimension resource is converted to
        // pixels and used for width and height alike.
        val size = sizeRes?.let { resources.getDimensionPixelSize(sizeRes) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<ImageView>(R.id.iv_top_image).layoutParams.apply {
            width = size
            height = size
        }
    }

    fun setSubtitleText(text: CharSequence?) {
        // Null and empty text both hide the subtitle, and the text is assigned either way.
        findViewById<TextView>(R.id.tv_subtitle).setToVisibility(!text.isNullOrEmpty())
        findViewById<TextView>(R.id.tv_subtitle).text = text
    }

    fun setButtonText(text: CharSequence?) {
        findViewById<Button>(R.id.btn_action).text = text
    }

    @JvmOverloads
    fun setButtonStyle(@StyleRes style: Int? = null) {
        style?.let { findViewById<Button>(R.id.btn_action).style(it) }
    }

    @JvmOverloads
    fun setViewHeight(sizeRes: Int? = null) {
        // Edits this view's own layout params in place, so they must already exist; null means
        // MATCH_PARENT height.
        val size = sizeRes?.let { resources.getDimensionPixelSize(sizeRes) } ?: ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = size
    }

    @JvmOverloads
    fun setActionButtonOnClick(onClick: (() -> Unit)? = null) {
        // The button is shown only with a callback; a null callback hides it but leaves any
        // earlier listener attached.
        findViewById<Button>(R.id.btn_action).setToVisibility(onClick != null)

        onClick?.let {
            findViewById<Button>(R.id.btn_action).setOnClickListener {
                onClick()
            }
        }
    }
}
