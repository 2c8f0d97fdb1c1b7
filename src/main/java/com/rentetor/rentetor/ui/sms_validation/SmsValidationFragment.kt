/*
 * Runs SMS-code phone verification with Firebase phone auth and reports the outcome through the
 * view model. The view model emits navigation instructions. VerifyPhoneNumber and ResendSms start
 * a Firebase request whose callbacks post EventBus events instead of touching the fragment, and
 * the @Subscribe methods pass those results to the view model and store the verification id and
 * resend token. A typed code goes through verifySms, which builds the same kind of credential as
 * auto-completion and hands it to the view model. Progress flags are kept in the saved-instance
 * bundle so a recreated fragment picks up where the old one stopped.
 */
package com.rentetor.rentetor.ui.sms_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setTextWithoutWatcher
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.base.BaseActivity
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.views.LoadingView
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class SmsValidationFragment : NavDestinationFragment(R.id.smsValidationFragment, false) {

    /**
     * The STATE_ keys name the flags in the saved-instance bundle; RESULT_BUNDLE_WRONG_NUMBER is
     * the key put into the result bundle when the error dialog is dismissed.
     */
    companion object {
        const val STATE_IS_VERIFICATION_IN_PROGRESS = "STATE_IS_VERIFICATION_IN_PROGRESS"
        const val STATE_HAS_CODE_ALREADY_BEEN_SENT = "STATE_HAS_CODE_ALREADY_BEEN_SENT"
        const val STATE_HAS_RESEND_BEEN_CLICKED = "STATE_HAS_RESEND_BEEN_CLICKED"
        const val STATE_VERIFICATION_ID = "STATE_VERIFICATION_ID"

        const val RESULT_BUNDLE_WRONG_NUMBER = "RESULT_BUNDLE_WRONG_NUMBER"

        /**
         * Lives in the companion object, so it is shared by every instance of this fragment and
         * outlives any one of them; verifySms falls back to it when the instance's
         * stateVerificationId is null.
         */
        var backupVerificationId: String? = null
    }

    /**
     * Built lazily on first access, which here is in onActivityCreated, so requireContext() and
     * the nav args are available by then.
     */
    private val viewModel by viewModels<SmsValidationViewModel> {
        SmsValidationViewModel.Factory(args.phone,
            args.firebaseUser,
            FirebaseAuth.getInstance(),
            FirebaseAnalytics.getInstance(requireContext()),
            Injection.provideLoginCredentialsRepository(requireContext()),
            Injection.provideAnalyticsHelper(requireContext()),
            Injection.providePreferenceStorage(requireContext()))
    }

    /**
     * Assigned in onActivityCreated before any observer can trigger verifyPhoneNumber. Because it
     * only posts to the default EventBus, results reach whichever fragment instance is registered
     * at that moment, not only the instance that started the request.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks
    /**
     * True from the start of a Firebase request until its completed or failed event arrives;
     * onCodeSent leaves it set, so further VerifyPhoneNumber instructions are ignored until
     * resendSms clears it.
     */
    private var stateIsVerificationInProgress: Boolean = false
    /**
     * Passed to the view model on every verifyPhoneNumber call; reset to false when a new request
     * starts and set to true by the code-sent event.
     */
    private var stateHasCodeAlreadyBeenSent: Boolean = false
    /**
     * Set only by resendSms and restored from the bundle, never cleared, so after one resend every
     * later code-sent event is reported as caused by the resend button.
     */
    private var stateHasResendBeenClicked: Boolean = false
    /**
     * Verification id from the latest code-sent event, needed to build a credential from a typed
     * code.
     */
    private var stateVerificationId: String? = null
    private val args: SmsValidationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sms_validation_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each callback only wraps its arguments in an event and posts it; the fragment handles
        // the event on its registered subscriber methods.
        callbacks = object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Timber.e("LOGIN TEST callback ${System.identityHashCode(this@SmsValidationFragment)} onVerificationCompleted")
                EventBus.getDefault()
                    .post(PhoneAuthCallbackVerifyPhoneNumberCompleted(credential))
            }

            override fun onVerificationFailed(ex: FirebaseException) {
                Timber.e("LOGIN TEST callback ${System.identityHashCode(this@SmsValidationFragment)} onVerificationFailed")
                EventBus.getDefault().post(PhoneAuthCallbackVerifyPhoneNumberFailed(ex))

            }

            override fun onCodeSent(
                verificationId: String,
                forceResendingToken: PhoneAuthProvider.ForceResendingToken,
            ) {
                // The resend flag is read when Firebase calls back, not when the request was
                // started.
                Timber.e("LOGIN TEST callback ${System.identityHashCode(this@SmsValidationFragment)} onCodeSent $stateHasResendBeenClicked")
                EventBus.getDefault().post(
                    PhoneAuthCallbackVerifyPhoneNumberCodeSent(verificationId,
                        forceResendingToken,
                        stateHasResendBeenClicked))
            }
        }

        // Flags are restored before the observers below are attached, so a VerifyPhoneNumber
        // instruction always sees the restored values.
        savedInstanceState?.let { onRestoreInstanceState(it) }

        // Exactly one of the toolbar and the login header is shown, depending on whether
        // args.firebaseUser is null.
        requireView().findViewById<AppBarLayout>(R.id.abl_edit_profile_toolbar)
            .setToVisibility(args.firebaseUser != null)
        requireView().findViewById<Group>(R.id.group_login_header)
            .setToVisibility(args.firebaseUser == null)
        requireView().findViewById<PinEntryEditText>(R.id.et_verification_code).focus()
        requireView().findViewById<TextView>(R.id.tv_sms_phone_message).text = getString(
            R.string.sms_validation_sms_phone_message,
            args.phone)

        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            viewModel.backClicked()
        }
        requireView().findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            viewModel.backClicked()
        }
        requireView().findViewById<TextView>(R.id.btn_send_new_code).setOnClickListener {
            viewModel.resendClicked()
        }
        // Every edit goes to the view model, which echoes the value back through smsCodeInput
        // below.
        requireView().findViewById<PinEntryEditText>(R.id.et_verification_code)
                .setTextChangedListener {
            viewModel.smsCodeInputChanged(it.toString())
        }
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            viewModel.verifyClicked()
        }

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instructions ->

            Timber.e("LOGIN TEST navigation $instructions")

            when (instructions) {
                SmsValidationContract.ViewInstructions.NavigateBack -> {
                    ImeUtils.hideIme(requireView().findViewById<PinEntryEditText>(R.id.et_verification_code))
                    navController.navigateUp()
                }
                is SmsValidationContract.ViewInstructions.CloseSmsVerificationDialogWithSuccess -> {
                    // The "isSuccess" flag travels back to the caller in the result bundle.
                    val bundle = Bundle().apply { putBoolean("isSuccess", true) }
                    (requireActivity() as BaseActivity).navigateBackWithResult(bundle)
                }
                SmsValidationContract.ViewInstructions.NavigateToMain -> {
                    launchMainView()
                }
                is SmsValidationContract.ViewInstructions.NavigateToConfirmInformations -> {
                    mainViewModel.requestFinishCreateAccount(instructions.loginParams,
                        instructions.userProfile)
                }
                is SmsValidationContract.ViewInstructions.ShowErrorDialog -> {
                    showErrorDialog(instructions.error)
                }
                is SmsValidationContract.ViewInstructions.VerifyPhoneNumber -> {
                    verifyPhoneNumber()
                }
                SmsValidationContract.ViewInstructions.ResendSms -> {
                    resendSms()
                }
                is SmsValidationContract.ViewInstructions.VerifySms -> {
                    verifySms(instructions.code)
                }
            }
        })

        // handleError reports whether the base fragment dealt with the error; only unhandled
        // errors reach the Snackbar.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver

            // Errors not handled by the base fragment are shown in a Snackbar.
            ImeUtils.hideIme(requireView())

            Snackbar.make(requireView(), getErrorMessage(error), Snackbar.LENGTH_LONG).show()
        })

        // A null error clears the text; the keyboard is hidden only when there is an error to
        // show.
        viewModel.persistentError.observe(viewLifecycleOwner, Observer { error ->
            if (error != null) ImeUtils.hideIme(requireView())
            requireView().findViewById<TextView>(R.id.tv_error).text =
                error?.let { getErrorMessage(it) }
        })

        // Sets the initial button state from the field's current text before smsCodeInput first
        // emits; the code must be exactly 6 characters.
        requireView().findViewById<Button>(R.id.btn_confirm).apply {
            isEnabled =
                    requireView().findViewById<PinEntryEditText>(R.id.et_verification_code).text.toString().length == 6
        }

        viewModel.smsCodeInput.observe(viewLifecycleOwner, Observer { smsCodeInput ->
            val input = smsCodeInput.orEmpty()

            // Text is rewritten only when it differs, and without the watcher, so echoing the view
            // model's value does not trigger smsCodeInputChanged again and loop.
            if (input != requireView().findViewById<PinEntryEditText>(R.id.et_verification_code).text.toString()) {
                requireView().findViewById<PinEntryEditText>(R.id.et_verification_code)
                        .setTextWithoutWatcher(smsCodeInput)
            }

            requireView().findViewById<Button>(R.id.btn_confirm).apply {
                // For example, "12345" leaves Confirm disabled and "123456" enables it.
                isEnabled = smsCodeInput.length == 6
            }
        })

        viewModel.isVerifyButtonLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                requireView().findViewById<LoadingView>(R.id.lv_loading).show()
            } else {
                requireView().findViewById<LoadingView>(R.id.lv_loading).hide()
            }

            requireView().findViewById<Button>(R.id.btn_confirm).apply {
                // INVISIBLE rather than GONE keeps the button's space so the layout does not shift
                // while the spinner shows.
                visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            }
        })

        // RESEND_ENABLED shows an enabled button and RESEND_DISABLED a disabled one; SENT hides
        // the button and shows the success message; LOADING hides it and shows the resend spinner.
        viewModel.resendButtonState.observe(viewLifecycleOwner, Observer { state ->
            requireView().findViewById<TextView>(R.id.btn_send_new_code).apply {
                isEnabled = state == SmsValidationContract.ViewState.ResendButtonState.RESEND_ENABLED
            }
            requireView().findViewById<TextView>(R.id.btn_send_new_code).apply {
                visibility =
                    if (state == SmsValidationContract.ViewState.ResendButtonState.RESEND_ENABLED
                            || state == SmsValidationContract.ViewState.ResendButtonState.RESEND_DISABLED
                    ) View.VISIBLE else View.INVISIBLE
            }
            requireView().findViewById<TextView>(R.id.tv_send_new_code_success_message).apply {
                setToVisibility(state == SmsValidationContract.ViewState.ResendButtonState.SENT)
            }
            requireView().findViewById<LoadingView>(R.id.lv_resend_loading).apply {
                setToVisibility(state == SmsValidationContract.ViewState.ResendButtonState.LOADING)
            }
        })
    }

    /**
     * Subscribed only between onStart and onStop; the events are posted with post, not postSticky,
     * so any arriving while stopped are not delivered to this instance.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The view model is told on every call, even when the in-progress guard then skips the
     * Firebase request. For example, a second VerifyPhoneNumber arriving before any completed or
     * failed event only notifies the view model.
     */
    private fun verifyPhoneNumber() {
        viewModel.verifyPhoneNumberStarted(stateHasCodeAlreadyBeenSent)

        if (stateIsVerificationInProgress) return
        stateIsVerificationInProgress = true

        stateHasCodeAlreadyBeenSent = false

        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder()
            .setPhoneNumber(args.phone)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(callbacks)
            .apply {
                // The token saved from an earlier code-sent event is kept on MainActivity so it
                // outlives this fragment; when present, it asks Firebase to resend the code.
                MainActivity.phoneAuthResendingToken?.let { setForceResendingToken(it) }

            }
            .build())
    }

    @Subscribe
    fun phoneAuthCallbackVerifyPhoneNumberCompleted(result: PhoneAuthCallbackVerifyPhoneNumberCompleted) {
        Timber.e("LOGIN TEST subscribe ${System.identityHashCode(this)} onVerificationCompleted")

        // Clearing the guard lets a later VerifyPhoneNumber start a new request.
        stateIsVerificationInProgress = false
        viewModel.verifyPhoneNumberCompleted(result.credential)
    }

    @Subscribe
    fun phoneAuthCallbackVerifyPhoneNumberFailed(result: PhoneAuthCallbackVerifyPhoneNumberFailed) {
        Timber.e("LOGIN TEST subscribe ${System.identityHashCode(this)} onVerificationFailed")

        stateIsVerificationInProgress = false
        viewModel.verifyPhoneNumberFailed(result.ex)
    }

    @Subscribe
    fun phoneAuthCallbackVerifyPhoneNumberCodeSent(result: PhoneAuthCallbackVerifyPhoneNumberCodeSent) {
        Timber.e("LOGIN TEST subscribe ${System.identityHashCode(this)} onCodeSent")

        // The view model learns whether this code came from a resend before the id and token are
        // stored.
        viewModel.verifyPhoneNumberCodeSent(result.wasCalledByResendButton)

        stateVerificationId = result.verificationId
        // Stored twice so verifySms still has an id if the instance field is lost.
        backupVerificationId = result.verificationId

        // Replaces any earlier token, so the next request uses the newest one.
        MainActivity.phoneAuthResendingToken = result.forceResendingToken

        stateHasCodeAlreadyBeenSent = true
    }

    /**
     * Clears the in-progress guard first; otherwise verifyPhoneNumber would return without sending
     * a new code.
     */
    private fun resendSms() {
        stateHasResendBeenClicked = true
        stateIsVerificationInProgress = false
        verifyPhoneNumber()
    }

    /**
     * Builds a credential from the typed code and sends it down the same view-model path as
     * automatic verification. If neither stored id exists, it shows a generic error and records an
     * exception in Crashlytics.
     */
    private fun verifySms(smsCode: String) {
        val verificationId = stateVerificationId ?: backupVerificationId

        if (verificationId == null) {
            Snackbar.make(requireView(),
                getErrorMessage(Resource.Error(ApiErrorType.UNKNOWN_ERROR)),
                Snackbar.LENGTH_LONG)
                .show()
            FirebaseCrashlytics.getInstance().recordException(Exception())
            return
        }

        val credential = PhoneAuthProvider.getCredential(verificationId, smsCode)
        viewModel.verifyPhoneNumberCompleted(credential)
    }

    /**
     * Any dismissal, by the OK button or otherwise, navigates back with RESULT_BUNDLE_WRONG_NUMBER
     * set to true; the message comes from the string resource of the error type.
     */
    private fun showErrorDialog(error: Resource.Error) {
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.errorcode_generic))
            .setMessage(resources.getString(error.type.stringRes))
            .setPositiveButton(R.string.generic_ok) { _, _ -> /* do nothing */ }
            .setOnDismissListener {
                (requireActivity() as BaseActivity).navigateBackWithResult(bundleOf(
                    RESULT_BUNDLE_WRONG_NUMBER to true))
            }
            .show()
    }

    /**
     * Only hides the keyboard and logs the "Login" analytics event; this method does not navigate.
     */
    private fun launchMainView() {
        ImeUtils.hideIme(requireView().findViewById<PinEntryEditText>(R.id.et_verification_code))

        Injection.provideAnalyticsHelper(requireContext()).logAnalyticsEvents("Login", null)

        Timber.d("launchMainView")
    }

    /**
     * Only the four instance flags go into the bundle; the resend token and backupVerificationId
     * live in static fields instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Timber.e("LOGIN TEST onSaveInstanceState stateIsVerificationInProgress: $stateIsVerificationInProgress stateHasCodeAlreadyBeenSent: $stateHasCodeAlreadyBeenSent stateHasResendBeenClicked: $stateHasResendBeenClicked stateVerificationId: $stateVerificationId")

        outState.putBoolean(STATE_IS_VERIFICATION_IN_PROGRESS, stateIsVerificationInProgress)
        outState.putBoolean(STATE_HAS_CODE_ALREADY_BEEN_SENT, stateHasCodeAlreadyBeenSent)
        outState.putBoolean(STATE_HAS_RESEND_BEEN_CLICKED, stateHasResendBeenClicked)
        outState.putString(STATE_VERIFICATION_ID, stateVerificationId)
    }

    /**
     * Missing keys read as false or null, which is the same state as a fresh fragment.
     */
    private fun onRestoreInstanceState(savedInstanceState: Bundle) {
        stateIsVerificationInProgress = savedInstanceState
            .getBoolean(STATE_IS_VERIFICATION_IN_PROGRESS)
        stateHasCodeAlreadyBeenSent = savedInstanceState
            .getBoolean(STATE_HAS_CODE_ALREADY_BEEN_SENT)
        stateHasResendBeenClicked = savedInstanceState
            .getBoolean(STATE_HAS_RESEND_BEEN_CLICKED)
        stateVerificationId = savedInstanceState
            .getString(STATE_VERIFICATION_ID)

        Timber.e("LOGIN TEST onRestoreInstanceState stateIsVerificationInProgress: $stateIsVerificationInProgress stateHasCodeAlreadyBeenSent: $stateHasCodeAlreadyBeenSent stateHasResendBeenClicked: $stateHasResendBeenClicked stateVerificationId: $stateVerificationId")
    }

    data class PhoneAuthCallbackVerifyPhoneNumberCompleted(
        val credential: PhoneAuthCredential,
    )

    data class PhoneAuthCallbackVerifyPhoneNumberFailed(
        val ex: FirebaseException,
    )

    data class PhoneAuthCallbackVerifyPhoneNumberCodeSent(
        val verificationId: String,
        val forceResendingToken: PhoneAuthProvider.ForceResendingToken,
        val wasCalledByResendButton: Boolean,
    )
}
