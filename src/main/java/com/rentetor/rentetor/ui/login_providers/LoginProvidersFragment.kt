/*
 * Runs the login screen, where the user signs in by phone number, Google, Facebook or email. Every
 * user action and every provider result goes to LoginProvidersViewModel, and the fragment then
 * acts on the navigation, error, loading and phone-input values that the view model publishes. The
 * view model is built lazily with a starting country and with the Google and Facebook clients that
 * onCreate creates, so it must not be accessed before onCreate has run. Facebook and Google
 * results come back through onActivityResult. Country picks and other-login-option picks come back
 * through view models scoped to the activity.
 */
package com.rentetor.rentetor.ui.login_providers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.lottie.TextDelegate
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setTextWithoutWatcher
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.base.BaseActivity
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.CountryUtils
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.NumberUtils
import com.rentetor.rentetor.views.SelectCountryResultCallbackViewModel
import kotlinx.android.synthetic.main.login_providers_fragment.view.*
import timber.log.Timber
import java.util.Locale

/**
 * Implements BaseActivity.NavigationResult so that a result bundle can reach onNavigationResult,
 * which may clear the phone field.
 */
class LoginProvidersFragment : NavDestinationFragment(R.id.loginProvidersFragment, false),
    BaseActivity.NavigationResult {

    /**
     * Created in onActivityCreated, then shown or dismissed by the isLoginLoading observer;
     * touching it before onActivityCreated throws for an uninitialized lateinit.
     */
    private lateinit var progressDialog: AlertDialog

    private lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Scoped to the activity rather than this fragment, so a destination using the same activity
     * scope can publish the picked country that this fragment observes.
     */
    private val selectCountryResultCallback by viewModels<SelectCountryResultCallbackViewModel>(
        { requireActivity() }, { SelectCountryResultCallbackViewModel.Factory() }
    )

    /**
     * Also scoped to the activity, so the other-login-options bottom sheet's choice reaches the
     * observer set up in onActivityCreated.
     */
    private val otherLoginOptionsDialogResultCallback by viewModels<OtherLoginOptionsDialogResultCallbackViewModel>(
        { requireActivity() }, { OtherLoginOptionsDialogResultCallbackViewModel.Factory() }
    )

    /**
     * Created in onCreate; onActivityResult must feed it every activity result so the Facebook
     * login outcome reaches facebookCallback.
     */
    private lateinit var callbackManager: CallbackManager

    private lateinit var facebookSignInClient: LoginManager
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * The factory lambda runs on the first access of viewModel and reads googleSignInClient and
     * facebookSignInClient, which are lateinit and assigned in onCreate, so no code may reach
     * viewModel earlier.
     */
    private val viewModel by viewModels<LoginProvidersViewModel>(
        { this }, {
            val telephonyManager =
                requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Each lookup ends as null when its ISO code is missing or matches no country, so the
            // next source in the chain below is tried.
            val simCountry =
                telephonyManager.simCountryIso.orNull()?.let { CountryUtils.findCountryByIso2(it) }
            val networkCountry =
                telephonyManager.networkCountryIso.orNull()?.let { CountryUtils.findCountryByIso2(it) }
            val countryFromLocale = Locale.getDefault().country.orNull()?.let { CountryUtils.findCountryByIso2(it) }

            // Priority to sim, then network, then locale, then default switzerland
            val finalCountry = (simCountry ?: networkCountry) ?: countryFromLocale ?: CountryUtils.findCountryByIso2("CH")!!

            LoginProvidersViewModel.Factory(
                finalCountry,
                googleSignInClient,
                facebookSignInClient,
                Injection.provideLoginCredentialsRepository(requireContext()),
                FirebaseAuth.getInstance(),
                FirebaseRemoteConfig.getInstance(),
                FirebaseAnalytics.getInstance(requireContext()),
                CountryUtils,
                NumberUtils
            )
        }
    )

    /**
     * Registered on the Facebook LoginManager in onCreate; it only fires once callbackManager has
     * received the login result in onActivityResult.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            viewModel.facebookSignInSuccess(result.accessToken)
        }

        override fun onCancel() {
            viewModel.facebookSignInCancel()
        }

        override fun onError(error: FacebookException) {
            viewModel.facebookSignInError(error.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The CallbackManager must exist before registerCallback uses it, and both sign-in clients
        // must be set before the lazy viewModel is first built.
        callbackManager = CallbackManager.Factory.create()
        facebookSignInClient = LoginManager.getInstance()
        facebookSignInClient.registerCallback(callbackManager, facebookCallback)
        analyticsHelper = Injection.provideAnalyticsHelper(requireContext())
        googleSignInClient = Injection.providerGoogleSignInClient(requireContext())

        Timber.d("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.login_providers_fragment, container, false)

    /**
     * All view work sits here and relies on requireView, so it needs the view from onCreateView to
     * exist already.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The delegate swaps the animation's text layers, keyed by the names below, for localized
        // strings.
        val textDelegate = TextDelegate(requireView().animation_view)
        requireView().animation_view.setTextDelegate(textDelegate)

        textDelegate.setText("onboarding_screen_1_private_data", getString(R.string.onboarding_screen_1_private_data))
        textDelegate.setText("onboarding_screen_1_ad_free", getString(R.string.onboarding_screen_1_ad_free))
        textDelegate.setText("onboarding_screen_1_only_positive", getString(R.string.onboarding_screen_1_only_positive))

        textDelegate.setText("onboarding_screen_2_trusted_community", getString(R.string.onboarding_screen_2_trusted_community))
        textDelegate.setText("onboarding_screen_4_discover_places", getString(R.string.onboarding_screen_4_discover_places))
        textDelegate.setText("onboarding_screen_3_share_experiences", getString(R.string.onboarding_screen_3_share_experiences))

        progressDialog = DialogUtils.createLoadingDialog(
            viewLifecycleOwner, requireContext()
        )

        // One builder serves every Facebook permission prompt; each show() builds a new dialog
        // from the builder's current settings.
        val confirmEmailAlertDialog = AlertDialog.Builder(requireContext())

        requireView().btn_other_login_methods.setOnClickListener {
            viewModel.otherSignInOptionsClicked()
        }

        requireView().cl_phone_codes.setOnClickListener {
            viewModel.selectedCountryClicked()
        }

        // The confirm button is enabled only for non-blank input, so "   " leaves it disabled; the
        // raw text still goes to the view model either way.
        requireView().et_input.setTextChangedListener {
            requireView().btn_confirm?.let { btn ->
                btn.isEnabled = !it.toString().isBlank()
            }
            viewModel.phoneInputChanged(it.toString())
        }

        // The keyboard's Done action works like the confirm button; returning true consumes it,
        // and any other action is left to the default handling.
        requireView().et_input.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.loginMethodChosen(LoginMethod.PHONE)
                    true
                }
                else -> false
            }
        }

        requireView().btn_confirm.setOnClickListener {
            viewModel.loginMethodChosen(LoginMethod.PHONE)
        }

        // Each bottom-sheet option maps to one LoginMethod, which the view model then turns into a
        // navigation instruction below.
        otherLoginOptionsDialogResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                OtherLoginOptionsDialogBottomSheet.OtherLoginOptions.LoginGoogle -> viewModel.loginMethodChosen(LoginMethod.GOOGLE)
                OtherLoginOptionsDialogBottomSheet.OtherLoginOptions.LoginFacebook -> viewModel.loginMethodChosen(LoginMethod.FACEBOOK)
                OtherLoginOptionsDialogBottomSheet.OtherLoginOptions.LoginRentetor -> viewModel.loginMethodChosen(LoginMethod.EMAIL)
            }
        })

        // Turns each navigation instruction from the view model into a UI action: a dialog, an
        // external login flow or a navigation step.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is LoginProvidersContract.ViewInstructions.NavigateToConfirmInformations -> mainViewModel.requestFinishCreateAccount(
                    it.loginParams, it.userProfile
                )
                is LoginProvidersContract.ViewInstructions.NavigateToSmsVerification -> openSmsVerificationDialog(it.phone)
                is LoginProvidersContract.ViewInstructions.ShowFacebookMailPermissionsDialog -> {
                    showFacebookMailPermissionDialog(
                        confirmEmailAlertDialog,
                        it.declinedPermissions
                    )
                }
                LoginProvidersContract.ViewInstructions.ShowSelectCountryDialog -> openCountrySelect()
                LoginProvidersContract.ViewInstructions.ShowFacebookLogin -> {
                    // The Facebook result returns through onActivityResult to callbackManager and
                    // then to facebookCallback, not to this observer.
                    facebookSignInClient.logInWithReadPermissions(
                        this,
                        listOf("public_profile", "email", "user_friends")
                    )
                }
                LoginProvidersContract.ViewInstructions.ShowGoogleLogin -> {
                    // The request code lets onActivityResult tell the Google result apart from the
                    // others.
                    startActivityForResult(googleSignInClient.signInIntent, RC_GOOGLE_SIGN_IN)
                }
                LoginProvidersContract.ViewInstructions.NavigateToEmailLogin -> launchEmailLogin()
                LoginProvidersContract.ViewInstructions.PromptForMissingEmail -> showPromptForMissingEmail()
                LoginProvidersContract.ViewInstructions.NavigateToMain -> launchMainView()
                LoginProvidersContract.ViewInstructions.OpenTermsAndConditions -> openTermsAndConditions()
                LoginProvidersContract.ViewInstructions.ShowOtherLoginOptionsDialog -> navController.navigate(
                    LoginProvidersFragmentDirections.actionLoginProvidersFragmentToOtherLoginOptionsBottomSheetDialog()
                )
            }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // Errors that handleError accepts stop here; the rest hide the keyboard and are shown
            // below.
            if (handleError(it)) return@EventObserver
            // errors not handled by the base fragment are displayed here
            ImeUtils.hideIme(requireView().cl_top_parent)

            // A bad phone format is shown inline on the field, which is then focused; every other
            // error type becomes a long snackbar.
            if (it.type == ApiErrorType.SMS_VERIFICATION_PHONE_FORMAT_INVALID) {
                requireView().et_input.error = getString(it.type.stringRes)
                requireView().et_input.requestFocus()
            } else {
                val snackBar = Snackbar.make(requireView().cl_top_parent, getErrorMessage(it), Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        })

        viewModel.isLoginLoading.observe(viewLifecycleOwner, Observer {
            if (it) progressDialog.show()
            else progressDialog.dismiss()
        })

        viewModel.phoneSelectedCountry.observe(viewLifecycleOwner, Observer {
            requireView().tv_country_phone_code.text = it.prefix
            requireView().tv_country_emoji.text = it.emoji
        })

        // A null number counts as empty text for the comparison.
        viewModel.phoneInput.observe(viewLifecycleOwner, Observer { newPhoneNumber ->
            val candidate: String = newPhoneNumber ?: ""

            // The field is rewritten only when the view model's value differs from what is shown,
            // so normal typing is not reset and the cursor is not moved. After a rewrite, the
            // cursor is placed at the end.
            if (candidate != requireView().et_input.text.toString()) {
                requireView().et_input.setTextWithoutWatcher(newPhoneNumber)
                requireView().et_input.setSelection(requireView().et_input.text.length)
            }
        })

        selectCountryResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            viewModel.selectedCountryChanged(it)
        })
    }

    private fun launchMainView() {
        // Analytics events
        analyticsHelper.logAnalyticsEvents("Login", null)

        Timber.d("launchMainView")
    }

    /**
     * The positive button logs out of Facebook and then asks again only for the permissions the
     * user declined; the negative button just closes the dialog.
     */
    private fun showFacebookMailPermissionDialog(confirmEmailAlertDialog: AlertDialog.Builder, declinedPermissions: Set<String>) {
        confirmEmailAlertDialog.setTitle(R.string.login_providers_facebook_dialog_title)
        confirmEmailAlertDialog.setMessage(R.string.login_providers_facebook_dialog_message)
        confirmEmailAlertDialog.setPositiveButton(R.string.login_providers_facebook_dialog_confirm) { dialogInterface: DialogInterface, _ ->
            LoginManager.getInstance().logOut()
            facebookSignInClient.logInWithReadPermissions(
                this,
                declinedPermissions
            )
            dialogInterface.dismiss()
        }
        confirmEmailAlertDialog.setNegativeButton(R.string.login_providers_facebook_dialog_dismiss) { dialogInterface: DialogInterface, _ -> dialogInterface.dismiss() }
        confirmEmailAlertDialog.show()
    }

    private fun launchEmailLogin() {
        // Passes null as the only navigation argument of the email login destination.
        navController.navigate(
            LoginProvidersFragmentDirections.actionLoginProvidersFragmentToLoginEmailFragment(
                null
            )
        )
    }

    private fun showPromptForMissingEmail() {

        Timber.d("showPromptForMissingEmail")
    }

    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the sign-in failed; that is caught below and sent
            // to the view model's failure path.
            val account = task.getResult(ApiException::class.java)

            if (account != null) {
                viewModel.googleSignInSuccess(account)
            } else {
                // A successful task with no account is turned into an ApiException with
                // INVALID_ACCOUNT, so the view model sees this case as one more failure.
                viewModel.googleSignInFailure(
                    ApiException(
                        Status(
                            CommonStatusCodes.INVALID_ACCOUNT
                        )
                    )
                )
            }
        } catch (e: ApiException) {
            viewModel.googleSignInFailure(e)
        }
    }

    private fun openTermsAndConditions() {
        // Opens the terms URL from resources with ACTION_VIEW, so any app that handles that URL
        // can show it.
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_terms_and_conditions)))
        startActivity(browserIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // callbackManager receives every result first, because the Facebook login result also
        // arrives here. The Google result is parsed only when the request code matches
        // RC_GOOGLE_SIGN_IN.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    private fun openCountrySelect() {
        val bundle = Bundle()
        // The showPrefix flag goes to the country bottom sheet; the pick comes back through
        // selectCountryResultCallback.
        bundle.putBoolean("showPrefix", true)
        navController.navigate(R.id.action_loginProvidersFragment_to_selectCountryBottomSheet, bundle)
    }

    private fun openSmsVerificationDialog(phone: String) {
        // Sends the phone number the view model produced and a null second argument to the SMS
        // validation destination.
        val action =
            LoginProvidersFragmentDirections.actionLoginProvidersFragmentToSmsValidationFragment(
                phone, null
            )

        navController.navigate(action)
    }

    override fun onNavigationResult(result: Bundle) {
        // When RESULT_BUNDLE_WRONG_NUMBER is true, the phone field is emptied; a missing key reads
        // as false and leaves the field as it is.
        if (result.getBoolean("RESULT_BUNDLE_WRONG_NUMBER")) {
            requireView().et_input.setText("")
        }
    }

    override fun onStop() {
        super.onStop()

        Timber.d("onStop")
    }

    override fun onPause() {
        super.onPause()

        Timber.d("onPause")
    }

    companion object {
        const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"
        const val TAG = "LoginProvidersFragment"
        /**
         * Request code that links the Google sign-in intent started in the navigation observer to
         * its result in onActivityResult.
         */
        const val RC_GOOGLE_SIGN_IN = 8192
    }
}
