/*
 * Shows the account privacy screen and forwards every user input to AccountPrivacyViewModel, which
 * answers through LiveData. Clicks on back, on the two learn-more links and on the two switch
 * cards call view model actions. The view model replies with navigation instructions, which this
 * screen turns into confirmation dialogs, a browser chooser or navigation. Confirming a dialog
 * calls the matching confirmed action, which closes the loop. The isAccountPrivate state decides
 * whether the public or the private layout is visible, and isSwitchToPrivateLoading drives a
 * loading dialog.
 */
package com.rentetor.rentetor.ui.account_privacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.DialogUtils

class AccountPrivacyFragment : NavDestinationFragment(R.id.accountPrivacyFragment, false) {

    /**
     * Created in onActivityCreated before the loading observer that shows and hides it is
     * registered, so it is set by the time that observer runs.
     */
    private lateinit var progressDialog: AlertDialog

    /**
     * Built lazily on first access through a Factory that gets the user profile repository from
     * Injection. Because of requireContext, the first access must happen after the fragment is
     * attached.
     */
    private val viewModel by viewModels<AccountPrivacyViewModel> {
        AccountPrivacyViewModel.Factory(
            userProfileRepository = Injection.provideUserProfileRepository(requireContext())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_privacy_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the isSwitchToPrivateLoading observer below, which calls show and hide
        // on this dialog.
        progressDialog = DialogUtils.createLoadingDialog(viewLifecycleOwner, requireContext())

        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_learn_more).setOnClickListener {
            viewModel.learnMoreClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_learn_more_public).setOnClickListener {
            viewModel.learnMoreClicked()
        }

        requireView().findViewById<CardView>(R.id.card_switch_to_public_account).setOnClickListener {
            viewModel.switchToPublicAccountClicked()
        }

        requireView().findViewById<CardView>(R.id.card_switch_to_private_account).setOnClickListener {
            viewModel.switchToPrivateAccountClicked()
        }

        // Maps each ViewInstructions subtype to a UI effect. A new subtype added to the contract
        // needs its own branch here.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                AccountPrivacyContract.ViewInstructions.LaunchAccountPrivacyIntent -> {
                    showRentetorAccountPrivacyWebsite()
                }
                AccountPrivacyContract.ViewInstructions.ShowSwitchToPublicAccountConfirmationDialog -> {
                    showSwitchAccountToPublicConfirmationDialog()
                }
                is AccountPrivacyContract.ViewInstructions.ShowSwitchToPrivateAccountConfirmationDialog -> {
                    showSwitchAccountToPrivateConfirmationDialog(instruction.isVerified)
                }
                AccountPrivacyContract.ViewInstructions.NavigateToSwitchToPublicAccount -> {
                    navController.navigate(AccountPrivacyFragmentDirections.accountPrivacyFragmentToSwitchToPublicAccountFragment())
                }
                AccountPrivacyContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
            }
        })

        // Errors that handleError does not claim (it returns false) fall back to a long Snackbar
        // on top_parent, with the text from getErrorMessage.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (!handleError(error)) {
                Snackbar.make(
                    requireView().findViewById(R.id.top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

        // Exactly one of the two layouts is visible. True shows the private layout and hides the
        // public one; false does the reverse.
        viewModel.isAccountPrivate.observe(viewLifecycleOwner, Observer { it ->
            requireView().findViewById<ConstraintLayout>(R.id.cl_public_account).setToVisibility(!it)
            requireView().findViewById<ConstraintLayout>(R.id.cl_private_account).setToVisibility(it)
        })

        viewModel.isSwitchToPrivateLoading.observe(viewLifecycleOwner, Observer { it ->
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        })

    }

    /**
     * Only the positive button reports back, through switchToPublicAccountConfirmed. Cancelling
     * just closes the dialog, and the view model hears nothing.
     */
    private fun showSwitchAccountToPublicConfirmationDialog() {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_privacy_switch_to_public_pop_up_title)
            .setMessage(R.string.account_privacy_switch_to_public_pop_up_message)
            .setPositiveButton(R.string.account_privacy_switch_to_public_pop_up_confirm_button) { _, _ ->
                viewModel.switchToPublicAccountConfirmed()
            }
            .setNegativeButton(R.string.generic_cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Picks the message by isVerified: a verified account gets the verified-to-private text, and
     * any other account gets the plain private text. Only the positive button calls
     * switchToPrivateAccountConfirmed.
     */
    private fun showSwitchAccountToPrivateConfirmationDialog(isVerified: Boolean) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_privacy_switch_to_private_pop_up_title)
            .setMessage(
                if (isVerified) {
                    R.string.account_privacy_switch_from_verified_to_private_pop_up_message
                } else {
                    R.string.account_privacy_switch_to_private_pop_up_message
                }
            )
            .setPositiveButton(R.string.account_privacy_switch_to_public_pop_up_confirm_button) { _, _ ->
                viewModel.switchToPrivateAccountConfirmed()
            }
            .setNegativeButton(R.string.generic_cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Opens the account privacy URL from string resources with an ACTION_VIEW intent. The intent
     * is wrapped in a chooser so the user picks which app handles it.
     */
    private fun showRentetorAccountPrivacyWebsite() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.url_account_privacy))
        }
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.map_menu_rentetor_about_us_title)
            )
        )
    }
}
