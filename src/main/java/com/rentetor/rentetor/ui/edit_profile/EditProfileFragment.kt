/*
 * Runs the profile edit screen. Every text edit and click is forwarded to EditProfileViewModel,
 * and observers of its LiveData write its state back into the views. One-shot navigation events
 * from the view model open dialogs, bottom sheets, the date picker and the gallery or camera
 * pickers. Picker and crop results return through onActivityResult, keyed by the companion's
 * request codes, and reach the view model as draft avatar or background URIs. Country and picker
 * choices arrive through activity-scoped callback view models, so the routing flag and the pending
 * camera URI are saved in onSaveInstanceState and restored in onActivityCreated.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.extensions.convertDpToPx
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.base.BaseActivity
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.CountryUtils
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.NumberUtils
import com.rentetor.rentetor.utils.ValidationUtils
import com.rentetor.rentetor.views.SelectCountryResultCallbackViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.edit_profile_fragment.*
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import pub.devrel.easypermissions.EasyPermissions

/**
 * Receives the SMS verification result through BaseActivity.NavigationResult and gets its
 * destination id from NavDestinationFragment.
 */
class EditProfileFragment : NavDestinationFragment(R.id.editProfileFragment, false), BaseActivity.NavigationResult {

    /**
     * Request codes must stay distinct, because onActivityResult picks the flow only by this
     * number.
     */
    companion object {
        /**
         * Avatar from the gallery; the result goes through cropPhoto before it becomes the draft
         * avatar.
         */
        const val RC_PHOTO_PICKER = 2315
        /**
         * Avatar from the camera; the photo is written to currentPhotoContentUri and then cropped.
         */
        const val RC_CAMERA_PHOTO_PICKER = 2317
        /**
         * Background from the camera; the photo is cropped through cropBackgroundPhoto before it
         * is used.
         */
        const val RC_BACKGROUND_CAMERA_PHOTO_PICKER = 2318
        /**
         * Background from the gallery; onActivityResult passes this URI to the view model without
         * a crop step.
         */
        const val RC_BACKGROUND_PHOTO_PICKER = 2316

        /**
         * Kept separate from UCrop.REQUEST_CROP so that a finished background crop is not mistaken
         * for an avatar crop.
         */
        const val REQUEST_BACKGROUND_CROP = 2319
        const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1384

        const val TAG = "EditProfileFragment"
    }

    /**
     * Must be assigned before the country-select result arrives. It is kept in the saved instance
     * state so it survives recreation. Both openCountrySelect methods set
     * it just before navigating, and the result observer reads it to route the chosen country.
     */
    private var isSelectCountryCallbackForCountryField: Boolean = false

    /**
     * Scoped to the activity through ownerProducer, so the country bottom sheet and this fragment
     * share one instance and its result reaches the observer set up in onActivityCreated.
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val selectCountryResultCallback: SelectCountryResultCallbackViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )
    /**
     * Activity-scoped in the same way, so the picker dialog opened by navigateToPhotoPicker can
     * report whether the gallery or the camera was chosen.
     */
    private val selectAttachPickerResultCallback: EditProfilePickerCallbackFactoryViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Created in onActivityCreated before the isSetUserProfileLoading observer is registered. That
     * observer calls show or dismiss on it, so it must already be assigned.
     */
    private lateinit var progressDialog: AlertDialog

