/*
 * Shows a bottom sheet where the user picks the camera-photo source or the gallery source, then
 * closes it. The pick goes into a view model owned by the hosting activity, not by this fragment.
 * Any caller that reads the result from the same activity-scoped view model sees the pick after
 * this dialog is gone. The optional title comes from navigation arguments and also controls
 * whether the title view is visible.
 */
package com.rentetor.rentetor.views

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
import com.rentetor.rentetor.extensions.setToVisibility

class CameraOrGalleryPickerDialog : BottomSheetDialogFragment() {
    /**
     * Built lazily from the fragment's arguments bundle through
     * CameraOrGalleryPickerDialogArgs.fromBundle on first access.
     */
    private val args: CameraOrGalleryPickerDialogArgs by navArgs()

    // Shared with the hosting activity so the caller can observe the picked source
    private val selectAttachPickerResultCallback: CameraOrGalleryPickerCallbackFactoryViewModel by viewModels(
        { requireActivity() },
        { CameraOrGalleryPickerCallbackFactoryViewModel.Factory() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_profile_picker_dialog, container, false)
    }

    /**
     * This runs after onCreateView, so requireView() returns the inflated layout here instead of
     * throwing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_title).apply {
            text = args.title
        }
        // Visibility follows whether a title was passed, so a null title never leaves an empty
        // header to show.
        requireView().findViewById<TextView>(R.id.tv_title).setToVisibility(args.title != null)


        // Each option stores its result before dismissing, so the value already sits in the shared
        // view model when the sheet closes.
        requireView().findViewById<ConstraintLayout>(R.id.cl_gallery_pick).setOnClickListener {
            selectAttachPickerResultCallback.setResult(PickerChooser.GalleryPicker)
            dismiss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_photo_pick).setOnClickListener {
            selectAttachPickerResultCallback.setResult(PickerChooser.PhotoPicker)
            dismiss()
        }

    }

    /**
     * The two singletons are the only cases, so an observer can match them exhaustively with when
     * and no else branch.
     */
    sealed class PickerChooser {
        object PhotoPicker : PickerChooser()
        object GalleryPicker : PickerChooser()
    }
}
