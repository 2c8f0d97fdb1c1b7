/*
 * Runs one chat room screen. It builds ChatRoomViewModel from args.chatRoom and injected
 * dependencies, observes the view model's LiveData to draw the message list, header, input bar,
 * typing label, selected place and selected pictures, and sends clicks, text edits and scroll
 * events back to the view model. ViewInstructions arrive on viewModel.navigation and become
 * NavController calls, the gallery picker or the camera intent. Bottom sheet choices come back
 * through activity-scoped callback view models, and picker or camera results through
 * onActivityResult. Observers are registered in onActivityCreated, while active-room status, back
 * handling and soft input mode are switched on in onStart and off in onStop.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.content.MimeTypeFilter
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatRoomType
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.chatroom_fragment.view.*
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

/**
 * Every view is reached through Kotlin synthetic accessors on requireView(), which throws when
 * there is no view, so these accesses only work between onCreateView and onDestroyView.
 */
class ChatRoomFragment : NavDestinationFragment(R.id.chatRoomFragment, false) {

    /**
     * The request codes tell results apart in onActivityResult, and the string constants are
     * Bundle keys used by onSaveInstanceState and onActivityCreated.
     */
    companion object {
        /**
         * Passed to startActivityForResult by launchPhotoPicker and matched in onActivityResult.
         */
        const val RC_PHOTO_PICKER =
            1234
        /**
         * Passed to startActivityForResult by dispatchTakePictureIntent and matched in
         * onActivityResult.
         */
        const val RC_IMAGE_CAPTURE =
            1235
        const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE =
            1236
        /**
         * Bundle key for currentPhotoContentUri.
         */
        const val CURRENT_PHOTO_URI =
            "CURRENT_PHOTO_URI"
        /**
         * Bundle key that holds currentPhotoFileUri, which is a file Uri rather than a path
         * string.
         */
        const val CURRENT_PHOTO_PATH =
            "CURRENT_PHOTO_PATH"
        /**
         * Bundle key for the first entry of viewModel.selectedPlaces; only that one place is
         * saved.
         */
        const val CURRENT_SELECTED_PLACE =
            "CURRENT_SELECTED_PLACE"
        /**
         * Bundle key for viewModel.selectedPictures, saved as a Parcelable array of Uris.
         */
        const val CURRENT_SELECTED_PICTURES =
            "CURRENT_SELECTED_PICTURES"
    }

    /**
     * Supplies chatRoom to the view model factory below.
     */
    private val args: ChatRoomFragmentArgs by navArgs()
    /**
     * FileProvider content Uri of the file the camera app writes into. It is set just before the
     * camera intent starts and read when RC_IMAGE_CAPTURE returns. It goes into the instance state
     * Bundle so it survives if the fragment is recreated while the camera app is in front.
     */
    private var currentPhotoContentUri: Uri? = null
    /**
     * file Uri of the same temporary file as currentPhotoContentUri, saved and restored along with
     * it.
     */
    private var currentPhotoFileUri: Uri? = null

    /**
     * The factory lambda runs only when viewModel is first read, so requireContext() inside it
     * needs the fragment to be attached by then. viewModels scopes the instance to this fragment,
     * so it outlives a configuration change.
     */
    internal val viewModel by viewModels<ChatRoomViewModel> {
        val chatRoom = args.chatRoom
        val resourceProvider =
            Injection.provideResourceProvider(requireContext())
        val chatRepository =
            Injection.provideChatRepository(requireContext())
        val userRelationRepository =
            Injection.provideUserRelationRepository(requireContext())
        val imageCropHelper =
            Injection.provideImageCropHelper(requireContext())
        val chatRoomManager =
            Injection.provideChatRoomManager(requireContext())
        val chatUsersOnlineStatusManager =
            Injection.provideChatUsersOnlineStatusManager(requireContext())
        ChatRoomViewModel.Factory(
            chatRoom,
            resourceProvider,
            chatRepository,
            userRelationRepository,
            imageCropHelper,
            chatRoomManager,
            chatUsersOnlineStatusManager
        )
    }

