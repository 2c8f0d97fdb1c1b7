// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (not served), written from the
// app's calls: looked up in a layout and used as Glide's target, so a plain ImageView (no zooming).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