    private lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.edit_profile_fragment, container, false)
    }

    /**
     * Saved state is restored before any observer is registered, so a country result that arrives
     * after recreation is routed with the flag it had before.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            isSelectCountryCallbackForCountryField = it.getBoolean("isSelectCountryCallbackForCountryField")
            currentPhotoContentUri = it.getParcelable<Uri>("currentPhotoContentUri")
        }

        // Adds the lazily created callback again after each view creation; onDestroyView removes
        // it, so only one registration is active per view.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        analyticsHelper = Injection.provideAnalyticsHelper(requireContext())
        // One builder serves every email-verification dialog on this view;
        // showConfirmEmailSendDialog sets the message again before each show.
        val confirmEmailAlertDialog = AlertDialog.Builder(requireContext())

        // The loading dialog is tied to viewLifecycleOwner, so it is created for each new view.
        progressDialog = DialogUtils.createLoadingDialog(viewLifecycleOwner, requireContext())

        // Each edit is pushed to the view model as it happens. The matching observers below
        // compare the text before calling setText, which stops a watcher → view model → observer →
        // setText loop.
        et_username.addTextChangedListener(AfterTextWatcher { s ->
            viewModel.usernameBeingEditedChanged(s.toString())
        })
        et_identifier.addTextChangedListener(AfterTextWatcher { s ->
            viewModel.identifierBeingEditedChanged(s.toString())
        })
        // Country and birthday fields open pickers instead of taking typed input; the view model
        // decides which instruction to emit.
        et_country.setOnClickListener { viewModel.countryInputClicked() }
        et_bio.addTextChangedListener(AfterTextWatcher { s ->
            viewModel.bioBeingEditedChanged(s.toString())
        })
        et_email.addTextChangedListener(AfterTextWatcher { s ->
            viewModel.emailBeingEditedChanged(s.toString())
        })
        et_phone.addTextChangedListener(AfterTextWatcher { s ->
            viewModel.phoneBeingEditedChanged(s.toString())
        })
        et_birthday.setOnClickListener { viewModel.birthdateClicked() }

        cl_phone_codes.setOnClickListener { viewModel.selectCountryClicked() }
        btn_close.setOnClickListener { viewModel.backClicked() }
        iv_user_profile_picture.setOnClickListener { viewModel.avatarClicked() }
        iv_profile_picture.setOnClickListener { viewModel.avatarClicked() }
        btn_confirm.setOnClickListener { viewModel.confirmButtonClicked() }
        btn_verify_phone.setOnClickListener { viewModel.verifyPhoneButtonClicked() }
        btn_verify_email.setOnClickListener { viewModel.verifyEmailButtonClicked() }
        iv_profile_photo_background.setOnClickListener { viewModel.backgroundClicked() }
        fl_choose_category.setOnClickListener {
            viewModel.categoryClicked()
        }

        fl_username.setOnClickListener { viewModel.verifiedUsernameClicked() }
        fl_identifier.setOnClickListener { viewModel.verifiedIdentifierClicked() }

        // contentIfNotHandled makes each error show once, even when the observer is attached again
        // after rotation. Errors that the base handleError accepts get no field-specific display.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { error ->
                if (!handleError(error)) {
                    when (error.type) {
                        // A bad phone format is shown on the phone field itself, and the field
                        // takes focus so the user can correct it.
                        ApiErrorType.SMS_VERIFICATION_PHONE_FORMAT_INVALID -> {
                            et_phone.error = getErrorMessage(error)
                            et_phone.requestFocus()
                        }
                        // Identifier errors are shown inline under the field and also as a
                        // snackbar.
                        ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT,
                        ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_LONG,
                        ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_INVALID -> {
                            tv_identifier_error.setToVisibility(true)
                            tv_identifier_error.text = getErrorMessage(error)

                            Snackbar.make(
                                top_parent,
                                getErrorMessage(error),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                        ApiErrorType.EDIT_PROFILE_VALIDATOR_USERNAME_TOO_SHORT -> {
                            et_username.error = getErrorMessage(error)
                            et_username.requestFocus()
                        }
                        else -> {
                            Snackbar.make(
                                top_parent,
                                getErrorMessage(error),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                    // The keyboard is hidden after every error this observer displays, so the
                    // snackbar or field error is not covered.
                    ImeUtils.hideIme(top_parent)
                }
            }
        }

        // Navigation instructions are one-shot events. A null instruction means the event was
        // already consumed, and .exhaustive makes the when cover every instruction type.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            when (val instruction = event.contentIfNotHandled) {
                EditProfileContract.ViewInstructions.ShowSelectCountryForPhoneField -> openCountrySelectForPhoneField()
                EditProfileContract.ViewInstructions.ShowSelectCountryForCountryField -> openCountrySelectForCountryField()
                EditProfileContract.ViewInstructions.NavigateBack -> {
                    ImeUtils.hideIme(et_username)
                    navController.navigateUp()
                }
                EditProfileContract.ViewInstructions.LaunchPhotoPickerForAvatar -> navigateToPhotoPicker(isBackground = false)
                EditProfileContract.ViewInstructions.LaunchPhotoPickerForBackground -> navigateToPhotoPicker(isBackground = true)
                is EditProfileContract.ViewInstructions.OpenSmsVerificationDialog -> {
                    // Opens SMS validation with the phone and Firebase user; success comes back
                    // through onNavigationResult.
                    navController.navigate(
                        EditProfileFragmentDirections.actionEditProfileFragmentToSmsValidationFragment(
                            instruction.phone,
                            instruction.firebaseUser
                        )
                    )
                }
                is EditProfileContract.ViewInstructions.ShowEmailVerificationSentDialog -> showConfirmEmailSendDialog(
                    confirmEmailAlertDialog,
                    instruction.email
                )
                is EditProfileContract.ViewInstructions.LaunchDatePicker -> launchDatePicker(instruction.date)
                // Reached from backClicked when the view model decides there are unsaved edits.
                EditProfileContract.ViewInstructions.ShowEditProfileDiscardChangesPopUp -> showDiscardChangesConfirmationPopUp()
                is EditProfileContract.ViewInstructions.LaunchGaleryPicker -> launchGaleryPicker(instruction.isBackground)
                is EditProfileContract.ViewInstructions.LaunchPhotoPicker -> dispatchTakePictureIntent(instruction.isBackground)
                EditProfileContract.ViewInstructions.ShowCategoryPopUpMenu -> showCategoryPopUpMenu()
                is EditProfileContract.ViewInstructions.ShowVerifiedProfileChangesBottomSheet ->
                    navController.navigate(
                        EditProfileFragmentDirections.actionEditProfileFragmentToVerifiedProfileChangesBottomSheet(
                            instruction.userProfile
                        )
                    )
                null -> Unit
            }.exhaustive
        }

        // Null is compared as "". For example, if the view model emits "anna" while the field
        // already shows "anna", setText is skipped, so the caret stays in place and the watcher
        // does not fire again.
        viewModel.username.observe(viewLifecycleOwner) { username ->
            val text = username ?: ""
            if (text != et_username.text.toString()) {
                et_username.setText(username)
            }
        }

        viewModel.identifier.observe(viewLifecycleOwner) { identifier ->
            val text = identifier ?: ""
            if (text != et_identifier.text.toString()) {
                et_identifier.setText(identifier)
            }
        }

        // Exactly one of loading spinner, verified check or error text is visible for each state;
        // the error text is updated only in the Error state.
        viewModel.identifierVerificationState.observe(viewLifecycleOwner) { identifierVerification ->
            lv_identifier_status.setToVisibility(identifierVerification is EditProfileContract.ViewState.IdentifierVerificationState.Loading)

            iv_identifier_verified.setToVisibility(identifierVerification is EditProfileContract.ViewState.IdentifierVerificationState.Valid)
            tv_identifier_error.setToVisibility(identifierVerification is EditProfileContract.ViewState.IdentifierVerificationState.Error)
            if (identifierVerification is EditProfileContract.ViewState.IdentifierVerificationState.Error) {
                tv_identifier_error.text = getErrorMessage(identifierVerification.error)
            }
        }

        // The field holds the localized name, so the comparison is made against that name and not
        // the country object. A null country compares as "".
        viewModel.country.observe(viewLifecycleOwner) { country ->
            val localizedCountryName = country?.let {
                CountryUtils.getLocalizedCountryName(it)
            }
            val text = localizedCountryName ?: ""

            if (text != et_country.text.toString()) {
                et_country.setText(localizedCountryName)
            }
        }

        viewModel.bio.observe(viewLifecycleOwner) { bio ->
            val text = bio ?: ""
            if (text != et_bio.text.toString()) {
                et_bio.setText(bio)
            }
        }

        viewModel.email.observe(viewLifecycleOwner) { email ->
            val text = email ?: ""
            if (text != et_email.text.toString()) {
                et_email.setText(email)
            }
        }

        // Replaces the existing Editable's content instead of calling setText, then puts the caret
        // after the last character.
        viewModel.phone.observe(viewLifecycleOwner) { phone ->
            val text = phone ?: ""
            if (text != et_phone.text.toString()) {
                et_phone.text.replace(0, et_phone.text.length, phone)
                et_phone.setSelection(et_phone.text.length)
            }
        }

        // A null birthdate leaves the field as it is. Otherwise the date is printed in Joda's
        // medium format for the default locale, and that string is what gets compared.
        viewModel.birthdate.observe(viewLifecycleOwner) { birthday ->
            birthday?.let {
                val shortDate = DateTimeFormat.mediumDate().print(birthday)
                if (shortDate != et_birthday.text.toString()) {
                    et_birthday.setText(shortDate)
                }
            }
        }

        // A true value shows the badge and disables the email field. A false value hides the badge
        // but does not re-enable the field.
        viewModel.isShowingEmailVerifiedBadge.observe(viewLifecycleOwner) { emailVerifiedBadge ->
            iv_email_verified.setToVisibility(emailVerifiedBadge)
            if (emailVerifiedBadge) et_email.isEnabled = emailVerifiedBadge.not()
        }

        // Once the phone is verified, both the number and the country-code selector are disabled
        // and the dropdown arrow is hidden. A false value does not re-enable them.
        viewModel.isShowingPhoneVerifiedBadge.observe(viewLifecycleOwner) { phoneVerifiedBadge ->
            iv_phone_verified.setToVisibility(phoneVerifiedBadge)
            iv_country_emoji_arrow_down.setToVisibility(phoneVerifiedBadge.not())
            if (phoneVerifiedBadge) {
                et_phone.isEnabled = phoneVerifiedBadge.not()
                cl_phone_codes.isEnabled = phoneVerifiedBadge.not()
            }
        }

        viewModel.isShowingEmailVerifyButtonAndLabel.observe(viewLifecycleOwner) { isVisible ->
            btn_verify_email.setToVisibility(isVisible)
        }

        viewModel.isShowingPhoneVerifyButtonAndLabel.observe(viewLifecycleOwner) { isVisible ->
            btn_verify_phone.setToVisibility(isVisible)
        }

        // isLoading is nullable, so only an explicit true shows the dialog; false and null both
        // dismiss it.
        viewModel.isSetUserProfileLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        viewModel.selectedPhoneCountry.observe(viewLifecycleOwner) { selectedPhoneCountry ->
            tv_country_emoji.text = selectedPhoneCountry?.emoji
        }

        // The pair is destructured into the image URI and a verification timestamp, which is
        // passed along to asUserProfileAvatar.
        viewModel.avatar.observe(viewLifecycleOwner) { (uri, verificationTimestamp) ->
            GlideApp.with(this)
                .load(uri?.toUri())
                .asUserProfileAvatar(verificationTimestamp)
                .into(iv_user_profile_picture)
        }

        // Corner radius is 12dp converted to pixels for this screen's density. The placeholder
        // shows while loading and when the URI is null.
        viewModel.background.observe(viewLifecycleOwner) { (uri, verificationTimestamp) ->
            GlideApp.with(this)
                .load(uri?.toUri())
                .transforms(CenterCrop(), RoundedCorners(requireContext().convertDpToPx(12f).toInt()))
                .asUserProfileAvatar(verificationTimestamp)
                .placeholder(R.drawable.me_background_photo_empty_state)
                .into(iv_profile_photo_background)
        }

        // A null category shows the influencer label. CONTEST and AMBASSADOR use the generic
        // partner-type strings instead of category_selector ones.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            tv_switch_to_private_account.setText(
                when (category) {
                    PartnerType.ASSOCIATION -> R.string.category_selector_association
                    PartnerType.MAGAZINE -> R.string.category_selector_magazine
                    PartnerType.BRAND -> R.string.category_selector_brand
                    PartnerType.INFLUENCER -> R.string.category_selector_influencer
                    PartnerType.CELEBRITY -> R.string.category_selector_celebrity
                    PartnerType.CONTEST -> R.string.generic_partner_type_contest
                    PartnerType.AMBASSADOR -> R.string.generic_partner_type_ambassador
                    PartnerType.PUBLIC -> R.string.category_selector_public
                    PartnerType.LISTS -> R.string.category_selector_lists
                    null -> R.string.category_selector_influencer
                }
            )
        }

        // Private users see neither the category title nor the category chooser.
        viewModel.isUserPrivate.observe(viewLifecycleOwner) { isUserPrivate ->
            tv_category.setToVisibility(isUserPrivate.not())
            fl_choose_category.setToVisibility(isUserPrivate.not())
        }

        // When locked, username and identifier are disabled and the overlays fl_username and
        // fl_identifier are shown; their clicks go to verifiedUsernameClicked and
        // verifiedIdentifierClicked.
        viewModel.isVerifyFieldsLocked.observe(viewLifecycleOwner) { isVerifyFieldsLocked ->
            iv_verified_change_info_name.setToVisibility(isVerifyFieldsLocked)
            iv_verified_change_info_username.setToVisibility(isVerifyFieldsLocked)
            iv_verified_change_info_category.setToVisibility(isVerifyFieldsLocked)
            et_username.isEnabled = isVerifyFieldsLocked.not()
            et_identifier.isEnabled = isVerifyFieldsLocked.not()
            fl_username.setToVisibility(isVerifyFieldsLocked)
            fl_identifier.setToVisibility(isVerifyFieldsLocked)
            iv_category_arrow_down.setToVisibility(isVerifyFieldsLocked.not())
        }

        viewModel.isVerified.observe(viewLifecycleOwner){ isVerified ->
            iv_verified_name.setToVisibility(isVerified)
            iv_verified_username.setToVisibility(isVerified)
            iv_verified_category.setToVisibility(isVerified)
        }

        viewModel.isConfirmButtonEnabled.observe(viewLifecycleOwner) { isConfirmButtonEnabled ->
            btn_confirm.isEnabled = isConfirmButtonEnabled
        }

        // The chosen country goes to the country field or the phone prefix, depending on the flag
        // that the matching openCountrySelect method set before navigating.
        selectCountryResultCallback.result.observe(viewLifecycleOwner, EventObserver { country ->
            if (isSelectCountryCallbackForCountryField)
                viewModel.selectedCountryChanged(country)
            else viewModel.selectedPhoneCountryChanged(country)
        })

        // Forwards the picker dialog's choice together with its isBackground flag, so the view
        // model knows which image the gallery or camera result is for.
        selectAttachPickerResultCallback.result.observe(viewLifecycleOwner, EventObserver { pickerType ->
            when(pickerType){
                is EditProfilePickerDialog.PickerChooser.GaleryPicker -> viewModel.galeryPickerChoosed(pickerType.isBackground)
                is EditProfilePickerDialog.PickerChooser.PhotoPicker -> viewModel.photoPickerChoosed(pickerType.isBackground)
            }
        })
    }

    /**
     * Enabled from creation, so every back press goes to backClicked and the view model decides
     * between leaving and asking to discard. The lazy instance is reused across views of this
     * fragment.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.backClicked()
            }
        }
    }

    /**
     * Offers only the five categories listed in the when; any other menu item returns false and is
     * left unhandled. Gravity.END aligns the popup to the anchor's end edge.
     */
    private fun showCategoryPopUpMenu() {
        PopupMenu(requireContext(), fl_choose_category).apply {
            setOnMenuItemClickListener {
                when {
                    it.itemId == R.id.mi_magazine -> {
                        viewModel.changeSelectedCategory(PartnerType.MAGAZINE)
                        true
                    }
                    it.itemId == R.id.mi_brand -> {
                        viewModel.changeSelectedCategory(PartnerType.BRAND)
                        true
                    }
                    it.itemId == R.id.mi_influencer -> {
                        viewModel.changeSelectedCategory(PartnerType.INFLUENCER)
                        true
                    }
                    it.itemId == R.id.mi_associations -> {
                        viewModel.changeSelectedCategory(PartnerType.ASSOCIATION)
                        true
                    }
                    it.itemId == R.id.mi_celebrity -> {
                        viewModel.changeSelectedCategory(PartnerType.CELEBRITY)
                        true
                    }
                    else -> false
                }
            }
            menuInflater.inflate(R.menu.menu_account_privacy_change_category, menu)
            gravity = Gravity.END
            show()
        }
    }

    /**
     * The picker dialog receives isBackground as an argument and reports its choice through
     * selectAttachPickerResultCallback.
     */
    private fun navigateToPhotoPicker(isBackground: Boolean){
        val args = Bundle().apply {
            putBoolean("isBackground", isBackground)
        }
        navController.navigate(R.id.action_editProfileFragment_to_editProfilePickerDialog, args)
    }

    /**
     * Only the positive button tells the view model to discard; cancel just closes the dialog and
     * keeps the edits.
     */
    private fun showDiscardChangesConfirmationPopUp() {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.edit_profile_discard_changes_popup_title)
            .setMessage(R.string.edit_profile_discard_changes_popup_message)
            .setPositiveButton(R.string.generic_discard) { _, _ -> viewModel.discardChangesConfirmed() }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Joda months run 1–12 and DatePickerDialog months run 0–11, so one is subtracted; for
     * example, LocalDate 1990-03-15 opens the picker at month 2. maxDate set to the current time
     * blocks future birthdays.
     */
    private fun launchDatePicker(date: LocalDate) {
        val dialog = DatePickerDialog(
            requireContext(),
            ::onBirthdateSet,
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )
        dialog.datePicker.maxDate = DateTime().millis
        dialog.show()
    }

    private fun showConfirmEmailSendDialog(
        confirmEmailAlertDialog: AlertDialog.Builder,
        email: String
    ) {
        // The message includes the address the verification mail went to; the listener is set
        // again on the shared builder each time.
        confirmEmailAlertDialog.setMessage(resources.getString(R.string.confirm_your_information_email, email))
        confirmEmailAlertDialog.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }

        confirmEmailAlertDialog.show()
    }

    /**
     * The reverse of launchDatePicker's shift: picker month 2 becomes LocalDate month 3.
     */
    private fun onBirthdateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.birthdateChanged(LocalDate(year, monthOfYear + 1, dayOfMonth))
    }

    /**
     * Built on first access, which is the first observer in onActivityCreated. The screen requires
     * a signed-in Firebase user, otherwise the !! on currentUser throws.
     */
    internal val viewModel: EditProfileViewModel by viewModels {
        val telephony = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The default country is taken from the SIM, then the network, then the device locale. A
        // source is skipped when orNull yields null or CountryUtils finds no match.
        val simCountry = telephony.simCountryIso.orNull()?.let { CountryUtils.findCountryByIso2(it) }
        val networkCountry = telephony.networkCountryIso.orNull()?.let { CountryUtils.findCountryByIso2(it) }
        val localeCountry = Locale.getDefault().country.orNull()?.let { CountryUtils.findCountryByIso2(it) }
        // The last fallback is the literal ISO2 code "CH", and the !! requires CountryUtils to
        // resolve it.
        val defaultLocal = simCountry ?: networkCountry ?: localeCountry
            ?: CountryUtils.findCountryByIso2("CH")!!

        EditProfileViewModelFactory(
            Injection.provideUserProfileRepository(requireContext()),
            Injection.provideSendEmailVerificationUseCase(requireContext()),
            FirebaseAuth.getInstance().currentUser!!,
            ValidationUtils,
            CountryUtils,
            NumberUtils,
            defaultLocal,
            GlideApp.with(requireContext().applicationContext),
        )
    }

    /**
     * The flag is set before navigating, so the shared result observer routes the chosen country
     * to the phone prefix.
     */
    private fun openCountrySelectForPhoneField() {
        isSelectCountryCallbackForCountryField = false
        val args = Bundle().apply {
            putBoolean("showPrefix", true)
        }
        navController.navigate(R.id.action_editProfileFragment_to_selectCountryBottomSheet, args)
    }

    /**
     * The flag is set to true so the chosen country becomes the profile's country rather than the
     * phone prefix.
     */
    private fun openCountrySelectForCountryField() {
        isSelectCountryCallbackForCountryField = true
        val args = Bundle().apply {
            putBoolean("shouldShowCountryPrefix", false)
        }
        navController.navigate(R.id.action_editProfileFragment_to_selectCountryBottomSheet, args)
    }

    /**
     * When no activity can handle the pick intent, nothing is launched and the view model is not
     * notified.
     */
    private fun launchGaleryPicker(isBackgroundPhoto: Boolean) {
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickPhoto.setTypeAndNormalize("image/*")
        activity?.packageManager?.let { packageManager ->
            if (pickPhoto.resolveActivity(packageManager) != null) {
                if (isBackgroundPhoto)
                    startActivityForResult(pickPhoto, RC_BACKGROUND_PHOTO_PICKER)
                else
                    startActivityForResult(pickPhoto, RC_PHOTO_PICKER)
            }
        }
    }

    /**
     * Forwards the result to EasyPermissions so that it can dispatch the outcome of any permission
     * request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Holds the FileProvider URI the camera writes to. It is saved in the instance state because
     * the camera activity may outlast this fragment instance, and onActivityResult reads it back
     * after recreation.
     */
    private var currentPhotoContentUri: Uri? = null

    /**
     * Steps: check a camera app exists, create the target file, expose it through FileProvider,
     * store its URI, then launch the camera. The avatar and background launches differ only in
     * request code.
     */
    private fun dispatchTakePictureIntent(isBackgroundPhoto: Boolean) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    // An IOException here is logged to Crashlytics and reported to the view model,
                    // and the camera is not launched.
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    viewModel.photoSelectionPickerFailed(ex)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority comes from the fileprovider_uri string resource and must match
                    // the manifest's provider, or getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        getString(R.string.fileprovider_uri),
                        it
                    )
                    currentPhotoContentUri = photoURI
                    if (isBackgroundPhoto) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, RC_BACKGROUND_CAMERA_PHOTO_PICKER)
                    } else {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, RC_CAMERA_PHOTO_PICKER)
                    }
                }
            }
        }
    }

    /**
     * createTempFile adds a unique part between prefix and suffix, so two photos taken in the same
     * second still get different files. If getExternalFilesDir returns null, Java uses the default
     * temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Avatar gallery and camera results go to cropPhoto, and its UCrop.REQUEST_CROP result becomes
     * the draft avatar. Background camera results go to cropBackgroundPhoto, and its result
     * becomes the draft background. Unknown codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val imageUri: Uri? = data?.data
                        // A missing data URI makes the !! throw inside the try, so it is reported
                        // as a picker failure rather than a crash.
                        cropPhoto(imageUri!!)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.photoSelectionPickerFailed(e)
                    }
                } else {
                    viewModel.photoSelectionPickerCanceled()
                }
            }
            RC_CAMERA_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If no camera URI was stored or restored, the result is ignored.
                        currentPhotoContentUri?.let { imageUri ->
                            cropPhoto(imageUri)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.photoSelectionPickerFailed(e)
                    }
                } else {
                    viewModel.photoSelectionPickerCanceled()
                }
            }
            // Only cropPhoto starts a crop with this code, so this branch always handles the
            // avatar.
            UCrop.REQUEST_CROP -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val resultUri = UCrop.getOutput(data!!)
                        if (resultUri != null) {
                            val bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, resultUri)
                            val orientationColumn = arrayOf(MediaStore.Images.Media.ORIENTATION)
                            val cur = requireActivity().contentResolver.query(resultUri, orientationColumn, null, null, null)
                            var orientation: Int? = null
                            cur?.use {
                                if (it.moveToFirst()) {
                                    orientation = it.getInt(it.getColumnIndex(orientationColumn[0]))
                                }
                            }

                            // The cropped file's URI becomes the draft avatar; the view model
                            // decides when it is uploaded.
                            viewModel.draftAvatarChanged(UriWrapper(resultUri))
                        } else {
                            // A crop without an output URI is treated the same as a cancel.
                            viewModel.photoSelectionPickerCanceled()
                        }
                    }
                    else -> viewModel.photoSelectionPickerCanceled()
                }
            }
            RC_BACKGROUND_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val imageUri: Uri? = data?.data
                        // The background picked from the gallery is used as returned, without
                        // cropping.
                        viewModel.draftBackgroundChanged(UriWrapper(imageUri!!))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.photoSelectionPickerFailed(e)
                    }
                } else {
                    viewModel.photoSelectionPickerCanceled()
                }
            }
            RC_BACKGROUND_CAMERA_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        currentPhotoContentUri?.let { imageUri ->
                            cropBackgroundPhoto(imageUri)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.photoSelectionPickerFailed(e)
                    }
                } else {
                    viewModel.photoSelectionPickerCanceled()
                }
            }
            // Only a successful crop with an output URI changes the draft background; other
            // outcomes are not reported here.
            REQUEST_BACKGROUND_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = UCrop.getOutput(data!!)
                    resultUri?.let {
                        viewModel.draftBackgroundChanged(UriWrapper(it))
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The avatar crop is square (1:1), has a circular dim layer and is at most 640×640. Passing
     * this fragment to start sends the result to this fragment's onActivityResult. The name
     * carries a millisecond stamp, and deleteOnExit registers the file for deletion when the JVM
     * exits.
     */
    private fun cropPhoto(imageUri: Uri) {
        val destinationFileName = "photo_${DateTime.now().millis}.jpg"
        val destinationFile = File(FacebookSdk.getCacheDir(), destinationFileName).apply { deleteOnExit() }
        UCrop.of(imageUri, Uri.fromFile(destinationFile))
            .withAspectRatio(1f, 1f)
            .withOptions(UCrop.Options().apply {
                setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
                setHideBottomControls(true)
                setFreeStyleCropEnabled(false)
                setCircleDimmedLayer(true)
                setShowCropFrame(false)
                setShowCropGrid(false)
                setToolbarWidgetColor(Color.WHITE)
                setToolbarColor(Color.BLACK)
                setStatusBarColor(Color.BLACK)
                withMaxResultSize(640, 640)
            })
            .start(requireActivity(), this, UCrop.REQUEST_CROP)
    }

    /**
     * Hides the keyboard before opening the crop activity. No aspect ratio is fixed here, but
     * freestyle cropping is disabled.
     */
    private fun cropBackgroundPhoto(toUri: Uri) {
        ImeUtils.hideIme(cl_top_parent)

        // The maximum result size is three times by two times this resource value; for example, a
        // value of 1000 gives at most 3000×2000 pixels, saved as JPEG at quality 90.
        val maxImageSizePixels = resources.getInteger(R.integer.image_resolution)

        val options = UCrop.Options().apply {
            setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
            setShowCropGrid(false)
            setShowCropFrame(true)
            setCropFrameColor(Color.WHITE)
            setCropFrameStrokeWidth(2)
            setToolbarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
            setStatusBarColor(Color.BLACK)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(90)
            withMaxResultSize(maxImageSizePixels * 3, maxImageSizePixels * 2)
        }

        val destinationFileName = "photo_${DateTime.now().millis}.jpg"
        val destinationFile = File(FacebookSdk.getCacheDir(), destinationFileName).apply { deleteOnExit() }

        // Uses its own request code, so onActivityResult sends the output to the background draft
        // and not the avatar.
        UCrop.of(toUri, destinationFile.toUri())
            .withOptions(options)
            .start(requireActivity(), this, REQUEST_BACKGROUND_CROP)
    }

    /**
     * Only an explicit isSuccess of true triggers smsVerificationSuccess; a missing key reads as
     * false and is ignored.
     */
    override fun onNavigationResult(result: Bundle) {
        if (result.getBoolean("isSuccess")) viewModel.smsVerificationSuccess()
    }

    /**
     * The keys must match the ones read in onActivityCreated; both values are needed to handle
     * results that arrive after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isSelectCountryCallbackForCountryField", isSelectCountryCallbackForCountryField)
        outState.putParcelable("currentPhotoContentUri", currentPhotoContentUri)
    }

    /**
     * Removing the callback stops back presses from reaching the view model while no view exists;
     * the next onActivityCreated adds it again.
     */
    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }
}
