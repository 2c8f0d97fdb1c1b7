/*
 * A frame layout that shows the search text, a loading indicator, or neither, as chosen by its
 * state property.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import kotlinx.android.synthetic.main.search_button_view.view.*

class MapSearchButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    var state: State = State.Hidden
        set(value) {
            // Setting the current value again does nothing. Because the initializer does not run
            // the setter, the first switch away from Hidden is the first time the child
            // visibilities are changed.
            if (field == value) return

            tv_search.setToVisibility(value == State.Search)
            lv_loading.setToVisibility(value == State.Loading)
            field = value
        }

    init {
        // The layout is inflated with this view as its parent.
        View.inflate(context, R.layout.search_button_view, this)
    }

    enum class State {
        Hidden, Loading, Search
    }
}
