/*
 * Shows one chat picture attachment full screen in a zoomable PhotoView and lets the user save it
 * to the device. The attachment comes from the navigation arguments and is passed to a
 * ChatPhotoDetailsViewModel, which a factory builds the first time it is read. The fragment
 * forwards clicks to the view model and renders what its LiveData emit: the photo, a saving flag,
 * navigation instructions and errors. On Android Q and later, saving starts at once. Below Q, the
 * fragment first needs WRITE_EXTERNAL_STORAGE, requested through EasyPermissions, whose callbacks
 * either start the save or report the denial.
 */
package com.rentetor.rentetor.ui.chat.chatroom.chatphoto

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.chat.chatroom.chatphoto.ChatPhotoDetailsContract.ViewInstructions
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.LoadingView
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ChatPhotoDetailsFragment : NavDestinationFragment(R.id.chatPhotoDetailsFragment, false),
    EasyPermissions.PermissionCallbacks {

    /**
     * Read lazily from the fragment's arguments Bundle through
     * ChatPhotoDetailsFragmentArgs.fromBundle, which throws if the attachment is missing or null.
     */
    private val args: ChatPhotoDetailsFragmentArgs by navArgs()

    /**
     * The factory lambda runs only on first access, so requireContext() and args are resolved
     * then; reading viewModel before the fragment is attached would throw.
     */
    private val viewModel: ChatPhotoDetailsViewModel by viewModels {
        ChatPhotoDetailsViewModel.Factory(
            args.chatPictureAttachment,
            Injection.provideChatRepository(requireContext()),
            Injection.provideSaveChatAttachmentPictureUseCase(
                requireContext()
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A move transition animates the bounds of a shared element passed with the navigation
        // into this screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)

        return inflater.inflate(R.layout.fragment_chat_photo_preview, container, false)
    }

    /**
     * All wiring happens once the view exists, so requireView() returns the inflated layout;
     * observers bound to viewLifecycleOwner stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageButton>(R.id.btn_close_photo_preview)
            .setOnClickListener {
                viewModel.closeClicked()
            }

        requireView().findViewById<TextView>(R.id.btn_save)
            .setOnClickListener {
                savePhoto()
            }

        viewModel.savingPhoto.observe(viewLifecycleOwner) { isSaving ->
            requireView().findViewById<LoadingView>(R.id.lv_loading_save)
                .setToVisibility(isSaving)
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift,
            // and a hidden button takes no further taps while a save runs.
            requireView().findViewById<TextView>(R.id.btn_save)
                .visibility = if (isSaving) View.INVISIBLE else View.VISIBLE
        }

        // NavigateBack leaves this screen; ShowSavedSuccess carries the Uri of the stored image.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                is ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
                is ViewInstructions.ShowSavedSuccess -> {
                    showSavedSuccess(instruction.uri)
                }
            }
        })

        // A null throwable is ignored; otherwise getErrorMessage supplies the Snackbar text.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { throwable ->
            throwable?.let {
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.photo_preview),
                    getErrorMessage(it),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

        // If loading fails, Glide shows the ic_facebook drawable instead of the photo.
        viewModel.photo.observe(viewLifecycleOwner) {
            GlideApp
                .with(requireView().findViewById<PhotoView>(R.id.photoView))
                .load(it)
                .error(R.drawable.ic_facebook)
                .into(requireView().findViewById<PhotoView>(R.id.photoView))
        }
    }

    /**
     * On API 29 (Q) the save starts directly; on API 28 it starts only if the permission is
     * already held, otherwise a request is shown and the outcome arrives in onPermissionsGranted
     * or onPermissionsDenied.
     */
    private fun savePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.savePhoto()
        } else if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.savePhoto()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.errorcode_storage_permission_denied),
                RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A permanent denial opens the app settings dialog; independently, a denied storage
        // request is reported to the view model.
        if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), perms)) {
            AppSettingsDialog.Builder(requireActivity()).build().show()
        }
        if (requestCode == RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE && perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.galleryPermissionDenied()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Both the request code and the permission are checked, so only the request made in
        // savePhoto resumes the save.
        if (requestCode == RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE && perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.savePhoto()
        }
    }

    private fun showSavedSuccess(uri: Uri) {
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.photo_preview),
            "saved to yout Gallery",
            Snackbar.LENGTH_LONG
        ).show()
    }

    companion object {
        /**
         * Links permission results back to the request made in savePhoto.
         */
        const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1236
    }
}
