/*
 * Connects the recover-password screen to its view model. Clicks and text edits go to the view
 * model. The fragment observes the view model's LiveData for loading, email text, the enabled
 * state of confirm, errors and navigation, and redraws views from them. The view model is built
 * lazily from the navigation email and a repository. Views are found through synthetic properties,
 * so wiring happens in onActivityCreated, after onCreateView has inflated the layout.
 */
package com.rentetor.rentetor.ui.recover_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import kotlinx.android.synthetic.main.recover_password_fragment.*
import unnamed.RecoverPasswordContract

/**
 * Fragment to let the user recover password.
 */
class RecoverPasswordFragment : NavDestinationFragment(R.id.recoverPasswordFragment, false) {

    companion object {
        const val TAG = "RecoverPasswordFragment"
    }

    /**
     * Read lazily from the fragment arguments; fromBundle throws if the "email" key is absent.
     */
    private val args: RecoverPasswordFragmentArgs by navArgs()

    /**
     * Created on first access, which needs an attached fragment because of requireContext; the
     * email argument (possibly null) becomes the starting input.
     */
    private val viewModel: RecoverPasswordViewModel by viewModels {
        RecoverPasswordViewModel.Factory(
            args.email,
            Injection.provideLoginCredentialsRepository(requireContext())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recover_password_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        btn_back.setOnClickListener {
            viewModel.backClicked()
        }

        // Every edit sends the full current text to the view model.
        et_input.addTextChangedListener(
            AfterTextWatcher {
                viewModel.inputChanged(it.toString())
            }
        )

        btn_confirm.setOnClickListener {
            viewModel.confirmClicked()
        }

        // INVISIBLE rather than GONE keeps the button's layout space while the loading view shows
        // in its place.
        viewModel.isValidating.observe(viewLifecycleOwner) {
            btn_confirm.visibility = if (it) View.INVISIBLE else View.VISIBLE
            lv_recover_loading.setToVisibility(it)
        }

        viewModel.email.observe(viewLifecycleOwner) {
            // Comparing with the current text stops a loop: setText fires the watcher, which calls
            // inputChanged, which could emit the same email again. Null is treated as empty. The
            // cursor is then moved to the end of the new text.
            if ((it ?: "") != et_input.text.toString()) {
                et_input.setText(it)
                et_input.setSelection(et_input.text.length)
            }
        }

        viewModel.isConfirmEnabled.observe(viewLifecycleOwner) {
            btn_confirm.isEnabled = it
        }

        // Null clears both messages. Field errors show only the first message for "email" on the
        // input and the first for "firebasetoken" in the error text. Any other error type goes to
        // the error text through getErrorMessage.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error == null) {
                tv_error.text = null
                et_input.error = null
            } else if (error is Resource.Error.Fields) {
                et_input.error = error.fieldsToListOfErrorsString["email"]?.firstOrNull()
                tv_error.text = error.fieldsToListOfErrorsString["firebasetoken"]?.firstOrNull()
            } else {
                when (error.type) {
                    ApiErrorType.NETWORK_ERROR -> {
                        tv_error.text = getErrorMessage(error)
                    }
                    else -> {
                        tv_error.text = getErrorMessage(error)
                    }
                }
            }
        }

        // Navigation instructions from the view model are dispatched here by type.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is RecoverPasswordContract.ViewInstructions.NavigateUp -> {
                        navController.navigateUp()
                    }
                    is RecoverPasswordContract.ViewInstructions.ShowEmailLogin -> {
                        launchEmailLogin(it.email)
                    }
                    // On success, confirm stays hidden and the success text is shown.
                    RecoverPasswordContract.ViewInstructions.ShowConfirmEmailSent -> {
                        btn_confirm.visibility = View.INVISIBLE
                        tv_recover_success.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Opens the email login screen with the email passed as its argument.
     */
    private fun launchEmailLogin(email: String) {
        navController.navigate(
            RecoverPasswordFragmentDirections.actionRecoverPasswordFragmentToLoginEmailFragment(email)
        )
    }
}
