/*
 * Shows a bottom sheet offering to edit the profile or cancel, and reports the choice through a
 * callback view model owned by the host activity. Both buttons dismiss the sheet, but only the
 * edit-profile button sets a result, so cancelling leaves the callback unchanged. Listeners are
 * wired in onActivityCreated using view!!, which relies on onCreateView having already returned
 * the inflated layout.
 */
package com.rentetor.rentetor.ui.request_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class RequestVerificationBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Results the sheet can report; GoToEditProfile is currently the only case.
     */
    sealed class UserOptions {
        object GoToEditProfile : UserOptions()
    }

    // Shared with the host activity so the result reaches whoever opened the sheet
    private val requestVerificationBottomSheetResultCallback: RequestVerificationBottomSheetResultCallbackViewModelFactory by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { RequestVerificationBottomSheetResultCallbackViewModelFactory.Factory() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_request_verification, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<CardView>(R.id.button_go_to_edit_profile).setOnClickListener {
            // The sheet is dismissed before the result is posted; because the callback view model
            // is stored in the activity, it outlives the dismissed fragment and still delivers the
            // result.
            dismiss()
            requestVerificationBottomSheetResultCallback.setResult(UserOptions.GoToEditProfile)
        }

        view!!.findViewById<FrameLayout>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }
    }
}
