/*
 * Shows the onboarding pager: a swipeable set of pages, page-indicator dots kept in step with the
 * selected page, and a login button that navigates to the login providers screen. Views are looked
 * up and wired after the view exists.
 */
package com.rentetor.rentetor.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.FixedViewPager

class OnboardFragment : NavDestinationFragment(R.id.onboardFragment, false) {
    /**
     * Created on first use, because it needs the fragment's layoutInflater.
     */
    private val adapter by unsynchronizedLazy { OnboardPageAdapter(layoutInflater) { loginClicked() } }

    /**
     * Assigned in onActivityCreated, so reading these before then throws.
     */
    private lateinit var tabLayout: PageIndicatorView
    private lateinit var viewPager: ViewPager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.onboard_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView throws if the layout was not inflated, so this must run after onCreateView.
        tabLayout = requireView().findViewById(R.id.tl_onboard_tab_dots)
        viewPager = requireView().findViewById<FixedViewPager>(R.id.fl_viewpager)

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Moves the indicator dot to the page the user swiped to, so the dots follow the
            // pager.
            override fun onPageSelected(position: Int) {
                tabLayout.setSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        val loginButton: Button = requireView().findViewById(R.id.btn_onboard_login)
        loginButton.setOnClickListener { loginClicked() }
    }

    private fun loginClicked() {
        // Navigation goes through the generated action id rather than a destination id.
        navController.navigate(OnboardFragmentDirections.actionOnboardFragmentToLoginProvidersFragment())
    }
}
