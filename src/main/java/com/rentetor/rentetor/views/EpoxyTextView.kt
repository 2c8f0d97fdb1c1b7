/*
 * A text view used as an Epoxy row, with a title setter and a click listener setter where null
 * clears the listener. Paris applies DEFAULT_STYLE as its default style.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.paris.annotations.Style
import com.airbnb.paris.annotations.Styleable
import com.rentetor.rentetor.R

@Styleable
class EpoxyTextView : AppCompatTextView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    fun setTitle(title: CharSequence) {
        text = title
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

    companion object {
        @Style
        @JvmStatic
        val DEFAULT_STYLE = R.style.TextRowDefaultStyle
    }
}
