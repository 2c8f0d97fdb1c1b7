/*
 * Runs the request-verification screen: clicks go to the view model, its LiveData fields are
 * written into the views, and its navigation events open screens or dialogs. Attaching a photo is
 * a chain: the picker destination reports gallery or camera through an activity-scoped callback
 * view model, the chosen app returns to onActivityResult, the image goes through the crop screen,
 * and the cropped file's Uri is handed to idPhotoAttached. cameraPhotoFile is shared by
 * launchCameraPicker, onActivityResult and the saved instance state, so a camera shot can still be
 * found after the fragment is recreated.
 */
package com.rentetor.rentetor.ui.request_verification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.request_verification.RequestVerificationContract.ViewInstructions
import com.rentetor.rentetor.ui.request_verification.RequestVerificationContract.ViewState.EmailState
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.views.CameraOrGalleryPickerCallbackFactoryViewModel
import com.rentetor.rentetor.views.CameraOrGalleryPickerDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import org.joda.time.DateTime

/**
 * Request the verified badge: shows the profile fields the request is made for, lets the user
 * attach a photo of an ID (camera or gallery, cropped to a file) and sends it.
 */
class RequestVerificationFragment : NavDestinationFragment(R.id.requestVerification, false) {

    /**
     * Fragment-scoped; the factory only needs the user profile repository.
     */
    private val viewModel: RequestVerificationViewModel by viewModels {
        RequestVerificationViewModel.Factory(Injection.provideUserProfileRepository(requireContext()))
    }

