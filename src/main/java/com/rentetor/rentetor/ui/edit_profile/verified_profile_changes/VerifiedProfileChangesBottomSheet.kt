/*
 * Shows a bottom sheet where a verified profile's username, identifier and category can be edited,
 * and draws every part of it from VerifiedProfileChangesViewModel. The view model is built from
 * the navigation argument's initial profile and a user profile repository. Clicks and text edits
 * go to the view model as method calls, and state comes back through LiveData observers registered
 * in onActivityCreated against viewLifecycleOwner. One-shot errors and navigation instructions use
 * EventObserver, while ongoing state uses plain Observer. The category menu opens only when the
 * view model asks for it, and the chosen item goes back through categoryChanged.
 */
package com.rentetor.rentetor.ui.edit_profile.verified_profile_changes

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment
import com.rentetor.rentetor.ui.edit_profile.verified_profile_changes.VerifiedProfileChangesContract.ViewInstructions
import com.rentetor.rentetor.ui.edit_profile.verified_profile_changes.VerifiedProfileChangesContract.ViewState
import com.rentetor.rentetor.ui.edit_profile.verified_profile_changes.VerifiedProfileChangesContract.ViewState.IdentifierVerificationState
import com.rentetor.rentetor.ui.edit_profile.verified_profile_changes.VerifiedProfileChangesContract.ViewState.SendButtonState
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.views.LoadingView

class VerifiedProfileChangesBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Read lazily, so the arguments only need to be present by the first access, which here is the
     * view model factory.
     */
    private val args by navArgs<VerifiedProfileChangesBottomSheetArgs>()

    /**
     * The factory lambda runs on the first access to viewModel, in onActivityCreated, when both
     * args and requireContext() are available.
     */
    private val viewModel by viewModels<VerifiedProfileChangesViewModel> {
        VerifiedProfileChangesViewModel.Factory(
            args.initialUserProfile,
            Injection.provideUserProfileRepository(requireContext())
        )
    }

    /**
     * Looks up the Material bottom sheet container inside the dialog; dialog!! throws if this is
     * first read before the dialog exists, so the first read must stay after dialog creation, as
     * it is in onActivityCreated.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(
            R.layout.bottom_sheet_verified_profile_changes,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Opens the sheet fully expanded rather than at its peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Every change is forwarded, including ones made by setText in the username observer
        // below, which is why that observer compares before writing.
        requireView().findViewById<EditText>(R.id.et_username)
            .addTextChangedListener(
                AfterTextWatcher { viewModel.usernameInputChanged(it.toString()) }
            )

        requireView().findViewById<EditText>(R.id.et_identifier)
            .addTextChangedListener(
                AfterTextWatcher { viewModel.identifierInputChanged(it.toString()) }
            )

        requireView().findViewById<FrameLayout>(R.id.fl_category)
            .setOnClickListener {
                viewModel.categoryClicked()
            }

        requireView().findViewById<TextView>(R.id.btn_send)
            .setOnClickListener {
                viewModel.sendClicked()
            }

        requireView().findViewById<FrameLayout>(R.id.button_cancel)
            .setOnClickListener {
                viewModel.cancelClicked()
            }


        // The base class handleError gets the first chance at each error; only when it returns
        // false is a long Snackbar shown, anchored to the dialog window's decor view so it appears
        // over the dialog.
        viewModel.error
            .observe(viewLifecycleOwner, EventObserver {
                if (handleError(it)) return@EventObserver

                Snackbar.make(dialog!!.window!!.decorView, getErrorMessage(it), Snackbar.LENGTH_LONG)
                    .show()
            })

        viewModel.navigation
            .observe(viewLifecycleOwner, EventObserver {
                // Instructions other than Close and ShowCategoryPopUpMenu are ignored by this
                // sheet.
                when (it) {
                    ViewInstructions.Close -> dismiss()
                    ViewInstructions.ShowCategoryPopUpMenu -> showCategoryPopUpMenu()
                    else -> Unit
                }
            })

        viewModel.contentState
            .observe(viewLifecycleOwner, Observer {
                // Both states without a pending verification use the same verified message; only
                // HAS_PENDING_VERIFICATION gets the waiting message.
                requireView().findViewById<TextView>(R.id.tv_header_description).setText(
                    when (it) {
                        ViewState.ContentState.NO_PENDING_PROFILE_CHANGES,
                        ViewState.ContentState.HAS_PENDING_PROFILE_CHANGES ->
                            R.string.edit_profile_information_bottom_sheet_verified_message
                        ViewState.ContentState.HAS_PENDING_VERIFICATION ->
                            R.string.edit_profile_information_bottom_sheet_waiting_verification_message
                    }
                )


                // The "sent" block is shown for either pending state and hidden only for
                // NO_PENDING_PROFILE_CHANGES.
                requireView().findViewById<LinearLayout>(R.id.ll_verification_sent).setToVisibility(
                    it == ViewState.ContentState.HAS_PENDING_VERIFICATION ||
                        it == ViewState.ContentState.HAS_PENDING_PROFILE_CHANGES
                )

                // The null_ branch only covers NO_PENDING_PROFILE_CHANGES, when the block holding
                // this text is hidden anyway.
                requireView().findViewById<TextView>(R.id.tv_verification_sent_title).setText(
                    when (it) {
                        ViewState.ContentState.HAS_PENDING_PROFILE_CHANGES ->
                            R.string.edit_profile_information_bottom_sheet_verified_changes_sent_info
                        ViewState.ContentState.HAS_PENDING_VERIFICATION ->
                            R.string.edit_profile_information_bottom_sheet_waiting_verification_info
                        else -> R.string.null_
                    }
                )

                requireView().findViewById<TextView>(R.id.tv_verification_sent_description).setText(
                    when (it) {
                        ViewState.ContentState.HAS_PENDING_PROFILE_CHANGES ->
                            R.string.edit_profile_information_bottom_sheet_verified_changes_sent_status
                        ViewState.ContentState.HAS_PENDING_VERIFICATION ->
                            R.string.edit_profile_information_bottom_sheet_waiting_verification_status
                        else -> R.string.null_
                    }
                )

                // For example, HAS_PENDING_VERIFICATION gives hasPendingChanges true, so the
                // labels fade to 0.6 alpha and both text fields are disabled;
                // NO_PENDING_PROFILE_CHANGES keeps alpha 1.0 and the fields editable.
                val hasPendingChanges = it != ViewState.ContentState.NO_PENDING_PROFILE_CHANGES
                val disabledViewsAlpha = if (hasPendingChanges) 0.6F else 1.0F

                requireView().findViewById<TextView>(R.id.tv_username).alpha =
                    disabledViewsAlpha

                requireView().findViewById<EditText>(R.id.et_username).isEnabled =
                    !hasPendingChanges

                requireView().findViewById<TextView>(R.id.tv_identifier).alpha =
                    disabledViewsAlpha

                requireView().findViewById<EditText>(R.id.et_identifier).isEnabled =
                    !hasPendingChanges

                // The category label and frame are only faded here; their enabled state and click
                // listener are left unchanged.
                requireView().findViewById<TextView>(R.id.tv_category).alpha =
                    disabledViewsAlpha

                requireView().findViewById<FrameLayout>(R.id.fl_category).alpha =
                    disabledViewsAlpha
            })

        viewModel.username
            .observe(viewLifecycleOwner, Observer {
                // Writing only when the text differs keeps the cursor in place and stops the text
                // watcher from echoing the same value back into usernameInputChanged. A null value
                // counts as empty, so null against an empty field does nothing.
                if (it.orEmpty() != requireView().findViewById<EditText>(R.id.et_username).text.toString()) {
                    requireView().findViewById<EditText>(R.id.et_username).setText(it)
                }
            })

        viewModel.identifier
            .observe(viewLifecycleOwner, Observer {
                // Same guard as for the username, for the identifier field and its watcher.
                if (it.orEmpty() != requireView().findViewById<EditText>(R.id.et_identifier).text.toString()) {
                    requireView().findViewById<EditText>(R.id.et_identifier).setText(it)
                }
            })


        // Each state shows at most one of the spinner, the check icon and the error text; any
        // other state hides all three.
        viewModel.identifierVerificationState
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<LoadingView>(R.id.lv_identifier_status).setToVisibility(
                    it is IdentifierVerificationState.Loading
                )

                requireView().findViewById<ImageView>(R.id.iv_identifier_verified).setToVisibility(
                    it is IdentifierVerificationState.Valid
                )

                val errorVisible = it is IdentifierVerificationState.Error
                requireView().findViewById<TextView>(R.id.tv_identifier_error)
                    .setToVisibility(errorVisible)
                // The cast holds because errorVisible is true only for the Error state, whose
                // error is turned into text by getErrorMessage.
                if (errorVisible) {
                    requireView().findViewById<TextView>(R.id.tv_identifier_error).text =
                        getErrorMessage((it as IdentifierVerificationState.Error).error)
                }
            })

        viewModel.category
            .observe(viewLifecycleOwner, Observer {
                // Used as an expression, this when must cover every PartnerType, so a new constant
                // needs a label branch here to compile.
                requireView().findViewById<TextView>(R.id.tv_partner_type).setText(
                    when (it) {
                        PartnerType.MAGAZINE -> R.string.category_selector_magazine
                        PartnerType.BRAND -> R.string.category_selector_brand
                        PartnerType.AMBASSADOR -> R.string.generic_partner_type_ambassador
                        PartnerType.CONTEST -> R.string.generic_partner_type_contest
                        PartnerType.INFLUENCER -> R.string.category_selector_influencer
                        PartnerType.ASSOCIATION -> R.string.category_selector_association
                        PartnerType.CELEBRITY -> R.string.category_selector_celebrity
                        PartnerType.LISTS -> R.string.category_selector_lists
                        PartnerType.PUBLIC -> R.string.category_selector_public
                    }
                )
            })

        viewModel.sendButtonState
            .observe(viewLifecycleOwner, Observer {
                // HIDDEN removes the button; any other state shows it, but only ENABLED lets it be
                // clicked.
                requireView().findViewById<TextView>(R.id.btn_send).setToVisibility(
                    it != SendButtonState.HIDDEN
                )
                requireView().findViewById<TextView>(R.id.btn_send).isEnabled =
                    it == SendButtonState.ENABLED
            })

        viewModel.isProfileChangesLoading
            .observe(viewLifecycleOwner, Observer {
                // Shows the sheet's main loading view while isProfileChangesLoading is true.
                requireView().findViewById<LoadingView>(R.id.lv_loading).setToVisibility(it)
            })
    }

    /**
     * Builds a new menu on each request, anchored to the category frame. Only five categories can
     * be picked from it, even though the label observer can display all nine.
     */
    private fun showCategoryPopUpMenu() {
        val popUpMenu =
            PopupMenu(requireContext(), requireView().findViewById<FrameLayout>(R.id.fl_category))

        // Returns true to consume the click for the five known items and false otherwise. The
        // label is not set here; it changes when viewModel.category emits the new value.
        popUpMenu.setOnMenuItemClickListener { menuItem: MenuItem? ->
            when (menuItem!!.itemId) {
                R.id.mi_magazine -> {
                    viewModel.categoryChanged(PartnerType.MAGAZINE)
                    true
                }
                R.id.mi_brand -> {
                    viewModel.categoryChanged(PartnerType.BRAND)
                    true
                }
                R.id.mi_influencer -> {
                    viewModel.categoryChanged(PartnerType.INFLUENCER)
                    true
                }
                R.id.mi_associations -> {
                    viewModel.categoryChanged(PartnerType.ASSOCIATION)
                    true
                }
                R.id.mi_celebrity -> {
                    viewModel.categoryChanged(PartnerType.CELEBRITY)
                    true
                }
                else -> false
            }
        }

        // The listener and the menu items must both be set before show() is called.
        popUpMenu.menuInflater.inflate(
            R.menu.menu_account_privacy_change_category,
            popUpMenu.menu
        )

        // Gravity.END lines the menu up with the end edge of the category frame.
        popUpMenu.gravity = Gravity.END

        popUpMenu.show()
    }
}
