/*
 * Shows a bottom sheet where the user picks either the gallery or the camera for a profile picture
 * or for a background, depending on the navigation argument. Each tap wraps the choice in a
 * PickerChooser, hands it to a view model scoped to the activity, and then closes the sheet.
 * Because of that scope, the result outlives this dialog and can be read by other fragments of the
 * same activity.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentetor.rentetor.R

class EditProfilePickerDialog : BottomSheetDialogFragment() {

    /**
     * The activity is the owner, so the result is still there after dismiss() destroys this
     * fragment.
     */
    private val selectAttachPickerResultCallback by viewModels<EditProfilePickerCallbackFactoryViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { EditProfilePickerCallbackFactoryViewModel.Factory() }
    )

    private val args: EditProfilePickerDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_profile_picker_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The same layout serves both cases, and only the title changes with isBackground.
        requireView().findViewById<TextView>(R.id.tv_title).setText(
            if (args.isBackground) R.string.edit_profile_choose_background else R.string.edit_profile_choose_picture
        )

        requireView().findViewById<ConstraintLayout>(R.id.cl_gallery_pick).setOnClickListener {
            // The result is set before dismiss() so it is never lost when the dialog goes away.
            selectAttachPickerResultCallback.setResult((PickerChooser.GaleryPicker(args.isBackground)))
            dismiss()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_photo_pick).setOnClickListener {
            selectAttachPickerResultCallback.setResult((PickerChooser.PhotoPicker(args.isBackground)))
            dismiss()
        }
    }

    /**
     * Each choice carries isBackground so the receiver can tell which of the two images the pick
     * is for.
     */
    sealed class PickerChooser {
        data class PhotoPicker(val isBackground: Boolean) : PickerChooser()
        data class GaleryPicker(val isBackground: Boolean) : PickerChooser()
    }
}
