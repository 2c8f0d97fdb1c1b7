package com.rentetor.rentetor.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.Carousel

class CarouselNoSnap(context: Context) : Carousel(context) {
    init {
        // Keeps scrolls inside this carousel from being passed to a scrolling parent.
        setNestedScrollingEnabled(false)
        // Resource 0 removes any background.
        setBackgroundResource(0)
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
    }

    // Returning no snap helper factory disables the default snapping of Carousel
    override fun getSnapHelperFactory(): Nothing? = null
}