    /**
     * Scoped to the activity through ownerProducer, so every fragment of this activity that asks
     * for this class gets the same instance. Its result LiveData is how an AttachmentOptions
     * choice reaches this fragment. NewInstanceFactory builds it through its no-argument
     * constructor.
     */
    private val attachmentOptionsDialogResultCallback by viewModels<AttachmentOptionsDialogResultCallback>(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Activity-scoped in the same way, and carries the ChatMessageOptions chosen for a message
     * back to the observer in onActivityCreated.
     */
    private val chatMessageOptionsDialogResultCallback by viewModels<ChatMessageOptionsDialogResultCallback>(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Epoxy controller for rv_chat_messages. Its click callbacks are bound view model method
     * references, so list clicks go straight to the view model. unsynchronizedLazy builds it once
     * on first use; it is a field of the fragment and lives longer than any single view.
     */
    internal val controller: ChatMessagesController by unsynchronizedLazy {
        val resourceProvider =
            Injection.provideResourceProvider(requireContext())
        ChatMessagesController(
            resourceProvider,
            viewModel::pictureMessageClicked,
            viewModel::placeClicked,
            TextLongPressHandler(viewModel)
        )
    }

    /**
     * Drives rv_pictures. Its galleryPictures are replaced every time selectedPictures emits.
     */
    private val selectedImagesController: SelectedPicturesController by unsynchronizedLazy {
        SelectedPicturesController(
            AttachViewCameraHandler(viewModel),
            AttachViewGalleryHandler(viewModel),
            RemovePictureHandler(viewModel)
        )
    }

    /**
     * Shows the attachments of one message in rv_message_pictures. A list is submitted on
     * ShowChatMessagePicturesList and cleared when isMessagesPicturesVisible turns false.
     */
    private val picturesAdapter: PicturesAdapter by unsynchronizedLazy {
        PicturesAdapter(
            viewModel::pictureClicked
        )
    }

    /**
     * Enabled from creation. It is added in onStart and removed in onStop, so back presses go to
     * viewModel.backClicked only while the fragment is started. The fragment pops the back stack
     * only in the NavigateBack branch below.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.backClicked()
            }
        }
    }

    /**
     * Built with viewLifecycleOwner, so its first use must come while a view exists. The
     * isDeletingChatMessage observer uses it.
     */
    private val progressDialog by unsynchronizedLazy {
        DialogUtils.createLoadingDialog(
            viewLifecycleOwner,
            requireContext()
        )
    }

    /**
     * Loaded once and reused every time the unread badge is animated. The interpolator is set on
     * the loaded Animation before its first use.
     */
    private val expandAnimation: Animation by unsynchronizedLazy {
        AnimationUtils.loadAnimation(context, R.anim.expand_in).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * True only while the last scroll state reported was SCROLL_STATE_DRAGGING. onScrolled uses it
     * so that programmatic scrolls and settling flings are not reported as user scrolls.
     */
    private var isUserDraggingScroll: Boolean = false

    /**
     * Held so that onDestroyView can remove exactly this listener from controller. The controller
     * outlives the view, and a new listener is added each time onActivityCreated runs.
     */
    private var modelBuildListener: OnModelBuildFinishedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.chatroom_fragment,
            container,
            false
        )
    }

    /**
     * The saved place and pictures are pushed into the view model before any observer is
     * registered. After process death the view model is new and this repopulates it. After a
     * configuration change the view model kept them, and the same values are set again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getParcelable gives null when the key is missing or a null was saved; the let then
        // leaves the field unchanged.
        savedInstanceState?.getParcelable<Uri>(CURRENT_PHOTO_URI)?.let {
            currentPhotoContentUri = it
        }

        savedInstanceState?.getParcelable<Uri>(CURRENT_PHOTO_PATH)?.let {
            currentPhotoFileUri = it
        }

        savedInstanceState?.getParcelable<Place>(CURRENT_SELECTED_PLACE)?.let {
            viewModel.placeSelected(it)
        }

        // mapNotNull with as? drops any element that is not a Uri. An empty saved array still
        // calls picturesSelected with an empty list.
        savedInstanceState?.getParcelableArray(CURRENT_SELECTED_PICTURES)?.let { parcelables ->
            val uris = parcelables.mapNotNull { parcelable ->
                parcelable as? Uri
            }
            viewModel.picturesSelected(uris)
        }

        // Message list state is rendered by ChatListStateObserver, which receives this fragment.
        viewModel.chatMessagesState.observe(viewLifecycleOwner, ChatListStateObserver(this))

        // Each ViewInstructions value maps to one navigation call or local action. Calling
        // exhaustive on the result makes this when an expression.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver { instruction ->
                when (instruction) {
                    is ChatRoomContract.ViewInstructions.NavigateBack -> {
                        // The keyboard is hidden through a view of this layout before navigateUp,
                        // while that view still exists.
                        ImeUtils.hideIme(requireView().cl_input_options)
                        navController.navigateUp()
                        // Ends the branch with Unit instead of navigateUp's Boolean, matching the
                        // other branches.
                        Unit
                    }
                    is ChatRoomContract.ViewInstructions.ShowPlaceDetails ->
                        navController.navigate(
                            ChatRoomFragmentDirections.actionChatRoomFragmentToPlaceDetailsFragment(
                                instruction.place
                            )
                        )
                    is ChatRoomContract.ViewInstructions.ShowUserDetails ->
                        navController.navigate(
                            ChatRoomFragmentDirections.actionChatRoomFragmentToUserDetailsFragment(
                                instruction.userWithRelation
                            )
                        )
                    is ChatRoomContract.ViewInstructions.ShowAttachView ->
                        navController.navigate(
                            ChatRoomFragmentDirections.actionChatRoomFragmentToAttachmentOptionsDialogBottomSheet()
                        )
                    is ChatRoomContract.ViewInstructions.ShowAttachFromGalleryView ->
                        launchPhotoPicker()
                    is ChatRoomContract.ViewInstructions.ShowAttachFromCameraView ->
                        dispatchTakePictureIntent()
                    is ChatRoomContract.ViewInstructions.NavigateToMap ->
                        navController.navigate(
                            ChatRoomFragmentDirections.actionChatRoomFragmentToMapFragment(null, null)
                        )
                    is ChatRoomContract.ViewInstructions.NavigateToChatRoomSettings ->
                        if (instruction.chatRoom.type == ChatRoomType.GROUP) {
                            // GROUP rooms open the group settings screen. Every other ChatRoomType
                            // opens the plain settings screen.
                            navController.navigate(
                                ChatRoomFragmentDirections.actionChatRoomFragmentToChatRoomGroupSettingsFragment(
                                    instruction.chatRoom
                                )
                            )
                        } else {
                            navController.navigate(
                                ChatRoomFragmentDirections.actionChatRoomFragmentToChatRoomSettingsFragment(
                                    instruction.chatRoom
                                )
                            )
                        }
                    is ChatRoomContract.ViewInstructions.ShowChatMessagePicturesList ->
                        picturesAdapter.submitList(instruction.chatMessage.attachments)
                    is ChatRoomContract.ViewInstructions.NavigateToPictureDetails ->
                        navController.navigate(
                            ChatRoomFragmentDirections.actionChatRoomFragmentToChatPhotoDetailsFragment(
                                instruction.picture
                            )
                        )
                    is ChatRoomContract.ViewInstructions.ShowChatMessageOptions ->
                        navController.navigate(
                            ChatRoomFragmentDirections.actionChatRoomFragmentToChatMessageOptionsDialogBottomSheet(
                                instruction.chatMessage
                            )
                        )
                }.exhaustive
            }
        )

        // Maps the chosen AttachmentOptions to the matching view model call. Any other value is
        // ignored.
        attachmentOptionsDialogResultCallback.result.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it == AttachmentOptionsDialogBottomSheet.AttachmentOptions.Camera) {
                    viewModel.attachViewCameraClicked()
                } else if (it == AttachmentOptionsDialogBottomSheet.AttachmentOptions.Gallery) {
                    viewModel.attachViewGalleryClicked()
                } else if (it == AttachmentOptionsDialogBottomSheet.AttachmentOptions.Place) {
                    viewModel.attachViewPlaceClicked()
                }
            }
        )

        chatMessageOptionsDialogResultCallback.result.observe(
            viewLifecycleOwner,
            EventObserver {
                // For a ShowDetails choice, a picture message with more than one attachment opens
                // its first picture. For example, with 3 attachments pictureClicked receives
                // attachments[0]. With one or no attachments the whole message goes to
                // pictureMessageClicked. Place messages open the place, and any other ChatMessage
                // type does nothing, since this when is a statement.
                if (it is ChatMessageOptionsDialogBottomSheet.ChatMessageOptions.ShowDetails) {
                    when (val message = it.chatMessage) {
                        is ChatMessage.Picture -> {
                            if (message.attachments.size > 1) {
                                viewModel.pictureClicked(message.attachments.first())
                            } else {
                                viewModel.pictureMessageClicked(message)
                            }
                        }
                        is ChatMessage.Place -> {
                            viewModel.placeClicked(message)
                        }
                    }
                } else if (it is ChatMessageOptionsDialogBottomSheet.ChatMessageOptions.CopyMessageText) {
                    // Needs a message whose text is non-null. The !! throws NullPointerException
                    // when it is null.
                    copyLinkToClipBoard(it.chatMessage.message!!)
                } else if (it is ChatMessageOptionsDialogBottomSheet.ChatMessageOptions.DeleteMessage) {
                    viewModel.deleteMessage(it.chatMessage)
                }
            }
        )

        // Null errors are skipped. Each non-null error is shown once as a long Snackbar anchored
        // on top_parent.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                error?.let {
                    Snackbar.make(
                        requireView().top_parent,
                        getErrorMessage(it),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        )

        // This local flag is shared by the isStuckToBottom and unreadMessagesCount observers and
        // by modelBuildListener. It starts as true until the view model emits.
        var isStuckToBottom = true
        viewModel.isStuckToBottom.observe(
            viewLifecycleOwner,
            Observer { isStuckToBottomValue ->
                isStuckToBottom = isStuckToBottomValue
                // While stuck, the unread badge is hidden and the list jumps to position 0. The
                // reversed LinearLayoutManager draws position 0 at the bottom.
                if (isStuckToBottom) {
                    requireView().fl_unread_messages_count.visibility = View.INVISIBLE
                    requireView().rv_chat_messages.scrollToPosition(0)
                    requireView().btn_go_to_start.hide()
                } else {
                    requireView().btn_go_to_start.show()
                }
            }
        )

        // The badge is shown only when there are unread messages and the list is not stuck to the
        // bottom. The animation restarts only when the new number differs from the text shown now,
        // which is updated at the end of this observer. For example, with "3" shown, a count of 4
        // animates and a second 4 does not.
        viewModel.unreadMessagesCount.observe(
            viewLifecycleOwner,
            Observer { unreadMessagesCount ->
                if (unreadMessagesCount > 0 && !isStuckToBottom) {
                    if (requireView().tv_unread_messages_count.text != unreadMessagesCount.toString()) {
                        requireView().fl_unread_messages_count.visibility = View.VISIBLE
                        requireView().fl_unread_messages_count.animation?.cancel()
                        requireView().fl_unread_messages_count.startAnimation(expandAnimation)
                    }
                }
                // A zero count hides the badge whether or not the list is stuck.
                if (unreadMessagesCount == 0) {
                    requireView().fl_unread_messages_count.visibility = View.INVISIBLE
                }
                // The displayed text is capped. For example, 7 shows "7", 99 shows "99" and 120
                // shows "+99".
                requireView().tv_unread_messages_count.text =
                    if (unreadMessagesCount < 100) unreadMessagesCount.toString() else "+99"
            }
        )

        // The input-disabled alert group is visible exactly when message input is disabled.
        viewModel.isMessageInputEnabled.observe(
            viewLifecycleOwner,
            Observer { isMessageInputEnabled ->
                requireView().group_input_disabled_alert.setToVisibility(!isMessageInputEnabled)
            }
        )

        // A non-null username is formatted into the not-friends label. A null username clears the
        // alert text.
        viewModel.isPrivateAndUserIsNotOurFriendLabelShowing.observe(
            viewLifecycleOwner,
            Observer { username ->
                requireView().tv_input_disabled_alert.text =
                    if (username != null) getString(R.string.chatroom_not_friends_conversation_label, username) else null
            }
        )

        // The same room picture feeds both the list controller and the header avatars.
        viewModel.roomPicture.observe(
            viewLifecycleOwner,
            Observer { roomPicture ->
                controller.roomPicture = roomPicture
                requireView().chat_avatars_view.avatars = roomPicture
            }
        )

        viewModel.roomTitle.observe(
            viewLifecycleOwner,
            Observer { roomTitle ->
                controller.roomTitle = roomTitle
                requireView().tv_chat_user_name.text = roomTitle.title
                // A 0 resource id means no drawable, so the verified icon appears at the end of
                // the title only for verified rooms.
                val claimedDrawable =
                    if (roomTitle.isVerified) R.drawable.ic_user_verified_small else 0
                requireView().tv_chat_user_name.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    claimedDrawable,
                    0
                )
            }
        )

        viewModel.roomDescription.observe(
            viewLifecycleOwner,
            Observer { roomDescription ->
                requireView().tv_identifier.text = roomDescription
            }
        )

        // A null online status counts as offline.
        viewModel.isUserOnline.observe(
            viewLifecycleOwner,
            Observer { roomDescription ->
                requireView().chat_avatars_view.isOnline = roomDescription == true
            }
        )

        // Only the first selected place is shown. beginDelayedTransition animates the share card
        // as it appears or disappears.
        viewModel.selectedPlaces.mapLives { it.firstOrNull() }.observe(
            viewLifecycleOwner,
            Observer { place ->
                TransitionManager.beginDelayedTransition(requireView().top_parent)
                requireView().cv_share_place.setToVisibility(place != null)
                GlideApp.with(this@ChatRoomFragment)
                    .load(place?.imageUrl)
                    .into(requireView().iv_place_image)

                // A null mainType, as when no place is selected, falls back to the restaurant
                // marker.
                requireView().iv_place_type.setImageResource(
                    when (place?.mainType) {
                        PlacePrimaryType.EAT -> R.drawable.ic_map_marker_restaurant_black
                        PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                        PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                        null -> R.drawable.ic_map_marker_restaurant_black
                    }
                )

                // The claimed icon shows for any b2bPlan other than UNCLAIMED, and never when
                // place is null.
                val claimedDrawable =
                    if (place != null && place.b2bPlan != PlaceB2bPlan.UNCLAIMED) R.drawable.ic_claimed else 0
                requireView().tv_place_name.text = place?.name
                requireView().tv_place_name.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    claimedDrawable,
                    0
                )

                requireView().tv_place_address.text = place?.address
            }
        )

        // A transition starts only when rv_pictures is about to change visibility: hidden to
        // non-empty, or visible to empty. When the list is emptied, excludeTarget keeps
        // rv_pictures itself out of the animation. When it appears, rv_pictures is animated too.
        viewModel.selectedPictures.observe(
            viewLifecycleOwner,
            Observer { pictures ->
                if (requireView().rv_pictures.visibility == View.GONE && pictures.isNotEmpty() ||
                    requireView().rv_pictures.visibility == View.VISIBLE && pictures.isEmpty()
                ) {
                    TransitionManager.beginDelayedTransition(
                        requireView().top_parent,
                        AutoTransition().apply {
                            excludeTarget(
                                requireView().rv_pictures,
                                pictures.isEmpty()
                            )
                        }
                    )
                }
                requireView().rv_pictures.setToVisibility(pictures.isNotEmpty())
                // A selection of more than 15 pictures, for example 16, puts the exceeded-limit
                // text into tv_input_disabled_alert.
                if (pictures.size > 15) {
                    requireView().tv_input_disabled_alert.setText(R.string.chat_attachment_photo_exceeded_label)
                }
                // The controller receives the new list after the visibility change has been set
                // up.
                selectedImagesController.galleryPictures = pictures
            }
        )

        viewModel.isAttachEnabled.observe(
            viewLifecycleOwner,
            Observer { isAttachEnabled ->
                requireView().btn_attach.isEnabled = isAttachEnabled
            }
        )

        // setText is skipped when the field already holds the same text. setText fires the
        // AfterTextWatcher, which calls messageInputChanged, which can emit messageInput again,
        // and it also moves the cursor. The comparison stops that loop.
        viewModel.messageInput.observe(
            viewLifecycleOwner,
            Observer { messageInput ->
                if (messageInput != requireView().et_message.text.toString()) {
                    requireView().et_message.setText(messageInput)
                }
            }
        )

        viewModel.isSendButtonEnabled.observe(
            viewLifecycleOwner,
            Observer { isSendButtonEnabled ->
                requireView().btn_send.isEnabled = isSendButtonEnabled
            }
        )

        // While a message is sending, the loader shows and the send button becomes INVISIBLE, not
        // GONE, so it keeps its space in the layout.
        viewModel.isSendingMessage.observe(
            viewLifecycleOwner,
            Observer { isSendingMessage ->
                requireView().lv_loading_send_message.setToVisibility(isSendingMessage)
                requireView().btn_send.visibility =
                    if (isSendingMessage) View.INVISIBLE else View.VISIBLE
            }
        )

        // With one typing user, the label shows that user's name, a verified icon if any, and the
        // singular suffix. With several, the count is formatted into the first plural string, for
        // example 3 into chatroom_incoming_messages_are_typing_1, the icon is cleared and the
        // plural suffix is used. An empty list only hides the label and leaves its old texts in
        // place.
        viewModel.typingUsers.observe(
            viewLifecycleOwner,
            Observer { typingUsers ->
                requireView().include_user_is_typing_label.setToVisibility(typingUsers.isNotEmpty())
                if (typingUsers.isNotEmpty()) {
                    requireView().cav_typing_avatar.avatars = typingUsers.map { it.avatarUrl }
                    if (typingUsers.size == 1) {
                        val user = typingUsers.first()
                        requireView().tv_typing_chat_user_name.text = user.username
                        val claimedDrawable =
                            if (user.isVerified) R.drawable.ic_user_verified_small else 0
                        requireView().tv_typing_chat_user_name.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            claimedDrawable,
                            0
                        )
                        requireView().tv_typing_chat_user_name_suffix.setText(
                            R.string.chatroom_incoming_message_is_typing
                        )
                    } else {
                        requireView().tv_typing_chat_user_name.text = getString(
                            R.string.chatroom_incoming_messages_are_typing_1,
                            typingUsers.size
                        )
                        requireView().tv_typing_chat_user_name.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        requireView().tv_typing_chat_user_name_suffix.setText(
                            R.string.chatroom_incoming_messages_are_typing_2
                        )
                    }
                }
            }
        )

        // Hiding also empties picturesAdapter. Showing keeps whatever list
        // ShowChatMessagePicturesList submitted.
        viewModel.isMessagesPicturesVisible.observe(
            viewLifecycleOwner,
            Observer { isMessagesPicturesVisible ->
                TransitionManager.beginDelayedTransition(requireView().top_parent)
                if (!isMessagesPicturesVisible) {
                    picturesAdapter.submitList(emptyList())
                }
                requireView().rv_message_pictures.setToVisibility(isMessagesPicturesVisible)
            }
        )

        // hide() is used rather than dismiss(), so the same lazily built dialog is shown again on
        // the next deletion.
        viewModel.isDeletingChatMessage.observe(
            viewLifecycleOwner,
            Observer { isDeletingChatMessage ->
                if (isDeletingChatMessage) progressDialog.show() else progressDialog.hide()
            }
        )

        // After every Epoxy model build, while the list is stuck to the bottom, the view model is
        // told the list is at its beginning. The listener is kept so that onDestroyView can remove
        // it.
        modelBuildListener = OnModelBuildFinishedListener { _ ->
            if (isStuckToBottom) {
                viewModel.listScrolledToBeginning()
            }
        }.also { controller.addModelBuildListener(it) }

        initializeView()
    }

    /**
     * addCallback is called without a LifecycleOwner, so the callback stays registered until
     * onStop removes it. SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens,
     * which keeps the input bar visible. onStop reverses all three steps.
     */
    override fun onStart() {
        super.onStart()
        viewModel.setAsActiveChatRoom()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun initializeView() {
        // reverseLayout is true, so position 0 sits at the bottom and the list grows upward.
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)

        requireView().rv_message_pictures.adapter = picturesAdapter

        requireView().rv_chat_messages.layoutManager = manager
        requireView().rv_chat_messages.setController(controller)
        // Asks the controller to build its models after a 500 ms delay instead of right away.
        controller.requestDelayedModelBuild(500)
        // Only one branch reaches the view model: the list is idle and position 0 is fully
        // visible, so the user has returned to the bottom. The other branches only log.
        requireView().rv_chat_messages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                Timber.d("onScrollStateChanged: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    manager.findFirstCompletelyVisibleItemPosition() == 0
                ) {
                    Timber.d("onScrollStateChanged: SCROLL_TO_BEGINNING")
                    viewModel.listScrolledToBeginning()
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Timber.d("onScrollStateChanged: SCROLL_STATE_DRAGGING")
                } else {
                    if (manager.findFirstCompletelyVisibleItemPosition() != 0) {
                        Timber.d("onScrollStateChanged: SCROLL_STATE_DRAGGING")
                    }
                }
                // Set after the checks, so the onScrolled calls that follow see whether the user
                // is dragging now.
                isUserDraggingScroll = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            // onScrolled also fires for programmatic scrolls such as scrollToPosition(0). The
            // dragging flag limits the report to user drags that leave position 0 out of full
            // view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isUserDraggingScroll && manager.findFirstCompletelyVisibleItemPosition() != 0) {
                    viewModel.listScrolledByUser()
                }
            }
        })
        // Unlike the message list, the picture strip gets its controller and builds its models at
        // once.
        requireView().rv_pictures.setControllerAndBuildModels(selectedImagesController)
        requireView().btn_go_to_start.setOnClickListener { viewModel.goToStartClicked() }
        requireView().fl_ic_back.setOnClickListener { viewModel.backClicked() }
        requireView().btn_info.setOnClickListener { viewModel.navigateToChatRoomSettings() }
        requireView().btn_attach.setOnClickListener {
            viewModel.attachClicked()
        }

        requireView().btn_send.setOnClickListener {
            viewModel.sendMessageClicked()
        }

        requireView().ib_close_place.setOnClickListener {
            viewModel.closePlaceClicked()
        }

        // Every text change is sent to the view model, including those made by the messageInput
        // observer's setText.
        requireView().et_message.addTextChangedListener(
            AfterTextWatcher {
                viewModel.messageInputChanged(it.toString())
            }
        )
        requireView().chat_avatars_view.setOnClickListener {
            viewModel.userAvatarClicked()
        }
    }

    /**
     * "message text" is the clip's label. If the ClipboardManager service is null, nothing is
     * copied.
     */
    private fun copyLinkToClipBoard(text: String) {
        requireContext().getSystemService<ClipboardManager>().let {
            it?.setPrimaryClip(ClipData.newPlainText("message text", text))
        }
    }

    private fun launchPhotoPicker() {
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            setTypeAndNormalize("image/*")
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            action = Intent.ACTION_GET_CONTENT
            activity?.packageManager?.let { packageManager ->
                if (resolveActivity(packageManager) != null) {
                    // The picker starts only if some activity resolves the intent. Otherwise
                    // nothing happens.
                    startActivityForResult(this, RC_PHOTO_PICKER)
                }
            }
        }
    }

    /**
     * Nothing is launched when no camera activity resolves or when createImageFile throws
     * IOException. Both photo Uris are set before the intent starts, so onActivityResult and
     * onSaveInstanceState can read them.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }

                photoFile?.apply {
                    // The authority comes from the fileprovider_uri string resource. The camera
                    // app writes the image through this content Uri, given as EXTRA_OUTPUT.
                    currentPhotoContentUri = FileProvider.getUriForFile(
                        requireContext(),
                        getString(R.string.fileprovider_uri),
                        this
                    )

                    currentPhotoFileUri = Uri.fromFile(this)

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoContentUri)

                    startActivityForResult(takePictureIntent, RC_IMAGE_CAPTURE)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RC_PHOTO_PICKER reads either one Uri from data.data or several from clipData.
        // RC_IMAGE_CAPTURE reads the Uri saved before launch. Unknown codes go to the superclass.
        when (requestCode) {
            RC_PHOTO_PICKER ->
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data?.data != null) {
                            if (MimeTypeFilter.matches(
                                    requireContext().contentResolver.getType(data.data!!),
                                    "image/*"
                                )
                            ) {
                                viewModel.picturesSelected(listOf(data.data!!))
                            } else {
                                viewModel.wrongPictureSelectedType()
                            }
                        } else if (data?.clipData != null) {
                            // Collects one Uri per clip item. For example, 3 items give the Uris
                            // at indexes 0, 1 and 2.
                            val selectedImagesUrls: List<Uri> = (0 until data.clipData!!.itemCount).map {
                                val clipData = data.clipData!!
                                clipData.getItemAt(it).uri
                            }
                            // One non-image rejects the whole selection. For example, two images
                            // and one video lead to wrongPictureSelectedType, and no pictures are
                            // selected.
                            val isAnyImageWrongMimeType = selectedImagesUrls.any {
                                !MimeTypeFilter.matches(requireContext().contentResolver.getType(it), "image/*")
                            }
                            if (isAnyImageWrongMimeType) {
                                viewModel.wrongPictureSelectedType()
                            } else {
                                viewModel.picturesSelected(selectedImagesUrls)
                            }
                        } else {
                            // A result with neither data nor clipData selects an empty list.
                            viewModel.picturesSelected(emptyList())
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the result is recorded to Crashlytics and
                        // the selection is dropped.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            RC_IMAGE_CAPTURE ->
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to EXTRA_OUTPUT, so the returned Intent is not read. The
                    // content Uri set before launch, possibly restored from the Bundle, is
                    // selected instead.
                    currentPhotoContentUri?.let {
                        viewModel.picturesSelected(listOf(it))
                    }
                }
            UCrop.REQUEST_CROP ->
                if (resultCode == Activity.RESULT_OK) {
                    UCrop.getOutput(data!!)
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null values are written as null, and onActivityCreated skips them through its let calls.
        outState.putParcelable(CURRENT_PHOTO_URI, currentPhotoContentUri)
        outState.putParcelable(CURRENT_PHOTO_PATH, currentPhotoFileUri)
        // Only the first selected place is kept, which matches what the selectedPlaces observer
        // shows.
        outState.putParcelable(CURRENT_SELECTED_PLACE, viewModel.selectedPlaces.value?.firstOrNull())
        // The array is null when selectedPictures has no value yet.
        outState.putParcelableArray(
            CURRENT_SELECTED_PICTURES,
            viewModel.selectedPictures.value?.toTypedArray()
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Reverses onStart: the room is no longer active, back presses stop reaching the view
        // model, and the window goes back to SOFT_INPUT_ADJUST_PAN.
        viewModel.clearActiveChatRoom()
        backPressedCallback.remove()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onDestroyView() {
        // The controller and adapters are fragment fields that outlive the view. Removing the
        // listener and detaching the adapters keeps them from holding the destroyed views.
        modelBuildListener?.let { controller.removeModelBuildListener(it) }
        modelBuildListener = null
        requireView().rv_message_pictures.adapter = null
        requireView().rv_chat_messages.adapter = null
        requireView().rv_pictures.adapter = null
        super.onDestroyView()
        requireView().tv_unread_messages_count.animation?.cancel()
        // Ends any pending transitions on top_parent started by the observers above.
        TransitionManager.endTransitions(requireView().top_parent)
    }
}
