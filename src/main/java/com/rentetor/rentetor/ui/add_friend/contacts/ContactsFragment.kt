/*
 * Runs the contacts screen for adding friends. ContactsViewModel LiveData feeds the list
 * controller and the views, and the fragment turns the view model's navigation events into screen
 * changes, SMS intents, a READ_CONTACTS request or a consent dialog. Clicks, search text, dialog
 * buttons and permission results all go back to view model methods, which decide the next step. A
 * permission result arrives in onRequestPermissionsResult, which passes it to EasyPermissions and
 * then to permissionsCallback. Observers are registered in onActivityCreated against
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.contacts_fragment.*
import kotlinx.android.synthetic.main.contacts_fragment.view.*
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ContactsFragment : NavDestinationFragment(R.id.contactsFragment) {
    companion object {
        const val TAG = "ContactsFragment"
        /**
         * Passed with the READ_CONTACTS request and handed back in onRequestPermissionsResult.
         */
        const val RC_PERMISSIONS_REQUEST_READ_CONTACTS = 1324
    }

    /**
     * The factory builds the view model from Injection dependencies, and the viewModels delegate
     * scopes it to this fragment.
     */
    private val viewModel by viewModels<ContactsViewModel> {
        ContactsViewModelFactory(
            Injection.providePreferenceStorage(requireContext()),
            Injection.provideAnalyticsHelper(requireContext()),
            Injection.provideExternalInviteIntentHelper(requireContext()),
            Injection.provideGetMatchedContactsUseCase(requireContext()),
            Injection.provideContactsRepository(requireContext()),
            Injection.provideUserRelationActionDelegate(requireContext()),
            Injection.provideAppExecutors()
        )
    }
    /**
     * Row callbacks are view model method references, so every list action goes straight to the
     * view model. The controller is built on first use, which is in onActivityCreated.
     */
    private val controller by unsynchronizedLazy {
        ContactsController(
            requireContext(),
            viewModel::onConnectToContactsClicked,
            viewModel::onUserClicked,
            viewModel::userActionClicked,
            viewModel::onContactClicked
        )
    }
    /**
     * Created on the first consent request and then reused, so both buttons keep reporting to the
     * same view model.
     */
    private val uploadContactsConsentAlertDialog: AlertDialog by lazy {
        uploadContactsConsentAlertDialogBuilder().create()
    }

    /**
     * EasyPermissions calls this object after it sorts a result into granted or denied. The raw
     * result hook is left empty because those two methods cover both outcomes.
     */
    private val permissionsCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
        }

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            viewModel.readContactsPermissionGranted()
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // After "don't ask again" the system prompt can't appear, so the user is sent to app
            // settings, and the view model is not told of the denial in that case.
            if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), perms))
                AppSettingsDialog.Builder(requireActivity()).build().show()
            else viewModel.readContactsPermissionDenied()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.contacts_fragment, container, false)

    override fun onDestroyView() {
        // The controller, and with it its adapter, lives as long as the fragment, so the adapter
        // is detached from the RecyclerView that is being destroyed.
        rv_contacts.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The controller is attached before any observer below delivers data, so each property set
        // on it builds rows into this list.
        rv_contacts.setControllerAndBuildModels(controller)
        // Collapses the app bar, without animation, when there are no contacts and no search is
        // running.
        viewModel.isNotSearchingAndEmpty.observe(viewLifecycleOwner, { isEmpty ->
            app_bar.setExpanded(!isEmpty, false)
        })
        setupToolbar()
        setupSearch()
        // When handleError returns true the error counts as handled and no snackbar is shown.
        // Otherwise the message is shown and the keyboard is hidden so it doesn't cover the
        // snackbar.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver
            if (error != null) {
                Snackbar.make(
                    top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG
                ).show()
                ImeUtils.hideIme(top_parent)
            }
        })
        // The when is used as an expression because .exhaustive is called on its result. With no
        // else branch, the compiler requires every ViewInstructions case here.
        viewModel.navigation.observe(
            viewLifecycleOwner, EventObserver { viewInstructions ->
                when (viewInstructions) {
                    ViewInstructions.NavigateBack -> navController.navigateUp()
                    is ViewInstructions.NavigateToUserDetails ->
                        navController.navigate(
                            ContactsFragmentDirections.actionContactsFragmentToUserDetailsFragment(
                                viewInstructions.userWithRelation
                            )
                        )
                    is ViewInstructions.ShowComposeSms -> sendSmsInvite(
                        viewInstructions.contacts.map { it.numbers.first() },
                        viewInstructions.url
                    )
                    ViewInstructions.AskForReadContactPermission -> requestReadContactsPermission()
                    ViewInstructions.AskForUploadContactsConsent -> requestUploadContactsConsent()
                    ViewInstructions.NavigateToGlobalSearch -> launchGlobalSearch()
                }.exhaustive
            }
        )
        // Each LiveData value is copied into a controller property, so these observers keep the
        // list in sync with the view model.
        viewModel.contactsOnRentetor.observe(viewLifecycleOwner) {
            controller.contactsOnRentetor = it
        }
        viewModel.selectedContactsLookUpUris.observe(viewLifecycleOwner) {
            controller.selectedContactsLookUpUris = it
        }
        viewModel.contacts.observe(viewLifecycleOwner) {
            controller.contacts = it
        }
        viewModel.userActionLoadingUserId.observe(
            viewLifecycleOwner,
            { userActionLoadingUserId ->
                controller.userActionLoadingUserId = userActionLoadingUserId
            }
        )
        // While the invite bar is showing, the list's bottom padding equals the bar's height so
        // the last rows can scroll above it. The padding is set back to 0 when the bar is hidden.
        viewModel.isInviteButtonVisible.observe(viewLifecycleOwner, { isInviteButtonVisible ->
            cl_bottom_invite_people.setToVisibility(isInviteButtonVisible)
            rv_contacts.setPaddingRelative(
                rv_contacts.paddingLeft,
                rv_contacts.paddingTop,
                rv_contacts.paddingRight,
                if (isInviteButtonVisible) resources.getDimensionPixelSize(
                    R.dimen.invite_bottom_sheet_height
                ) else 0
            )
        })
        btn_send.setOnClickListener {
            viewModel.sendInvitesClicked()
        }
        btn_action.setOnClickListener {
            viewModel.searchClicked()
        }
    }

    private fun setupToolbar() {
        toolbar.apply {
            btn_nav_back.setOnClickListener { viewModel.backClicked() }
        }
        btn_action.setOnClickListener {
            viewModel.searchClicked()
        }
    }

    private fun setupSearch() {
        // Every edit sends the whole field text to the view model, which holds the query.
        et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })
        // The view model's query is written back into the field only when it differs. Because the
        // field fires the watcher on every change, writing the same text each time would trigger
        // searchChanged again. For example, typing "an" gives the query "an", which matches the
        // field, so nothing is written.
        viewModel.searchQueryString.observe(viewLifecycleOwner, { query ->
            fl_ic_close.setToVisibility(!query.isNullOrEmpty())
            val safeQuery = query ?: ""
            if (safeQuery != et_search.text.toString()) {
                et_search.setText(query)
            }
        })
        // Clearing the field goes through the watcher as searchChanged(""), so the view model sees
        // it like any other edit.
        fl_ic_close.setOnClickListener {
            et_search.setText("")
        }
        // The fast scroller is hidden during a search.
        viewModel.isSearching.observe(viewLifecycleOwner, { isSearching ->
            controller.isSearching = isSearching
            fastscroller.setToVisibility(!isSearching)
            fastscroller_thumb.setToVisibility(!isSearching)
        })
    }

    private fun sendSmsInvite(numbers: List<String>, url: String) {
        // Numbers are joined with ';' into one smsto URI, for example ["123","456"] becomes
        // smsto:123;456, and the invite URL goes into the sms_body text.
        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("smsto:${numbers.joinToString(";")}")
        )
        intent.putExtra(
            "sms_body",
            getString(R.string.contacts_invite_sms_body, url)
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device handles smsto: links, so the invite is not sent.
        }
    }

    /**
     * Confirm reports consent. Cancel reports a denial and closes the dialog. Dismissing the
     * dialog another way, such as with Back, calls neither.
     */
    private fun uploadContactsConsentAlertDialogBuilder(): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.NSContactsUsageDescription)
            .setPositiveButton(R.string.generic_confirm) { _, _ ->
                viewModel.uploadContactsConsentGranted()
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                viewModel.uploadContactsConsentDenied()
                dialog.dismiss()
            }
    }

    private fun requestReadContactsPermission() {
        // If the permission is already held, the view model is told straight away and no system
        // prompt appears. Otherwise EasyPermissions makes the request with
        // NSContactsUsageDescription as the rationale text.
        if (EasyPermissions.hasPermissions(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
        ) {
            viewModel.readContactsPermissionGranted()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.NSContactsUsageDescription),
                RC_PERMISSIONS_REQUEST_READ_CONTACTS,
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    private fun requestUploadContactsConsent() {
        uploadContactsConsentAlertDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("FRAGMENT", "PERMISSIONS RESULTS: $requestCode, $permissions, $grantResults")
        // Hands the result to EasyPermissions, which calls permissionsCallback with the granted or
        // denied permissions.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, permissionsCallback
        )
    }

    private fun launchGlobalSearch() {
        // Global search is reached only through the NavigateToGlobalSearch instruction, which the
        // view model sends.
        navController.navigate(
            ContactsFragmentDirections.actionContactsFragmentToGlobalUserSearchFragment()
        )
    }
}
