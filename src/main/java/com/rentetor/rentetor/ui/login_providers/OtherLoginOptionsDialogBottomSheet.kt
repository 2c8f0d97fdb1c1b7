/*
 * Shows a bottom sheet with three login choices and reports the tapped one through a view model
 * shared with the host activity. Each button dismisses the sheet and then posts the matching
 * OtherLoginOptions object for the caller to observe. Listeners are attached in onActivityCreated,
 * after onCreateView has inflated the layout, so view is set by then.
 */
package com.rentetor.rentetor.ui.login_providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class OtherLoginOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {
    // Scoped to the activity so the caller can observe the chosen option
    private val chatRoomOptionsDialogResultCallback by viewModels<OtherLoginOptionsDialogResultCallbackViewModel>({ requireActivity() }) {
        // The factory runs only when the activity has no instance yet; later sheets get the
        // existing one.
        OtherLoginOptionsDialogResultCallbackViewModel.Factory()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_other_login_options, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<LinearLayout>(R.id.btn_google).setOnClickListener {
            // The result goes to the activity-scoped view model, which outlives this fragment, so
            // posting after dismiss still reaches the caller.
            dismiss()
            chatRoomOptionsDialogResultCallback.setResult(
                OtherLoginOptions.LoginGoogle)
        }
        view!!.findViewById<LinearLayout>(R.id.btn_facebook).setOnClickListener {
            dismiss()
            chatRoomOptionsDialogResultCallback.setResult(
                OtherLoginOptions.LoginFacebook)
        }
        view!!.findViewById<LinearLayout>(R.id.btn_rentetor).setOnClickListener {
            dismiss()
            chatRoomOptionsDialogResultCallback.setResult(
                OtherLoginOptions.LoginRentetor)
        }

    }


    /**
     * Singleton objects let callers match with an exhaustive when and compare by identity.
     */
    sealed class OtherLoginOptions {
        object LoginGoogle : OtherLoginOptions()
        object LoginFacebook : OtherLoginOptions()
        object LoginRentetor : OtherLoginOptions()
    }
}
