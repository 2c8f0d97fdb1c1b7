/*
 * Runs an email and password login screen: clicks and text edits go to LoginEmailViewModel, and
 * the view model's LiveData is drawn back into the widgets. Input flows one way through
 * inputChanged and passwordChanged. State flows back through observers for password visibility,
 * loading, field text, whether confirm is enabled, and errors. One-shot navigation events arrive
 * through EventObserver and open password recovery, hand finished login details to mainViewModel,
 * or navigate up. All listeners and observers are attached in onActivityCreated, after
 * onCreateView has inflated the layout they reach through synthetic view properties.
 */
package com.rentetor.rentetor.ui.login_email

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import com.rentetor.rentetor.ui.login_email.LoginEmailContract.ViewInstructions
import com.rentetor.rentetor.ui.login_email.LoginEmailContract.ViewInstructions.ShowConfirmInformation
import com.rentetor.rentetor.ui.login_email.LoginEmailContract.ViewInstructions.ShowRecoverPassword
import com.rentetor.rentetor.utils.AfterTextWatcher
import kotlinx.android.synthetic.main.login_email_fragment.*
import timber.log.Timber

class LoginEmailFragment : NavDestinationFragment(R.id.loginEmailFragment, showBottomNavigation = false) {

    companion object {
        const val LOGIN_VIEW_POSITION = 1
        const val RECOVER_PASSWORD_VIEW_POSITION = 2

        const val TAG = "LoginEmailFragment"
    }

    /**
     * The factory is lazy, so requireContext() is only called on first use, once the fragment is
     * attached.
     */
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        LoginEmailViewModel.Factory(
            appExecutors = Injection.provideAppExecutors(),
            loginCredentialsRepository = Injection.provideLoginCredentialsRepository(requireContext()),
            firebaseAuth = FirebaseAuth.getInstance(),
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        )
    }

    /**
     * viewModels scopes the view model to this fragment, so the factory is only used when no
     * instance exists yet, for example not after a rotation.
     */
    private val viewModel: LoginEmailViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        return inflater.inflate(R.layout.login_email_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated")
        super.onActivityCreated(savedInstanceState)

        cb_show_password.setOnClickListener {
            viewModel.checkBoxShowPasswordChanged()
        }

        btn_back.setOnClickListener {
            viewModel.backClicked()
        }

        btn_confirm.setOnClickListener {
            viewModel.confirmClicked()
        }

        btn_forgot_password.setOnClickListener {
            viewModel.forgotPasswordClicked()
        }

        // Each edit sends the field's whole current text to the view model, not just the changed
        // characters.
        et_email.addTextChangedListener(AfterTextWatcher {
            viewModel.inputChanged(it.toString())
        })

        et_password.addTextChangedListener(AfterTextWatcher {
            viewModel.passwordChanged(it.toString())
        })

        // Both branches put the cursor back at the end, because swapping the transformation method
        // can move the selection.
        viewModel.isShowingPasswordChecked.observe(viewLifecycleOwner, Observer {
            if (it) {
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                et_password.setSelection(et_password.text.length)
            } else {
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
                et_password.setSelection(et_password.text.length)
            }
        })

        // The confirm button becomes INVISIBLE rather than GONE, so it keeps its layout space
        // while the loading view shows.
        viewModel.isLoggingIn.observe(viewLifecycleOwner, Observer {
            lv_login_loading.setToVisibility(it)
            btn_confirm.visibility = if (it) View.INVISIBLE else View.VISIBLE
        })

        // Text is written back only when it differs. Replacing it fires the AfterTextWatcher,
        // which calls inputChanged, which emits email again; the comparison ends that loop. A null
        // value is compared as an empty string.
        viewModel.email.observe(viewLifecycleOwner, Observer {
            val email = it ?: ""
            if (email != et_email.text.toString()) {
                et_email.text.replace(0, et_email.text.length, it)
                et_email.setSelection(et_email.text.length)
            }
        })

        viewModel.password.observe(viewLifecycleOwner, Observer {
            val password = it ?: ""
            // This uses the same guard as the email field, so the echo from passwordChanged does
            // not rewrite the text the user just typed.
            if (password != et_password.text.toString()) {
                et_password.setText(it)
            }
        })

        viewModel.isConfirmEnabled.observe(viewLifecycleOwner, Observer {
            btn_confirm.isEnabled = it
        })

        // A null error clears the shared message and both field errors, then returns early.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                tv_error.text = null
                et_email.error = null
                et_password.error = null
                return@Observer
            }

            // Known error types go to a fixed place: password rules to the password field, the
            // phone format error to the email field, and rate-limit and network errors to
            // tv_error.
            when (it.type) {
                ApiErrorType.REGISTER_PASSWORD_EMPTY,
                ApiErrorType.REGISTER_PASSWORD_PATTERN_DOESNT_MATCH -> {
                    et_password.error = getErrorMessage(it)
                }
                ApiErrorType.SMS_VERIFICATION_PHONE_FORMAT_INVALID -> {
                    et_email.error = getErrorMessage(it)
                }
                ApiErrorType.SMS_VERIFICATION_TOO_MANY_REQUESTS -> {
                    tv_error.text = getErrorMessage(it)
                }
                ApiErrorType.NETWORK_ERROR -> {
                    tv_error.text = getErrorMessage(it)
                }
                else -> {
                    when {
                        // For field validation errors, each field shows the first message under
                        // its key. A missing key gives null, which clears that field's error; for
                        // example, {"email": ["a", "b"]} shows "a" on the email field and clears
                        // the password field.
                        it is Resource.Error.Fields -> {
                            et_email.error = it.fieldsToListOfErrorsString["email"]?.firstOrNull()
                            et_password.error = it.fieldsToListOfErrorsString["password"]?.firstOrNull()
                        }
                        it.type == ApiErrorType.UNAUTHORIZED_API_ERROR
                                || it.type == ApiErrorType.LOGIN_EMAIL_INVALID_CREDENTIALS -> {
                            // Both error types are shown as invalid credentials
                            tv_error.setText(ApiErrorType.LOGIN_EMAIL_INVALID_CREDENTIALS.stringRes)
                        }
                        else -> {
                            tv_error.text = getErrorMessage(it)
                        }
                    }
                }
            }
        })

        // EventObserver handles each navigation event once. exhaustive turns the when into an
        // expression, so every ViewInstructions case has to be covered.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ShowRecoverPassword -> {
                    launchRecoverPasswordView(it.email)
                }
                is ShowConfirmInformation -> {
                    launchConfirmInformations(it.loginMethod, it.phone, it.username, it.email, it.firebaseUser, it.userProfile)
                }
                ViewInstructions.NavigateUp -> {
                    navController.navigateUp()
                }
            }.exhaustive
        })
    }

    /**
     * This does not navigate itself; finishing the account is left to mainViewModel. LoginParams
     * takes username before email and phone, which is not the order of this method's parameters.
     */
    private fun launchConfirmInformations(loginMethod: LoginMethod, phone: String?, username: String?,
                                          email: String?, firebaseUser: FirebaseUser, userProfile: UserProfile?) {
        mainViewModel.requestFinishCreateAccount(
            loginParams = LoginParams(loginMethod, username, email, phone, firebaseUser),
            userProfile = userProfile
        )
    }

    private fun launchRecoverPasswordView(email: String?) {
        // The email, which may be null, becomes the argument of the navigation action to the
        // recover password screen.
        navController.navigate(LoginEmailFragmentDirections.actionLoginEmailFragmentToRecoverPasswordFragment(email))
    }
}
