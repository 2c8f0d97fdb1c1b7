/*
 * Inflates a search bar layout into this FrameLayout and swallows every touch on it so nothing
 * below reacts. The close icon is shown only while the field holds text, and an optional styled
 * attribute replaces the field's hint.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import kotlinx.android.synthetic.main.view_profile_search.view.*

class SearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_profile_search, this)

        // Consume all touches so they don't reach the views underneath
        setOnTouchListener { _, _ -> true }

        // A tap with text present only clears the field. A tap on an empty field hides the
        // keyboard and drops focus instead.
        fl_ic_close.setOnClickListener {
            when {
                et_search.text.isEmpty() -> stopSearch()
                else -> et_search.setText("")
            }
        }

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RentetorSearchView,
                0, 0
        ).apply {
            // Only the first attribute of the RentetorSearchView styleable is read; when it is
            // absent, the layout's own hint stays.
            try {
                getString(0)?.let {
                    et_search.hint = it
                }
            } finally {
                // Done in finally so the TypedArray is returned even if reading the attribute
                // throws.
                recycle()
            }
        }

        // Every edit re-checks the text, so the icon hides again once the field is cleared by the
        // close tap.
        et_search.addTextChangedListener(AfterTextWatcher { et ->
            fl_ic_close.setToVisibility(et.toString().isNotEmpty())
        })
    }

    private fun stopSearch() {
        ImeUtils.hideIme(et_search)
        et_search.clearFocus()
    }

    data class State(
            val isLoading: Boolean = false,
            val results: List<String>? = null,
            val isShowingEmptyState: Boolean = false
    )
}
