/*
 * Supplies the onboarding pages to a ViewPager. The page order and the page count both come from
 * CustomPagerEnum, and each page is a layout inflated on demand.
 */
package com.rentetor.rentetor.ui.onboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.rentetor.rentetor.R

class OnboardPageAdapter(private val inflater: LayoutInflater,
                         private val loginClicked: () -> Unit) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): ViewGroup {
        val modelObject = CustomPagerEnum.values()[position]

        // Inflates without attaching, then adds the view by hand. The view itself is returned as
        // the page key.
        val inflatedView = inflater.inflate(modelObject.layoutResId, container, false)
        // Each page layout's root must be a ViewGroup, or this cast throws.
        container.addView(inflatedView as ViewGroup)

        return inflatedView
    }

    override fun getCount(): Int {
        return CustomPagerEnum.values().size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Declaration order is page order. Three constants mean getCount is 3 and positions 0 to 2 are
     * valid.
     */
    enum class CustomPagerEnum constructor(val layoutResId: Int) {
        PAGEONE(R.layout.onboard_initial_one),
        PAGETWO(R.layout.onboard_initial_two),
        PAGETHREE(R.layout.onboard_initial_three)
    }
}
