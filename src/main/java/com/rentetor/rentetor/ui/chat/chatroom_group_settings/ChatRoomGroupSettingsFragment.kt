/*
 * Shows and edits the settings of a group chat room: its name, its picture, its member list,
 * muting, and ending or leaving the room. A view model built from the chat room in the navigation
 * arguments holds the state. View clicks call it, and its LiveData streams are observed to update
 * the views, navigate, or show confirmation dialogs. Member rows are drawn by an Epoxy controller
 * whose callbacks are view model methods. A new picture goes through a picker dialog, then the
 * camera or the gallery, then a UCrop square-start crop, and the cropped uri is handed to the view
 * model.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setTextWithoutWatcher
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.extensions.setToVisibilityInv
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.views.CameraOrGalleryPickerCallbackFactoryViewModel
import com.rentetor.rentetor.views.CameraOrGalleryPickerDialog
import com.rentetor.rentetor.views.LoadingView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime
import pub.devrel.easypermissions.EasyPermissions

class ChatRoomGroupSettingsFragment :
    NavDestinationFragment(R.id.chatRoomGroupSettingsFragment, false) {

    /**
     * Navigation arguments; chatRoom feeds the view model factory and picks the tint of the name
     * field's drawable.
     */
    val args: ChatRoomGroupSettingsFragmentArgs by navArgs()

    /**
     * Built on first access by the factory from the chat room argument and the repositories. The
     * Glide request manager is taken from the application context, so it follows the application's
     * lifecycle rather than this fragment's.
     */
    private val viewModel by viewModels<ChatRoomGroupSettingsViewModel> {
        ChatRoomGroupSettingsViewModel.Factory(
            args.chatRoom,
            Injection.provideChatRepository(requireContext()),
            Injection.provideUserRelationRepository(requireContext()),
            GlideApp.with(requireContext().applicationContext)
        )
    }

    /**
     * Created lazily on first use in onActivityCreated. Its three callbacks are view model method
     * references, so taps on rows reach the view model without passing through the fragment.
     */
    private val usersController: ChatRoomGroupUsersController by lazy {
        ChatRoomGroupUsersController(
            Injection.provideResourceProvider(requireContext()),
            viewModel::addUsersClicked,
            viewModel::userClicked,
            viewModel::userOptionsClicked
        )
    }

    /**
     * Scoped to the activity, so another destination in the same activity reaches this same
     * instance; this fragment only observes its result.
     */
    private val chatRoomGroupUserOptionsDialogResultCallback: ChatRoomGroupUserOptionsDialogResultCallback by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            ChatRoomGroupUserOptionsDialogResultCallback.Factory()
        }
    )

    /**
     * Also activity scoped; it carries the camera-or-gallery choice made in the picker dialog back
     * to this fragment.
     */
    private val selectAttachPickerResultCallback: CameraOrGalleryPickerCallbackFactoryViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            CameraOrGalleryPickerCallbackFactoryViewModel.Factory()
        }
    )

    /**
     * Set only when the camera is launched, and read when the camera result arrives. The camera
     * writes to this uri, so the result intent is not needed. If it is null, a camera result is
     * ignored. It is saved in the instance state so it survives recreation.
     */
    private var currentPhotoContentUri: Uri? = null

    /**
     * Saves the pending camera uri so that a camera result arriving after recreation can still
     * find the photo file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CURRENT_PHOTO_CONTENT_URI, currentPhotoContentUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; every view is later looked up by id through
        // requireView().
        return inflater.inflate(R.layout.chatroom_group_settings_fragment, container, false)
    }

    /**
     * The controller is a fragment field and outlives each view, so the adapter is detached before
     * the view goes away.
     */
    override fun onDestroyView() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_members).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the camera uri only when one was saved; otherwise the field keeps its current
        // value.
        savedInstanceState?.getParcelable<Uri>(KEY_CURRENT_PHOTO_CONTENT_URI)?.let {
            currentPhotoContentUri = it
        }

        // One loading dialog is shared by the delete and leave flows; both observers below show
        // and hide it.
        val loadingDialog =
            DialogUtils.createLoadingDialog(viewLifecycleOwner, requireContext())

        // Light gray when the room started without a name, dark gray otherwise. It is computed
        // once from the argument and does not follow later typing.
        val nameHintColor =
            if (args.chatRoom.name.isNullOrEmpty()) R.color.light_gray else R.color.dark_gray

        TextViewCompat.setCompoundDrawableTintList(
            requireView().findViewById<EditText>(R.id.et_group_name),
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), nameHintColor))
        )

        // Every edit is sent to the view model. The name observer writes back with
        // setTextWithoutWatcher, so its own writes do not come back here as user edits.
        requireView().findViewById<EditText>(R.id.et_group_name).setTextChangedListener {
            viewModel.groupNameChanged(it.toString())
        }

        // Tapping the avatar asks the view model; it answers with a ShowChangeGroupPictureOptions
        // instruction handled below.
        requireView().findViewById<CircleImageView>(R.id.iv_group_avatar).setOnClickListener {
            viewModel.changeGroupPhotoClicked()
        }

        // Results from the user options bottom sheet. GoToProfile takes the same path as tapping a
        // member row, and RemoveUserFromGroup goes to the view model's removal request, not
        // directly to the confirmed removal.
        chatRoomGroupUserOptionsDialogResultCallback.result.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is ChatRoomGroupUserOptionsDialogBottomSheet.ChatRoomGroupUserOptions.GoToProfile -> viewModel.userClicked(
                        it.user
                    )
                    is ChatRoomGroupUserOptionsDialogBottomSheet.ChatRoomGroupUserOptions.RemoveUserFromGroup -> viewModel.removeUserFromGroupClicked(
                        it.user
                    )
                }
            }
        )

        // The picker's choice starts one of the two flows. The gallery flow checks the storage
        // permission first, and the camera flow first creates a file for the photo.
        selectAttachPickerResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is CameraOrGalleryPickerDialog.PickerChooser.GalleryPicker -> launchGalleryPicker()
                is CameraOrGalleryPickerDialog.PickerChooser.PhotoPicker -> launchCameraPicker()
            }
        })

        // Null errors are ignored; any other error is shown as a long Snackbar on the top parent
        // layout.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            it?.let {
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(it),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        })

        // Each instruction either navigates, shows a confirmation dialog whose positive button
        // calls the matching confirmed method, or hides the keyboard.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver { navigation ->
                when (navigation) {
                    ChatRoomGroupSettingsContract.ViewInstructions.NavigateBack -> {
                        navController.navigateUp()
                    }
                    is ChatRoomGroupSettingsContract.ViewInstructions.ShowDeleteChatRoomConsentDialog -> {
                        showEndChatRoomConfirmationDialog()
                    }
                    ChatRoomGroupSettingsContract.ViewInstructions.NavigateToChatRooms -> {
                        navController.navigate(
                            ChatRoomGroupSettingsFragmentDirections.actionChatRoomGroupSettingsFragmentToChatFragment()
                        )
                    }
                    is ChatRoomGroupSettingsContract.ViewInstructions.NavigateToAddUsersToChatRoom -> {
                        navController.navigate(
                            ChatRoomGroupSettingsFragmentDirections.actionChatRoomGroupSettingsFragmentToNewChatConversationFragment(
                                navigation.chatRoom
                            )
                        )
                    }
                    is ChatRoomGroupSettingsContract.ViewInstructions.NavigateToUserDetails -> {
                        navController.navigate(
                            ChatRoomGroupSettingsFragmentDirections.actionChatRoomGroupSettingsFragmentToUserDetailsFragment(
                                navigation.userWithRelation
                            )
                        )
                    }
                    is ChatRoomGroupSettingsContract.ViewInstructions.ShowChangeGroupPictureOptions -> {
                        // Opens the camera-or-gallery picker with a null argument; its choice
                        // comes back through selectAttachPickerResultCallback.
                        navController.navigate(
                            ChatRoomGroupSettingsFragmentDirections.actionChatRoomGroupSettingsFragmentToCameraOrGalleryPicker(null)
                        )
                    }

                    is ChatRoomGroupSettingsContract.ViewInstructions.ShowLeavingChatRoomConsentDialog -> {
                        showLeaveChatRoomConfirmationDialog()
                    }
                    is ChatRoomGroupSettingsContract.ViewInstructions.ShowRemoveUserFromChatRoomConsentDialog -> {
                        showRemoveUserFromChatRoomConfirmationDialog(navigation.user)
                    }
                    is ChatRoomGroupSettingsContract.ViewInstructions.ShowUserOptionsBottomSheet -> {
                        navController.navigate(
                            ChatRoomGroupSettingsFragmentDirections.actionChatRoomGroupSettingsFragmentToChatRoomGroupUserDialogBottomSheet(
                                navigation.user
                            )
                        )
                    }
                    ChatRoomGroupSettingsContract.ViewInstructions.NavigateToMeProfile -> {
                        navController.navigate(
                            ChatRoomGroupSettingsFragmentDirections.actionChatRoomGroupSettingsFragmentToMeFragment()
                        )
                    }
                    ChatRoomGroupSettingsContract.ViewInstructions.HideKeyboard -> {
                        // Hides the keyboard using the name field as the view that holds input
                        // focus.
                        ImeUtils.hideIme(requireView().findViewById<EditText>(R.id.et_group_name))
                    }
                }
            }
        )

        // The Done button's visibility follows the view model.
        viewModel.isDoneButtonVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            requireView().findViewById<Button>(R.id.btn_done)
                .setToVisibilityInv(isVisible)
        })

        // With no picture, Glide is given a null model and the white placeholder is shown instead.
        viewModel.picture.observe(viewLifecycleOwner, Observer { picture ->
            GlideApp.with(requireView().findViewById<CircleImageView>(R.id.iv_group_avatar))
                .load(picture?.toUri())
                .placeholder(ColorDrawable(Color.WHITE))
                .into(requireView().findViewById<CircleImageView>(R.id.iv_group_avatar))
        })

        // A null name counts as an empty string for the comparison. The field is written only when
        // its text differs, so the value echoed back from the user's own typing (for example
        // "Trip" typed, then "Trip" emitted) leaves the text and cursor untouched.
        viewModel.name.observe(viewLifecycleOwner, Observer { name ->
            name
                .let { it ?: "" }
                .let {
                    if (it != requireView().findViewById<EditText>(R.id.et_group_name).text.toString()) {
                        requireView().findViewById<EditText>(R.id.et_group_name)
                            .setTextWithoutWatcher(name)
                    }
                }
        })

        // An empty or null list clears the rows. The hint joins usernames, so members "u1" and
        // "u2" give the hint "u1, u2" while the name is empty.
        viewModel.chatUsers.observe(viewLifecycleOwner, Observer { users ->
            usersController.users = users.orEmpty()
            requireView().findViewById<EditText>(R.id.et_group_name).hint =
                users.orEmpty().joinToString(", ") { it.username }
        })

        // The controller gets the admin. The end conversation option is shown only when an admin
        // exists and is our own user.
        viewModel.admin.observe(viewLifecycleOwner, Observer { admin ->
            usersController.admin = admin
            requireView().findViewById<TextView>(R.id.tv_end_conversation_room)
                .setToVisibility(admin != null && admin.isOurOwnUser)
        })

        // The switch is set only when its state differs from the view model's, which avoids
        // redundant writes.
        viewModel.isNotificationsMuted.observe(viewLifecycleOwner, Observer { isMuted ->
            isMuted
                .let {
                    if (it != requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked) {
                        requireView().findViewById<SwitchCompat>(R.id.sw_mute)
                            .isChecked = it
                    }
                }
        })

        // Shows or hides the shared loading dialog while the room is being deleted.
        viewModel.isDeletingChatRoom.observe(viewLifecycleOwner, Observer { isDeletingChatRoom ->
            if (isDeletingChatRoom) {
                loadingDialog.show()
            } else {
                loadingDialog.hide()
            }
        })

        // Same shared dialog, driven by the leave flow.
        viewModel.isLeavingChatRoom
            .observe(viewLifecycleOwner, Observer { isLeavingChatRoom ->
                if (isLeavingChatRoom) {
                    loadingDialog.show()
                } else {
                    loadingDialog.hide()
                }
            })

        // A separate inline loading view is used for edits, not the shared dialog.
        viewModel.isEditChatRoomLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().findViewById<LoadingView>(R.id.lv_loading)
                .setToVisibility(isLoading)
        })

        // Users whose removal is in progress; null becomes an empty set for the controller.
        viewModel.usersBeingRemovedLoading.observe(viewLifecycleOwner, Observer {
            usersController.usersBeingRemovedLoading = it.orEmpty()
        })

        // Attaches the controller as the list's adapter and builds its first models.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_members)
            .setControllerAndBuildModels(usersController)

        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }

        requireView().findViewById<Button>(R.id.btn_done).setOnClickListener {
            viewModel.doneClicked()
        }

        // Tapping the label toggles mute the same way as the switch does.
        requireView().findViewById<TextView>(R.id.tv_mute_chat_room).setOnClickListener {
            viewModel.muteUnmuteNotifications()
        }

        // SwitchCompat toggles itself before its click listener runs, so this flips it back. The
        // switch then keeps its old state until isNotificationsMuted reports the new one.
        requireView().findViewById<SwitchCompat>(R.id.sw_mute).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked =
                !requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked
            viewModel.muteUnmuteNotifications()
        }

        requireView().findViewById<TextView>(R.id.tv_end_conversation_room).setOnClickListener {
            viewModel.deleteChatRoomClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_leave_chat_room).setOnClickListener {
            viewModel.leaveChatRoomClicked()
        }
    }

    /**
     * Cancel only dismisses; the positive button asks the view model to delete the room.
     */
    private fun showEndChatRoomConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.chatroom_details_end_group_popup_title)
            .setMessage(getString(R.string.chatroom_details_end_group_popup_message))
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.chatroom_details_end_group_popup_confirm_option) { _, _ ->
                viewModel.deleteChatRoomConfirmed()
            }
            .show()
    }

    /**
     * Cancel only dismisses; the positive button confirms leaving the room.
     */
    private fun showLeaveChatRoomConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.chatroom_details_leave_group_popup_title)
            .setMessage(R.string.chatroom_details_leave_group_popup_message)
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.chatroom_details_leave_group_popup_confirm_option) { _, _ ->
                viewModel.leaveChatRoomConfirmed()
            }
            .show()
    }

    /**
     * The message is formatted with the member's username. Confirming removes that user through
     * the view model.
     */
    private fun showRemoveUserFromChatRoomConfirmationDialog(user: User) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.chatroom_details_remove_member_popup_title)
            .setMessage(
                getString(
                    R.string.chatroom_details_remove_member_popup_message,
                    user.username
                )
            )
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.generic_confirm) { _, _ ->
                viewModel.removeUserFromGroupConfirmed(user)
            }
            .show()
    }

    /**
     * With read storage permission, it opens the image picker. If no app handles ACTION_PICK, or
     * the fragment has no activity, nothing happens. Without the permission, it asks for it, and
     * permissionsCallback retries this method once the permission is granted.
     */
    private fun launchGalleryPicker() {
        if (EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val packageManager = activity?.packageManager
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                startActivityForResult(
                    intent,
                    RC_GALLERY_PHOTO_PICKER
                )
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.errorcode_storage_permission_denied),
                RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Passes the framework result to EasyPermissions, which calls permissionsCallback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            permissionsCallback
        )
    }

    /**
     * Only a grant for the storage request code reopens the gallery; denials and other codes are
     * ignored.
     */
    private val permissionsCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(
            requestCode: Int,
            perms: List<String?>
        ) {
            if (requestCode == RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE) {
                launchGalleryPicker()
            }
        }

        override fun onPermissionsDenied(
            requestCode: Int,
            perms: List<String?>
        ) {
            // Do nothing
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            // Do nothing
        }
    }

    /**
     * Runs only when an app can handle image capture. The photo file's content uri comes from
     * FileProvider, using the authority in a string resource. The uri is passed as EXTRA_OUTPUT
     * and stored in currentPhotoContentUri, because the camera writes the photo there rather than
     * returning it in the result intent.
     */
    private fun launchCameraPicker() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // An IOException leaves photoFile null, so the camera is not launched and the failure
            // is reported to the view model.
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                viewModel.picturePickerFailed(ex)
                null
            }

            photoFile?.also {
                currentPhotoContentUri =
                    FileProvider.getUriForFile(
                        requireContext(),
                        getString(R.string.fileprovider_uri),
                        it
                    )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoContentUri)
                startActivityForResult(intent, RC_CAMERA_PHOTO_PICKER)
            }
        }
    }

    /**
     * The name is "JPEG_" plus a seconds-precision timestamp. createTempFile adds extra characters
     * and ".jpg" to keep it unique. If getExternalFilesDir returns null, createTempFile uses the
     * default temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * The crop output goes to a cache file named with the current milliseconds. The crop starts
     * square but can be resized freely, and the result is capped at 640 by 640 pixels. The result
     * comes back to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun cropPhoto(sourceUri: Uri) {
        val photoFile = File(
            requireContext().cacheDir,
            "photo_${DateTime.now().millis}.jpg"
        )
        photoFile.deleteOnExit()

        val uCrop = UCrop.of(
            sourceUri,
            Uri.fromFile(photoFile)
        )
            .withAspectRatio(1f, 1f)

        val options = UCrop.Options()
        // Sets UCrop's allowed gestures, one for each of its tabs.
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE,
            UCropActivity.ALL
        )
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.setToolbarWidgetColor(Color.WHITE)
        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.withMaxResultSize(640, 640)
        uCrop.withOptions(options)

        uCrop.start(requireActivity(), this, UCrop.REQUEST_CROP)
    }

    /**
     * Dispatches on the request code. Each flow acts only on RESULT_OK, so a cancelled camera,
     * gallery or crop changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null cropped uri is ignored; otherwise it is wrapped and given to the view
                    // model as the new picture.
                    val resultUri = UCrop.getOutput(data!!)
                    if (resultUri != null) {
                        viewModel.picturePicked(UriWrapper(resultUri))
                    }
                }
            }
            // The photo is read from currentPhotoContentUri, not from data. If that uri is null,
            // the result is ignored. A failure while starting the crop is logged and reported to
            // the view model.
            RC_CAMERA_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        currentPhotoContentUri?.let {
                            cropPhoto(it)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.picturePickerFailed(e)
                    }
                }
            }
            // The picked image uri is in data.data. If the intent or its data is missing, the
            // NullPointerException is caught, logged and reported like any other failure.
            RC_GALLERY_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        cropPhoto(data?.data!!)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        viewModel.picturePickerFailed(e)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The three request codes are distinct, so activity results and permission results can be told
     * apart; cropping uses UCrop's own request code.
     */
    companion object {
        const val RC_GALLERY_PHOTO_PICKER = 1000
        const val RC_CAMERA_PHOTO_PICKER = 1001
        const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1002
        /**
         * Bundle key for the pending camera uri.
         */
        private const val KEY_CURRENT_PHOTO_CONTENT_URI = "current_photo_content_uri"
    }
}
