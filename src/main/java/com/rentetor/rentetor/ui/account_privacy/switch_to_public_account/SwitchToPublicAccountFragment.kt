/*
 * Shows the screen where a user picks a partner category and confirms switching to a public
 * account. The fragment forwards clicks to the view model and renders its LiveData, and observers
 * set up in onActivityCreated drive the category label, the error snackbar, back navigation and
 * the loading overlay. Menu items map to PartnerType values. The view model sends the choice back
 * through selectedCategory, and the label is updated from there rather than from the click itself.
 */
package com.rentetor.rentetor.ui.account_privacy.switch_to_public_account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.views.LoadingView

class SwitchToPublicAccountFragment :
    NavDestinationFragment(R.id.switchToPublicAccountFragment) {

    /**
     * The delegate is created lazily on first access, which happens in onActivityCreated, so
     * requireContext is available when the factory builds the repository.
     */
    private val viewModel : SwitchToPublicAccountViewModel by viewModels {
        SwitchToPublicAccountViewModel.Factory(
            userProfileRepository = Injection.provideUserProfileRepository(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.switch_to_public_account_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The menu is built first so the category frame's click listener can capture it; its items
        // are inflated at the end of this method, before any click can arrive.
        val menu = PopupMenu(requireContext(), requireView().findViewById(R.id.fl_choose_category))

        requireView().findViewById<Button>(R.id.btn_done).setOnClickListener { viewModel.doneClicked() }
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener { viewModel.backClicked() }
        requireView().findViewById<FrameLayout>(R.id.fl_choose_category).setOnClickListener { menu.show() }

        // The when has no else branch, so it must cover every PartnerType value. The menu below
        // offers only five of these, so the other four appear only if the view model sets them
        // itself. Example: tapping mi_brand calls changeSelectedCategory(BRAND), and once the view
        // model posts BRAND, the label shows category_selector_brand.
        viewModel.selectedCategory.observe(viewLifecycleOwner, Observer {
            val view = requireView().findViewById<TextView>(R.id.tv_switch_to_private_account)
            view.setText(when (it) {
                PartnerType.AMBASSADOR -> R.string.generic_partner_type_ambassador
                PartnerType.MAGAZINE -> R.string.category_selector_magazine
                PartnerType.CONTEST -> R.string.generic_partner_type_contest
                PartnerType.INFLUENCER -> R.string.category_selector_influencer
                PartnerType.BRAND -> R.string.category_selector_brand
                PartnerType.ASSOCIATION -> R.string.category_selector_association
                PartnerType.CELEBRITY -> R.string.category_selector_celebrity
                PartnerType.LISTS -> R.string.category_selector_lists
                PartnerType.PUBLIC -> R.string.category_selector_public
            })
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // When handleError returns true, the error counts as dealt with and no snackbar is
            // shown.
            if (handleError(it)) {
                return@EventObserver
            }

            val errorMessage = getErrorMessage(it)
            val snackBar = Snackbar.make(
                requireView().findViewById(R.id.top_parent),
                errorMessage,
                BaseTransientBottomBar.LENGTH_SHORT
            )

            snackBar.show()
        })

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                SwitchToPublicAccountContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
            }
        })

        viewModel.isSwitchingToPublicAccount.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().findViewById<LoadingView>(R.id.lv_loading).setToVisibility(isLoading)
            requireView().findViewById<FrameLayout>(R.id.fl_modal).setToVisibility(isLoading)
            // INVISIBLE rather than GONE keeps the layout from shifting, and the hidden button
            // takes no taps while the switch is running.
            requireView().findViewById<Button>(R.id.btn_done).visibility =
                if (isLoading) View.INVISIBLE else View.VISIBLE
        })

        // Returns true only for the five known items; any other id returns false, leaving the
        // click unconsumed.
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.mi_magazine -> viewModel.changeSelectedCategory(PartnerType.MAGAZINE)
                R.id.mi_brand -> viewModel.changeSelectedCategory(PartnerType.BRAND)
                R.id.mi_influencer -> viewModel.changeSelectedCategory(PartnerType.INFLUENCER)
                R.id.mi_associations -> viewModel.changeSelectedCategory(PartnerType.ASSOCIATION)
                R.id.mi_celebrity -> viewModel.changeSelectedCategory(PartnerType.CELEBRITY)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        menu.menuInflater.inflate(R.menu.menu_account_privacy_change_category, menu.menu)
        // Aligns the popup to the end edge of the category frame.
        menu.gravity = Gravity.END
    }
}
