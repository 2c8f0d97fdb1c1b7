/*
 * Shows a single photo full screen in a dialog, taking its URL from navigation arguments. The URL
 * goes into a view-model factory. The fragment observes the view model's photo URL, overlay
 * visibility and navigation LiveData, and reports taps on the photo and the close button back to
 * it as actions. A NavigateBack instruction dismisses the dialog.
 */
package com.rentetor.rentetor.ui.experiences

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseDialogFragment
import com.rentetor.rentetor.utils.GlideApp

import kotlinx.android.synthetic.main.fragment_photo_preview.view.*

class ExperiencePhotoPreviewDialogFragment : BaseDialogFragment() {

    private val args: ExperiencePhotoPreviewDialogFragmentArgs by navArgs()
    // The view model is created through its factory from the photoUrl argument and is scoped to
    // this fragment.
    private val viewModel: ExperiencePhotoPreviewViewModel by viewModels {
        ExperiencePhotoPreviewViewModel.ExperiencePhotoPreviewViewModelFactory(args.photoUrl)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_preview, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullscreenDialog)
    }

    override fun onResume() {
        // Stretches the dialog window to full width and height on each resume. If there is no
        // dialog or window, params is null and no size is changed.
        val params = dialog?.window?.attributes
        if (params != null) {
            params.width = MATCH_PARENT
        }
        if (params != null) {
            params.height = MATCH_PARENT
        }
        dialog?.window?.attributes = params
        super.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are reached through synthetic properties on view!!, so this needs the view that
        // onCreateView returned.
        view!!.photoView.setOnClickListener {
            val transition = Fade()
            // Starting the delayed transition before the action lets the overlay visibility change
            // that follows animate as a fade.
            TransitionManager.beginDelayedTransition(view!!.cl_photo_toggle, transition)
            viewModel.photoPreviewClicked()
        }
        // Reloads the photo with Glide each time the URL changes.
        viewModel.photoUrl.observe(viewLifecycleOwner, {
            GlideApp.with(view!!.photoView)
                    .load(it)
                    .into(view!!.photoView)
        })
        viewModel.isOverlayVisible.observe(viewLifecycleOwner, { isOverlayVisible ->
            view!!.cl_photo_toggle.setToVisibility(isOverlayVisible)
        })
        // A null instruction is ignored, and NavigateBack dismisses the dialog.
        viewModel.navigation.observe(viewLifecycleOwner, { content ->
            when (content.getContentIfNotHandled()) {
                ExperiencePhotoPreviewContract.ViewInstructions.NavigateBack -> dismiss()
                null -> {}
            }.exhaustive
        })
        view!!.btn_close_photo_preview.setOnClickListener {
            viewModel.closeClicked()
        }
    }

    override fun onDestroyView() {
        // Ends any running transition on the overlay container before the view is torn down.
        TransitionManager.endTransitions(view!!.cl_photo_toggle)
        super.onDestroyView()
    }
}
