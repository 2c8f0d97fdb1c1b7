/*
 * Centers an item of itemWidth within parentWidth by reporting equal start and end padding; for
 * example, 1080 and 300 give 390 each.
 */
package com.rentetor.rentetor.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomLayoutManager(
    context: Context,
    private val parentWidth: Int,
    private val itemWidth: Int
) :
    LinearLayoutManager(context) {

    override fun getPaddingStart() = Math.round(parentWidth / 2f - itemWidth / 2f)

    override fun getPaddingEnd() = paddingStart
}
