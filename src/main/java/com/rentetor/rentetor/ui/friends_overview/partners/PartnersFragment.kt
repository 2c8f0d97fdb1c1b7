/*
 * Shows partners sorted into type tabs, connecting a TabLayout, an Epoxy list and two header
 * buttons to a PartnersViewModel and a PartnersController. User input from the tabs, buttons and
 * list rows becomes view model calls, and the view model's LiveData flows back into the
 * controller's fields, the tab selection, the loading visibility, snackbars and navigation. The
 * controller gets view model method references as its click callbacks, so the view model and
 * controller are only created once the fragment has a context. Error and navigation events are
 * each consumed once.
 */
package com.rentetor.rentetor.ui.friends_overview.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.addOnTabSelectedListener
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.LoadingView

class PartnersFragment : NavDestinationFragment(R.id.partners) {

    companion object {
        const val TAG = "PartnersFragment"
    }

    /**
     * The factory pulls its repositories and delegate from Injection with requireContext(), so the
     * first access must happen while the fragment is attached.
     */
    private val viewModel: PartnersViewModel by viewModels {
        PartnersViewModelFactory(
            Injection.providePartnersRepository(requireContext()),
            Injection.provideUserRelationActionDelegate(requireContext()),
            Injection.provideUserRelationRepository(requireContext())
        )
    }

    /**
     * The controller is created on first use, here from setController in onActivityCreated, and is
     * kept for the fragment's lifetime rather than the view's; the unsynchronized lazy assumes
     * only main-thread access.
     */
    private val controller by unsynchronizedLazy {
        PartnersController(
            Injection.provideResourceProvider(requireContext()),
            viewModel::userClicked,
            viewModel::userActionClicked
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.partners_fragment, container, false)
    }

    override fun onDestroyView() {
        // Detaching the adapter means the controller, which outlives the view, stops being
        // attached to the RecyclerView being torn down; onActivityCreated attaches it again to the
        // next view.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_partner_type).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tab positions map to partner types in a fixed order that must match the reverse mapping
        // in the selectedPartnerView observer; a position above 6 is ignored.
        requireView().findViewById<TabLayout>(R.id.ll_tab_layout).addOnTabSelectedListener {
            when(it.position) {
                0 -> viewModel.selectedTabByPartnerType(PartnerType.AMBASSADOR)
                1-> viewModel.selectedTabByPartnerType(PartnerType.MAGAZINE)
                2 -> viewModel.selectedTabByPartnerType(PartnerType.LISTS)
                3 -> viewModel.selectedTabByPartnerType(PartnerType.INFLUENCER)
                4 -> viewModel.selectedTabByPartnerType(PartnerType.BRAND)
                5 -> viewModel.selectedTabByPartnerType(PartnerType.ASSOCIATION)
                6 -> viewModel.selectedTabByPartnerType(PartnerType.CELEBRITY)
            }
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_partner_type).setController(controller)

        requireView().findViewById<ImageButton>(R.id.btn_action).setOnClickListener {
            viewModel.searchClicked()
        }
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            val errorPayload = error.getContentIfNotHandled()
            // Errors that the base fragment's handleError reports as handled end here; otherwise a
            // non-null payload is shown as a short snackbar and a null, already-consumed payload
            // shows nothing.
            if (handleError(errorPayload)) return@observe
            if (errorPayload != null) {
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(errorPayload),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // Assigning the controller's fields, not building models here, is how new content, loading
        // and selection state reach the list.
        viewModel.contentState.observe(viewLifecycleOwner) {
            controller.contentState = it
        }

        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner) {
            controller.userActionLoadingUserId = it
        }

        viewModel.navigation.observe(viewLifecycleOwner) { navigationEvent ->
            // The event is consumed once; later reads would return null
            val instruction = navigationEvent.getContentIfNotHandled()
            // Objects without data are matched by equality and data-carrying instructions by type;
            // a null instruction matches no branch and does nothing.
            when {
                instruction == PartnersContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
                instruction == PartnersContract.ViewInstructions.ShowUnifiedUserSearch -> {
                    navigateToUnifiedUserSearch()
                }
                instruction is PartnersContract.ViewInstructions.ShowUserDetails -> {
                    showUserDetails(instruction.userWithRelation)
                }
                instruction is PartnersContract.ViewInstructions.ShowUnfollowPartner -> {
                    showRemoveFavoriteAlertDialog(instruction.userWithRelation)
                }
            }
        }

        // Exactly one of the list and the loading view is visible: true shows the loader and hides
        // the list.
        viewModel.isFetchingPartnersLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<EpoxyRecyclerView>(R.id.rv_partner_type).setToVisibility(!it)
            requireView().findViewById<LoadingView>(R.id.lv_partners_loading).setToVisibility(it)
        }

        // The selected type is sent to the controller first, then the matching tab is selected;
        // any type outside the seven listed falls back to the first tab.
        viewModel.selectedPartnerView.observe(viewLifecycleOwner) {
            controller.selectedPartnerType = it
            requireView().findViewById<TabLayout>(R.id.ll_tab_layout)
                .getTabAt(
                    when(it) {
                        PartnerType.AMBASSADOR -> 0
                        PartnerType.MAGAZINE -> 1
                        PartnerType.LISTS -> 2
                        PartnerType.INFLUENCER -> 3
                        PartnerType.BRAND -> 4
                        PartnerType.ASSOCIATION -> 5
                        PartnerType.CELEBRITY -> 6
                        else -> 0
                    }
                )?.select()
        }

    }

    /**
     * Confirming passes the same userWithRelation back to the view model for removal, while cancel
     * only dismisses; the message inserts the partner's username.
     */
    private fun showRemoveFavoriteAlertDialog(userWithRelation: UserWithRelation) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_unfollow_partner_title)
            .setMessage(getString(R.string.dialog_unfollow_partner_message, userWithRelation.user.username))
            .setPositiveButton(
                R.string.dialog_unfollow_partner_confirm_button
            ) { _, _ -> viewModel.removePartnerConfirmClicked(userWithRelation) }
            .setNegativeButton(
                R.string.generic_cancel
            ) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The user with their relation travels as the navigation action's argument, so the details
     * screen starts from this data.
     */
    private fun showUserDetails(userWithRelation: UserWithRelation) {
        navController.navigate(PartnersFragmentDirections.actionPartnersToUserDetailsFragment(userWithRelation))
    }

    private fun navigateToUnifiedUserSearch() {
        navController.navigate(PartnersFragmentDirections.actionPartnersToGlobalUserSearchFragment())
    }


}