    // Activity-scoped, so the picker and the bottom sheet, separate destinations, report here
    private val pickerResultCallback: CameraOrGalleryPickerCallbackFactoryViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { CameraOrGalleryPickerCallbackFactoryViewModel.Factory() }
    )
    /**
     * Also activity-scoped, so the bottom sheet destination can hand its choice back to this
     * fragment.
     */
    private val bottomSheetResultCallback: RequestVerificationBottomSheetResultCallbackViewModelFactory by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { RequestVerificationBottomSheetResultCallbackViewModelFactory.Factory() }
    )

    /**
     * Created in onActivityCreated before the loading observer is attached; reading it earlier
     * throws.
     */
    private lateinit var progressDialog: AlertDialog

    // The file the camera writes to; read back when the camera returns.
    private var cameraPhotoFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.request_verification_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the temp file path saved in onSaveInstanceState, so a camera result delivered
        // to a recreated fragment still finds its file.
        savedInstanceState?.getString(KEY_CAMERA_PHOTO_PATH)?.let { cameraPhotoFile = File(it) }
        val view = requireView()
        progressDialog = DialogUtils.createLoadingDialog(viewLifecycleOwner, requireContext())

        // These listeners carry no logic of their own; the view model decides what each click
        // leads to, mostly through navigation events.
        view.findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener { viewModel.backClicked() }
        view.findViewById<View>(R.id.tv_username).setOnClickListener { viewModel.usernameClicked() }
        view.findViewById<View>(R.id.tv_identifier).setOnClickListener { viewModel.identifierClicked() }
        view.findViewById<View>(R.id.tv_email).setOnClickListener { viewModel.emailClicked() }
        view.findViewById<View>(R.id.tv_partner_type).setOnClickListener { viewModel.partnerTypeClicked() }
        view.findViewById<View>(R.id.btn_go_to_edit_profile).setOnClickListener { viewModel.goToEditProfileClicked() }
        view.findViewById<View>(R.id.btn_attach_id_photo).setOnClickListener { viewModel.attachIdPhotoClicked() }
        view.findViewById<View>(R.id.btn_remove_id_photo).setOnClickListener { viewModel.removeIdPhotoClicked() }
        view.findViewById<Button>(R.id.btn_send).setOnClickListener { viewModel.sendClicked() }

        viewModel.username.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_username).text = it }
        viewModel.identifier.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_identifier).text = it }
        // Unverified addresses are formatted into a string resource; Empty uses a fixed message.
        viewModel.email.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tv_email).text = when (it) {
                is EmailState.Verified -> it.email
                is EmailState.Unverified -> getString(R.string.request_verification_email_unverified, it.email)
                EmailState.Empty -> getString(R.string.request_verification_email_empty)
            }
        }
        // The when is an argument to setText, so it must cover every PartnerType and a new
        // constant will not compile until it is mapped.
        viewModel.partnerType.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tv_partner_type).setText(
                when (it) {
                    PartnerType.AMBASSADOR -> R.string.generic_partner_type_ambassador
                    PartnerType.MAGAZINE -> R.string.generic_partner_type_magazine
                    PartnerType.CONTEST -> R.string.generic_partner_type_contest
                    PartnerType.INFLUENCER -> R.string.generic_partner_type_influencer
                    PartnerType.BRAND -> R.string.generic_partner_type_brand
                    PartnerType.ASSOCIATION -> R.string.generic_partner_type_association
                    PartnerType.CELEBRITY -> R.string.generic_partner_type_celebrity
                    PartnerType.LISTS -> R.string.generic_partner_type_lists
                    PartnerType.PUBLIC -> R.string.generic_partner_type_public
                }
            )
        }
        // Both views follow the same flag with opposite values: the pending notice and the request
        // form swap.
        viewModel.isPendingVerification.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.tv_pending_verification).setToVisibility(it)
            view.findViewById<View>(R.id.ll_request).setToVisibility(!it)
        }
        // The attach and remove buttons swap in the same way on whether a photo is attached.
        viewModel.isIdPhotoAttached.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.btn_attach_id_photo).setToVisibility(!it)
            view.findViewById<View>(R.id.btn_remove_id_photo).setToVisibility(it)
        }
        viewModel.isSendButtonEnabled.observe(viewLifecycleOwner) { view.findViewById<Button>(R.id.btn_send).isEnabled = it }
        viewModel.isVerificationLoading.observe(viewLifecycleOwner) {
            if (it) progressDialog.show() else progressDialog.dismiss()
        }

        // Errors not taken by handleError are shown as a long Snackbar on the root view.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (!handleError(error)) {
                Snackbar.make(view, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
            }
        })

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                ViewInstructions.NavigateBack -> navController.navigateUp()
                ViewInstructions.NavigateToEditProfile ->
                    navController.navigate(RequestVerificationFragmentDirections.actionRequestVerificationToEditProfile())
                ViewInstructions.ShowEditProfileInfoBottomSheet ->
                    navController.navigate(RequestVerificationFragmentDirections.actionRequestVerificationToRequestVerificationBottomSheet())
                // The picker is a separate destination; its choice comes back through
                // pickerResultCallback, not as a navigation result.
                ViewInstructions.ShowAttachIdPhotoPicker ->
                    navController.navigate(
                        RequestVerificationFragmentDirections.actionRequestVerificationToCameraOrGalleryPicker(
                            getString(R.string.request_verification_attach_id_photo)
                        )
                    )
                // Only the positive button tells the view model; cancel just dismisses, so the
                // photo stays attached.
                ViewInstructions.ShowRemoveIdPhotoConfirmation -> AlertDialog.Builder(requireContext())
                    .setMessage(R.string.request_verification_remove_id_photo_confirmation)
                    .setPositiveButton(R.string.generic_remove) { _, _ -> viewModel.removeIdPhotoConfirmed() }
                    .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        })

        // Choosing edit profile in the sheet goes through the same view model call as the button;
        // a null result does nothing.
        bottomSheetResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                RequestVerificationBottomSheet.UserOptions.GoToEditProfile -> viewModel.goToEditProfileClicked()
                null -> Unit
            }
        })

        // Each picker choice starts the matching external app; their results arrive in
        // onActivityResult.
        pickerResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                CameraOrGalleryPickerDialog.PickerChooser.GalleryPicker -> launchGalleryPicker()
                CameraOrGalleryPickerDialog.PickerChooser.PhotoPicker -> launchCameraPicker()
            }
        })
    }

    /**
     * Saves null when no camera shot is pending, so the restore step leaves the field null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CAMERA_PHOTO_PATH, cameraPhotoFile?.path)
    }

    /**
     * If no app can handle the pick intent, nothing is launched and no error is raised.
     */
    private fun launchGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.resolveActivity(requireActivity().packageManager)?.let {
            startActivityForResult(intent, RC_GALLERY_PHOTO_PICKER)
        }
    }

    /**
     * A temp file is made in the app's external pictures folder only when a camera app exists; its
     * path is stored before launching, and a FileProvider Uri for it is passed as EXTRA_OUTPUT so
     * the camera writes the full image there.
     */
    private fun launchCameraPicker() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(requireActivity().packageManager)?.let {
            val photoFile = File.createTempFile(
                "ID_${DateTime.now().millis}_", ".jpg",
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            cameraPhotoFile = photoFile
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(requireContext(), getString(R.string.fileprovider_uri), photoFile)
            )
            startActivityForResult(intent, RC_CAMERA_PHOTO_PICKER)
        }
    }

    /**
     * The request uploads the photo from a file, so a picked or taken photo goes through the crop
     * screen, which writes it to a file in the cache directory.
     */
    private fun cropPhoto(sourceUri: Uri) {
        // The name includes the current time in milliseconds, so each crop writes a new file.
        val destination = File(requireContext().cacheDir, "id_photo_${DateTime.now().millis}.jpg").apply { deleteOnExit() }
        UCrop.of(sourceUri, Uri.fromFile(destination))
            .withOptions(UCrop.Options().apply {
                // Free-style crop lets the user change the frame's aspect ratio, and the output is
                // capped at MAX_ID_PHOTO_SIZE pixels in width and height.
                setFreeStyleCropEnabled(true)
                withMaxResultSize(MAX_ID_PHOTO_SIZE, MAX_ID_PHOTO_SIZE)
            })
            .start(requireActivity(), this, UCrop.REQUEST_CROP)
    }

    /**
     * Results are routed by request code. Gallery: on OK the picked Uri is cropped, and a missing
     * Uri or a failure starting the crop goes to idPhotoAttachFailed; cancel does nothing. Camera:
     * on OK the temp file is cropped, otherwise it is deleted. Crop: the camera temp file is
     * deleted whatever the result, since the crop wrote its own copy, and only on OK is the output
     * passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_GALLERY_PHOTO_PICKER -> if (resultCode == Activity.RESULT_OK) {
                try {
                    cropPhoto(data?.data!!)
                } catch (e: Exception) {
                    viewModel.idPhotoAttachFailed(e)
                }
            }
            RC_CAMERA_PHOTO_PICKER -> if (resultCode == Activity.RESULT_OK) {
                cameraPhotoFile?.let { cropPhoto(Uri.fromFile(it)) }
            } else {
                cameraPhotoFile?.delete()
                cameraPhotoFile = null
            }
            // For a gallery photo cameraPhotoFile is normally null, so the delete step is skipped.
            UCrop.REQUEST_CROP -> {
                cameraPhotoFile?.delete()
                cameraPhotoFile = null
                if (resultCode == Activity.RESULT_OK) {
                    UCrop.getOutput(data!!)?.let { viewModel.idPhotoAttached(UriWrapper(it)) }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Request codes must differ from each other and from UCrop.REQUEST_CROP, or results would
         * be routed to the wrong branch.
         */
        const val RC_GALLERY_PHOTO_PICKER = 3301
        const val RC_CAMERA_PHOTO_PICKER = 3302
        const val MAX_ID_PHOTO_SIZE = 2000
        /**
         * Bundle key for the pending camera file path.
         */
        private const val KEY_CAMERA_PHOTO_PATH = "camera_photo_path"
    }
}
