/*
 * Shows a bottom sheet that lets the user pick a gallery image or take a photo, and returns the
 * choice through a view model held by the host activity rather than the dialog. Each tap calls
 * setResult with a PickerChooser variant and then dismisses the sheet, so the result is set before
 * the dialog goes away.
 */
package com.rentetor.rentetor.ui.complete_register_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentetor.rentetor.R

class CompleteRegisterInformationPickerDialog : BottomSheetDialogFragment() {

    /**
     * The owner lambda returns the activity, so the view model lives in the activity's store and
     * outlives this dialog; the Factory builds it only on first access.
     */
    private val selectAttachPickerResultCallback: CompleteRegisterInformationPickerCallbackFactoryViewModel by viewModels(
        { requireActivity() },
        {
            CompleteRegisterInformationPickerCallbackFactoryViewModel.Factory()
        })


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_profile_picker_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // onActivityCreated runs after onCreateView has returned the inflated layout, so view is
        // non-null at this point.
        view!!.findViewById<TextView>(R.id.tv_title).setText(R.string.edit_profile_choose_picture)

        view!!.findViewById<ConstraintLayout>(R.id.cl_gallery_pick).setOnClickListener {
            // Both options pass true for isBackground.
            selectAttachPickerResultCallback.setResult(PickerChooser.GaleryPicker(true))
            dismiss()
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_photo_pick).setOnClickListener {
            selectAttachPickerResultCallback.setResult(PickerChooser.PhotoPicker(true))
            dismiss()
        }
    }

    /**
     * Each variant records which source was picked, plus the isBackground flag.
     */
    sealed class PickerChooser {
        data class GaleryPicker(val isBackground: Boolean) : PickerChooser()
        data class PhotoPicker(val isBackground: Boolean) : PickerChooser()
    }
}
