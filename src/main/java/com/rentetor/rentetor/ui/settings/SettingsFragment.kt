/*
 * Shows the settings screen as a navigation destination. Each row's click goes to
 * SettingsViewModel, which answers through LiveData. The fragment observes three streams from the
 * view model: the verification row's visibility, errors, and navigation instructions. It turns
 * each instruction into either a NavController action or an external activity started through a
 * chooser. The layout is inflated in onCreateView, and all wiring happens later in
 * onActivityCreated, so the view lookups there depend on that order.
 */
package com.rentetor.rentetor.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.settings.SettingsContract.ViewInstructions

class SettingsFragment : NavDestinationFragment(R.id.settingsFragment) {
    /**
     * Created lazily on first access and scoped to this fragment. The factory calls
     * requireContext, so the first access must come while the fragment is attached.
     */
    private val viewModel: SettingsViewModel by viewModels {
        SettingsViewModel.Factory(Injection.provideUserProfileRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView throws if onCreateView returned no view; here there is always one, because
        // onCreateView inflates the layout.
        val view = requireView()
        view.findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener { viewModel.backClicked() }
        view.findViewById<View>(R.id.btn_edit_profile).setOnClickListener { viewModel.editProfileClicked() }
        view.findViewById<View>(R.id.btn_account_privacy).setOnClickListener { viewModel.accountPrivacyClicked() }
        view.findViewById<View>(R.id.btn_request_verification).setOnClickListener { viewModel.requestVerificationClicked() }
        view.findViewById<View>(R.id.btn_blocked_accounts).setOnClickListener { viewModel.blockedAccountsClicked() }
        view.findViewById<View>(R.id.btn_invite_friends).setOnClickListener { viewModel.inviteFriendsClicked() }
        view.findViewById<View>(R.id.btn_about).setOnClickListener { viewModel.aboutRentetorClicked() }
        view.findViewById<View>(R.id.btn_contact_us).setOnClickListener { viewModel.contactUsClicked() }
        view.findViewById<View>(R.id.btn_terms).setOnClickListener { viewModel.termsCondictionsClicked() }
        view.findViewById<View>(R.id.btn_faq).setOnClickListener { viewModel.faqClicked() }
        view.findViewById<View>(R.id.btn_support).setOnClickListener { viewModel.supportClicked() }

        // Observing with viewLifecycleOwner ties these observers to the view, so they are removed
        // when the view is destroyed rather than when the fragment is.
        viewModel.isRequestVerificationVisible.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.btn_request_verification).setToVisibility(it)
        }
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (!handleError(error) && error != null) {
                Snackbar.make(view, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instructions ->
            when (instructions) {
                ViewInstructions.NavigateToEditProfile ->
                    navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToEditProfileFragment())
                ViewInstructions.NavigateToAccountPrivacy ->
                    navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToAccountPrivacyFragment())
                ViewInstructions.NavigateToRequestVerification ->
                    navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToRequestVerification())
                ViewInstructions.NavigateToBlockedAccounts ->
                    navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToBlockedAccounts())
                ViewInstructions.NavigateToShareProfile ->
                    navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToShareProfileFragment())
                is ViewInstructions.ShowInviteFriends -> startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                        // A plain-text send with the invite url filled into the
                        // share_invite_sms_body format string; the chooser gets no title.
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, getString(R.string.share_invite_sms_body, instructions.url))
                    }, null)
                )
                ViewInstructions.ShowAboutRentetor -> openUrl(getString(R.string.url_about))
                ViewInstructions.ShowTermsCondictions -> openUrl(getString(R.string.url_terms_and_conditions))
                ViewInstructions.ShowFaq -> openUrl(getString(R.string.ur_faqs))
                // Contact and support both open an email composer and differ only in the address
                // string.
                ViewInstructions.ShowContactUs -> sendEmail(getString(R.string.map_menu_rentetor_contact))
                ViewInstructions.ShowSupport -> sendEmail(getString(R.string.map_menu_rentetor_support))
                ViewInstructions.NavigateBack -> navController.navigateUp()
            }
        })
    }

    /**
     * Wrapping ACTION_VIEW in a chooser lets the user pick the app that opens the link each time.
     */
    private fun openUrl(url: String) =
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))

    /**
     * The bare mailto: data limits ACTION_SENDTO to email apps, and the recipient goes in
     * EXTRA_EMAIL, which takes an array of addresses.
     */
    private fun sendEmail(address: String) = startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        }, getString(R.string.map_menu_rentetor_send_email_title))
    )
}
