/*
 * A screen for creating a group chat room: it shows a name field, a group avatar and a member
 * list, sends user actions to the view model, and redraws from the view model's LiveData (errors,
 * navigation, picture, name, members, loading state). Choosing a picture follows a chain. An
 * avatar click makes the view model ask for the picker options, which opens the picker dialog. The
 * choice comes back through an activity-scoped callback view model and starts either the gallery
 * (after a storage permission check) or the camera. Either result is cropped to a square with
 * uCrop, and the cropped URI is handed to the view model.
 */
package com.rentetor.rentetor.ui.chat.create_group_chatroom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setTextWithoutWatcher
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.extensions.setToVisibilityInv
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.CameraOrGalleryPickerCallbackFactoryViewModel
import com.rentetor.rentetor.views.CameraOrGalleryPickerDialog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.android.synthetic.main.create_group_chatroom_fragment.*
import org.joda.time.DateTime
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class CreateGroupChatRoomFragment : NavDestinationFragment(R.id.createGroupChatRoom, false) {

    /**
     * The member list passed in by navigation seeds the view model and sets the first member count
     * in the label.
     */
    val args : CreateGroupChatRoomFragmentArgs by navArgs()

    private val viewModel : CreateGroupChatRoomViewModel by viewModels {
        // The factory only runs on first access to viewModel, and it calls requireContext, so the
        // first use must come after the fragment is attached.
        CreateGroupChatRoomViewModel.Factory(
            initialUsers = args.users.toList(),
            chatRepository = Injection.provideChatRepository(requireContext()),
            glideRequestManager = GlideApp.with(requireContext().applicationContext)
        )
    }
    /**
     * Created once per fragment, so it outlives each view; the users observer feeds it, and
     * onActivityCreated attaches it to rv_members.
     */
    private val controller : CreateGroupChatRoomController by lazy { CreateGroupChatRoomController() }

    /**
     * Receives the camera or gallery picker choice, shared through the activity
     */
    private val selectAttachPickerResultCallback : CameraOrGalleryPickerCallbackFactoryViewModel by viewModels(ownerProducer = { requireActivity() }) {
        // Because the store owner is the activity, the picker dialog and this fragment get the
        // same instance, and this factory runs only when the activity has none yet.
        CameraOrGalleryPickerCallbackFactoryViewModel.Factory()
    }

    /**
     * EasyPermissions calls this from onRequestPermissionsResult; when the storage request is
     * granted, the gallery opens straight away without a second tap.
     */
    private val permissionsCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            if (requestCode == RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE) {
                launchGalleryPicker()
            }
        }

        // A denial is ignored, so no picker opens and no message is shown.
        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.rentetor.rentetor.R.layout.create_group_chatroom_fragment, container, false)
    }

    override fun onDestroyView() {
        // The controller outlives the view, so the adapter is detached here before the view goes
        // away and is rebuilt in onActivityCreated.
        rv_members.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the camera output URI after recreation so the camera result can still be
        // cropped in onActivityResult.
        savedInstanceState?.getParcelable<Uri>(KEY_CURRENT_PHOTO_CONTENT_URI)?.let {
            currentPhotoContentUri = it
        }
        // Initialize UI
        et_group_name.apply {
            // A light tint when the field is empty and a dark tint once it has text; this sets the
            // starting state, because the listener below only fires on changes.
            val colorResId = if (text.toString().isEmpty()) {
                R.color.light_gray
            } else {
                R.color.dark_gray
            }
            TextViewCompat.setCompoundDrawableTintList(
                et_group_name, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorResId)))
        }
        // Shows the navigation argument count until the users observer replaces it.
        tv_members_label.text = getString(R.string.chat_new_group_members_label, args.users.size)
        // Initialize ViewModel
        et_group_name.setTextChangedListener {
            et_group_name.apply {
                val colorResId = if (text.toString().isEmpty()) {
                    R.color.light_gray
                } else {
                    R.color.dark_gray
                }
                TextViewCompat.setCompoundDrawableTintList(
                    et_group_name, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorResId)))
            }
            // Every edit is passed on, including an empty string when the field is cleared.
            viewModel.groupNameChanged(it.toString())
        }
        iv_group_avatar.setOnClickListener { viewModel.changeGroupPhotoClicked() }
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and re-registered
        // when the view is rebuilt.
        selectAttachPickerResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            if (it is CameraOrGalleryPickerDialog.PickerChooser.GalleryPicker) {
                launchGalleryPicker()
            } else if (it is CameraOrGalleryPickerDialog.PickerChooser.PhotoPicker) {
                launchCameraPicker()
            }
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                Snackbar.make(top_parent, getErrorMessage(it), Snackbar.LENGTH_LONG).show()
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            // NavigateBack is matched by equality, while the other two instructions are matched by
            // type because they carry data, such as the chat room to open.
            if (it == CreateGroupChatRoomContract.ViewInstructions.NavigateBack) {
                navController.navigateUp()
            } else if (it is CreateGroupChatRoomContract.ViewInstructions.ShowChangeGroupPictureOptions) {
                // Opens the picker dialog with a null argument; the choice returns through
                // selectAttachPickerResultCallback, not through this observer.
                navController.navigate(CreateGroupChatRoomFragmentDirections.actionCreateGroupChatRoomToCameraOrGalleryPicker(null))
            } else if (it is CreateGroupChatRoomContract.ViewInstructions.NavigateToChatRoom) {
                navController.navigate(CreateGroupChatRoomFragmentDirections.actionCreateGroupChatRoomToChatRoomFragment(it.chatRoom))
            }
        })
        viewModel.picture.observe(viewLifecycleOwner, Observer {
            // A white placeholder stands in while the picture loads; a null picture passes a null
            // model to Glide.
            GlideApp.with(iv_group_avatar)
                .load(it?.toUri())
                .placeholder(ColorDrawable(Color.WHITE))
                .into(iv_group_avatar)
        })
        viewModel.name.observe(viewLifecycleOwner, Observer {
            val text = it.orEmpty()
            // Writing only on a difference keeps the cursor in place while typing. For example,
            // the user types "ab", the view model echoes "ab", and nothing is written;
            // setTextWithoutWatcher also stops a real write from calling groupNameChanged again.
            if (text != et_group_name.text.toString()) {
                et_group_name.apply {
                    setTextWithoutWatcher(it)
                }
            }
        })
        viewModel.users.observe(viewLifecycleOwner, Observer {
            controller.users = it
            tv_members_label.text = getString(R.string.chat_new_group_members_label, it.size)
            et_group_name.apply {
                // The hint lists the usernames joined by commas, for example "ann, bob", and it
                // shows while the name field is empty.
                hint = it.joinToString(", ") { user -> user.username }
            }
        })
        viewModel.isCreatingChatRoom.observe(viewLifecycleOwner, Observer {
            // The button and the loader get opposite flags, so only one of them shows at a time.
            btn_done.setToVisibilityInv(!it)
            lv_loading.setToVisibility(it)
        })
        // Initialize Clicks
        rv_members.setControllerAndBuildModels(controller)
        btn_nav_back.setOnClickListener { viewModel.backClicked() }
        btn_done.setOnClickListener { viewModel.createClicked() }
    }

    private fun launchGalleryPicker() {
        // Without the permission, a request is made instead; if it is granted, permissionsCallback
        // calls this method again.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val packageManager = activity?.packageManager
            // If no app can handle the pick intent, nothing happens and the user gets no feedback.
            if (packageManager != null && pickPhoto.resolveActivity(packageManager) != null) {
                startActivityForResult(pickPhoto, RC_GALLERY_PHOTO_PICKER)
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.errorcode_storage_permission_denied),
                RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is what lets permissionsCallback receive the grant result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionsCallback)
    }


    /**
     * The content URI of the file the camera writes into. It is set before the camera starts and
     * read when the result arrives.
     */
    private var currentPhotoContentUri : Uri? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated fragment can still find the photo the camera wrote.
        outState.putParcelable(KEY_CURRENT_PHOTO_CONTENT_URI, currentPhotoContentUri)
    }

    private fun launchCameraPicker() {
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that the activity exists to handle the intent
        if (takePicture.resolveActivity(requireActivity().packageManager) != null) {
            val photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                // The failure is logged and reported to the view model, and the null result skips
                // the launch.
                FirebaseCrashlytics.getInstance().recordException(ex)
                viewModel.picturePickerFailed(ex)
                null
            }
            photoFile?.also {
                // The camera app gets a content URI rather than a file path; the authority comes
                // from a string resource and has to match the provider declared for the app.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.fileprovider_uri),
                    it)
                currentPhotoContentUri = photoURI
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePicture, RC_CAMERA_PHOTO_PICKER)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // This may be null, and File.createTempFile then falls back to the default temporary
        // directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    private fun cropPhoto(sourceUri: Uri) {
        val destinationUri =
            Uri.fromFile(File(requireContext().cacheDir, "photo_" + DateTime.now().millis.toString() + ".jpg").also {
                it.deleteOnExit()
            })
        // Starts with a 1:1 ratio; the options below set the gestures, the look and the output
        // size.
        val uCrop = UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f)
        val options = UCrop.Options()
        options.setAllowedGestures(
            UCropActivity.SCALE, /* Scale tab */
            UCropActivity.ROTATE, /* Rotate tab */
            UCropActivity.ALL /* Aspect ratio tab */)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true) /* Resizable crop area */
        options.setShowCropFrame(false) /* Crop frame lines */
        options.setShowCropGrid(false) /* Crop grid lines */
        options.setToolbarWidgetColor(Color.WHITE) /* Toolbar's icon and text color */
        options.setToolbarColor(Color.BLACK) /* Toolbar's color */
        options.setStatusBarColor(Color.BLACK) /* The status bar color. */
        // Limits the output to at most 640 by 640 pixels.
        options.withMaxResultSize(640, 640)
        uCrop.withOptions(options)
        // Starting with the fragment sends the result to this fragment's onActivityResult under
        // UCrop.REQUEST_CROP.
        uCrop.start(requireActivity(), this, UCrop.REQUEST_CROP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_GALLERY_PHOTO_PICKER -> {
                // Pick an image from storage
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If the result has no URI, the !! throws, and the catch below reports the
                        // failure to the view model.
                        this.cropPhoto(data?.data!!)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.picturePickerFailed(e)
                    }
                }
            }
            RC_CAMERA_PHOTO_PICKER -> {
                // Take a picture
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If no URI was saved or restored, nothing is cropped and no error is
                        // reported.
                        currentPhotoContentUri?.let { cropPhoto(it) }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.picturePickerFailed(e)
                    }
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped URI is wrapped and passed to the view model, whose picture
                    // LiveData then refreshes the avatar above.
                    UCrop.getOutput(data!!)?.also { viewModel.picturePicked(UriWrapper(it)) }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * These codes must differ from each other and from UCrop.REQUEST_CROP, because
         * onActivityResult tells them apart by value alone.
         */
        const val RC_GALLERY_PHOTO_PICKER : Int = 1000
        const val RC_CAMERA_PHOTO_PICKER : Int = 1001
        const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1002
        /**
         * The bundle key used both to save and to restore currentPhotoContentUri.
         */
        private const val KEY_CURRENT_PHOTO_CONTENT_URI = "current_photo_content_uri"
    }
}
