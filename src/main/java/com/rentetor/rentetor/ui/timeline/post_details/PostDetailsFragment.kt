/*
 * Shows one timeline post with its comment thread and a comment input, and turns the user's
 * actions into view model calls. The view model is built from the navigation arguments and
 * injected repositories. Clicks from the Epoxy list, the input field and the buttons go to the
 * view model. The fragment then observes the view model's LiveData: one-shot error and navigation
 * events become snackbars, dialogs and navigation, and state is pushed into the two Epoxy
 * controllers or straight into views. The comment text is synced both ways, with a guard that
 * keeps the text watcher and the observer from feeding each other. Soft input mode is switched to
 * resize in onStart and back to pan in onStop.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.event_options.EventOptionsDialogBottomSheet
import com.rentetor.rentetor.ui.event_options.EventOptionsDialogResultCallbackViewModelFactory
import com.rentetor.rentetor.ui.mentions.MentionSuggestionUsersController
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.post_details_fragment.view.*
import timber.log.Timber

/**
 * The destination id passed here, R.id.postDetails, is the same id the NavigateBack branch checks
 * against and pops back to.
 */
class PostDetailsFragment : NavDestinationFragment(R.id.postDetails, false) {

    private val args: PostDetailsFragmentArgs by navArgs()

    /**
     * Scoped to the activity through requireActivity(), so every fragment in that activity that
     * asks for this type shares one instance. Results from the event options sheet reach this
     * screen through its result LiveData.
     */
    private val eventOptionsDialogResultCallback by viewModels<EventOptionsDialogResultCallbackViewModelFactory>(
        { requireActivity() },
        { EventOptionsDialogResultCallbackViewModelFactory.Factory() },
    )

    /**
     * viewModels is lazy, so this factory runs on first access to viewModel. That access must come
     * after the fragment is attached, because the factory reads navArgs and requireContext().
     * Later accesses return the stored view model, and the arguments are not re-read.
     */
    private val viewModel: PostDetailsViewModel by viewModels {
        PostDetailsViewModel.Factory(
            initialEvent = args.event,
            startWithCommentInputVisible = args.startWithCommentInputVisible,
            focusedComment = args.focusedComment,
            focusedCommentReply = args.focusedCommentReply,
            timelineEventsRepository = Injection.provideTimelineEventsRepository(requireContext()),
            placesRepository = Injection.providePlacesRepository(requireContext()),
            userProfileRepository = Injection.provideUserProfileRepository(requireContext()),
            userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
            usersRepository = Injection.provideUsersRepository(requireContext()),
            mentionsTokenizer = Injection.provideMentionsTokenizer()
        )
    }

    /**
     * Created on first use and kept for the fragment's whole life, not just its view's. That is
     * why onDestroyView detaches its adapter. Post-level callbacks drop the event argument and
     * call argumentless view model methods, since this screen shows a single post; report is the
     * one exception.
     */
    internal val controller by unsynchronizedLazy {
        PostDetailsController(
            object : TimelineViewHolderListener {
                override fun onEventClicked(event: TimelineEvent) {

                }

                override fun onUserClicked(user: User) {
                    viewModel.postUserClicked()
                }

                override fun onReadMoreClicked(event: TimelineEvent) {

                }

                override fun onPlaceClicked(event: TimelineEvent) {
                    viewModel.placeClicked()
                }

                override fun onReminderClicked(event: TimelineEvent) {
                    viewModel.tryOutClicked()
                }

                override fun onLikeActionClicked(event: TimelineEvent) {
                    viewModel.likeClicked()
                }

                override fun onExperiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
                    viewModel.experiencePhotoClicked(currentPage)
                }

                override fun onEditPostActionClicked(event: TimelineEvent) {
                    viewModel.editPostClicked()
                }

                override fun onDeletePostActionClicked(event: TimelineEvent) {
                    viewModel.deletePostClicked()
                }

                override fun onTotalLikesActionClicked(event: TimelineEvent) {
                    viewModel.totalLikesClicked()
                }

                override fun onTotalCommentsActionClicked(event: TimelineEvent) {

                }

                override fun onCommentClicked(event: TimelineEvent) {
                    viewModel.commentClicked()
                }

                override fun onMentionClicked(id: Long) {
                    viewModel.mentionClicked(id)
                }

                override fun onReportPostActionClicked(event: TimelineEvent) {
                    // The comment options sheet uses this same view model entry point with the
                    // arguments swapped to (null, comment). Here the post is passed and the
                    // comment slot is null.
                    viewModel.onReportActionClicked(event, null)
                }

                override fun onBlockActionClicked(user: User) {
                    viewModel.onBlockActionClicked(user)
                }
            },
            viewModel::retryFetchingComments,
            viewModel::commentUserClicked,
            viewModel::onCommentLongPressClicked,
            viewModel::replyToThreadClicked,
            viewModel::onLoadMoreClicked,
            viewModel::onHideRepliesClicked,
            Injection.provideMentionsTokenizerSpannedUtils()
        )
    }

    /**
     * Lazy for the same reason as controller: it outlives each view and is detached in
     * onDestroyView.
     */
    private val mentionsController by unsynchronizedLazy {
        MentionSuggestionUsersController(viewModel::mentionSuggestionClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.post_details_fragment, container, false)

    /**
     * Both controllers outlive the view, so clearing the adapters before super breaks the link
     * between them and the RecyclerViews being destroyed. view is still non-null at this point.
     */
    override fun onDestroyView() {
        view!!.rv_items.adapter = null
        view!!.rv_mentions.adapter = null
        super.onDestroyView()
    }

    /**
     * All listeners and observers are attached here against viewLifecycleOwner. Each new view gets
     * a fresh set, and the old set is removed when the old view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.rv_items.setController(controller)
        view!!.rv_mentions.setController(mentionsController)

        // After every edit, the view model gets the whole text plus the current cursor position,
        // not just the change.
        val inputTextWatcher = AfterTextWatcher {
            viewModel.commentInputChanged(it.toString(), view!!.et_send_comment.selectionStart)
        }

        view!!.et_send_comment.addTextChangedListener(inputTextWatcher)

        // Tapping the field closes any open mention suggestion list.
        view!!.et_send_comment.setOnClickListener { viewModel.mentionSuggestionsDismissed() }

        // Only the IME send action is consumed (true); any other editor action returns false and
        // keeps its default handling.
        view!!.et_send_comment.setOnEditorActionListener { _, id, _ ->
            when (id) {
                EditorInfo.IME_ACTION_SEND -> {
                    viewModel.sendCommentClicked()
                    true
                }

                else -> false
            }
        }

        view!!.btn_send_comment.setOnClickListener { viewModel.sendCommentClicked() }

        view!!.swipe_refresh.setOnRefreshListener { viewModel.refreshClicked() }

        view!!.btn_back.setOnClickListener { viewModel.backClicked() }

        // Each option chosen in the shared options sheet maps to one view model call about the
        // comment or user it carries. Report passes a null event because it concerns a comment,
        // not the post.
        eventOptionsDialogResultCallback.result.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is EventOptionsDialogBottomSheet.EventOptions.Translate -> {
                    viewModel.translateComment(it.comment)
                }

                is EventOptionsDialogBottomSheet.EventOptions.ShowOriginal -> {
                    viewModel.showOriginalComment(it.comment)
                }

                is EventOptionsDialogBottomSheet.EventOptions.Delete -> {
                    viewModel.onDeleteCommentClicked(it.comment.id)
                }

                is EventOptionsDialogBottomSheet.EventOptions.Report -> {
                    viewModel.onReportActionClicked(null, it.comment)
                }

                is EventOptionsDialogBottomSheet.EventOptions.BlockUser -> {
                    viewModel.onBlockActionClicked(it.user)
                }
            }
        })

        // contentIfNotHandled can yield null, and then nothing is shown. Otherwise the server
        // message is preferred, and the string resource of the error type is used only when
        // errorMessage is null. The keyboard is hidden along with the snackbar.
        viewModel.error.observe(viewLifecycleOwner, Observer { response ->
            val error = response?.contentIfNotHandled
            val v: View = view!!.top_parent
            error?.let {
                val message = it.errorMessage ?: getString(error.type.stringRes)
                Snackbar.make(v, message, Snackbar.LENGTH_LONG).show()
                ImeUtils.hideIme(v)
            }
        })

        // The when is an expression ended by exhaustive, so every instruction type, including the
        // null case, needs a branch. A new instruction type added to the contract will fail to
        // build until it is handled here.
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (val instruction = it.contentIfNotHandled) {
                is PostDetailsContract.ViewInstructions.NavigateToPlaceDetails -> {
                    navController.navigate(PostDetailsFragmentDirections.actionPostDetailsToPlaceDetailsFragment(instruction.place))
                }

                is PostDetailsContract.ViewInstructions.NavigateToEditPost -> {
                    navController.navigate(
                        PostDetailsFragmentDirections.actionPostDetailsToAddEditExperienceFragment(
                            null,
                            instruction.event
                        )
                    )
                }

                is PostDetailsContract.ViewInstructions.NavigateToUserDetails -> {
                    navController.navigate(
                        PostDetailsFragmentDirections.actionPostDetailsToUserDetailsFragment(
                            instruction.userWithRelation
                        )
                    )
                }

                is PostDetailsContract.ViewInstructions.NavigateToPrepareUserDetails -> {
                    navController.navigate(
                        PostDetailsFragmentDirections.actionGoToPrepareUserDetailsFragment(
                            userId = instruction.userId
                        )
                    )
                }

                is PostDetailsContract.ViewInstructions.NavigateToLikesList -> {
                    navController.navigate(
                        PostDetailsFragmentDirections.actionPostDetailsToTotalLikesFragment(
                            eventId = instruction.eventId
                        )
                    )
                }

                is PostDetailsContract.ViewInstructions.ShowDeleteCommentConfirmation -> {
                    showDeleteCommentConfirmationPopUp(instruction.commentId)
                }

                is PostDetailsContract.ViewInstructions.ShowDeletePostConfirmationDialog -> {
                    showDeletePostConfirmationDialog()
                }

                is PostDetailsContract.ViewInstructions.ShowPhotosPreview -> {
                    navController.navigate(
                        PostDetailsFragmentDirections.actionPostDetailsToPhotosGalleryPagerFragment(
                            currentPage = instruction.currentPage,
                            photos = instruction.photosUrl.toTypedArray()
                        )
                    )
                }

                is PostDetailsContract.ViewInstructions.NavigateBack -> {
                    ImeUtils.hideIme(view!!.top_parent)

                    // If post details is the current destination, a plain navigateUp leaves it. If
                    // something else sits on top, such as a sheet opened from here, popBackStack
                    // with inclusive=true removes that destination and post details together.
                    if (navController.unsafeNavController.currentDestination?.id == R.id.postDetails) {
                        navController.navigateUp()
                    } else {
                        navController.unsafeNavController.popBackStack(R.id.postDetails, true)
                    }
                }

                PostDetailsContract.ViewInstructions.HideKeyboard -> {
                    ImeUtils.hideIme(view!!.et_send_comment)
                }

                PostDetailsContract.ViewInstructions.OpenKeyboardWithCommentInputFocus -> {
                    // Runs after the current message-queue work. By then the view may be gone, so
                    // the field is looked up again and the runnable returns early if it is
                    // missing. The cursor goes to the end of the existing text before the keyboard
                    // opens.
                    view!!.et_send_comment.post {
                        val input = view?.et_send_comment ?: return@post

                        input.requestFocus()
                        input.setSelection(input.text.length)

                        ImeUtils.showIme(input)
                    }
                }

                // No pending instruction, or one that was already handled: nothing to do.
                null -> Unit

                is PostDetailsContract.ViewInstructions.ShowEventOptionsBottomSheet -> {
                    navController.navigate(
                        PostDetailsFragmentDirections
                            .actionPostDetailsToEventOptionsDialogBottomSheet(
                                translated = instruction.isTranslated,
                                comment = instruction.comment
                            )
                    )
                }

                is PostDetailsContract.ViewInstructions.ShowBlockConfirmationDialog -> {
                    showBlockUserConfirmationDialog(instruction.user)
                }

                is PostDetailsContract.ViewInstructions.ShowReportBottomSheet -> {
                    navController.navigate(
                        PostDetailsFragmentDirections.actionPostDetailsToReportBottomSheetDialogFragment(
                            instruction.event,
                            instruction.comment
                        )
                    )
                }
            }.exhaustive
        })

        // Reconciles view model state with the field. It writes only when the field's actual text
        // or cursor differs, and it detaches the watcher during the write so setText does not echo
        // back into commentInputChanged. Example: after a send, the view model emits ("", 0) while
        // the field shows "hi" with cursor at 2. The states differ, so the field is cleared and
        // the cursor set to 0. If the view model echoes the user's own ("hi", 2), nothing is
        // rewritten, so typing is not disturbed.
        val inputTextObserver = Observer<PostDetailsContract.ViewState.TextInput> { input ->
            val (text, selectionIndex) = input

            val inputState = PostDetailsContract.ViewState.TextInput(
                text = view!!.et_send_comment.text.toString(),
                cursorStart = view!!.et_send_comment.selectionStart
            )

            // The send button follows the view model's text, not the field's, so it stays disabled
            // until the view model holds non-empty text.
            view!!.btn_send_comment.isEnabled = text.isNotEmpty()

            if (inputState != input) {
                view!!.et_send_comment.removeTextChangedListener(inputTextWatcher)

                view!!.et_send_comment.setText(text)
                // selectionIndex must lie within 0..text.length; EditText.setSelection throws for
                // anything outside that range.
                view!!.et_send_comment.setSelection(selectionIndex)

                view!!.et_send_comment.addTextChangedListener(inputTextWatcher)
            }
        }

        // These controller updates are posted to Epoxy's shared async background handler instead
        // of being set on the main thread. Because that handler runs posts in order, updates from
        // all such observers apply in the order they arrived.
        viewModel.event.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.event = it
            }
        }

        viewModel.commentInput.observe(viewLifecycleOwner, inputTextObserver)

        viewModel.mentionSuggestionsState.observe(viewLifecycleOwner) {
            Timber.e("mentionSuggestionsState $it")
            // While suggestions are in any state other than Hidden, the toolbar turns INVISIBLE,
            // which keeps its layout space, instead of GONE.
            view!!.abl_toolbar.visibility = if (it !is MentionSuggestionsState.Hidden) View.INVISIBLE else View.VISIBLE
            mentionsController.mentionSuggestionsState = it
        }

        // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
        viewModel.userAvatar.observe(viewLifecycleOwner, Observer {
            GlideApp.with(this)
                .load(it)
                .asUserAvatar()
                .into(view!!.iv_user_profile_picture)
        })

        viewModel.comments.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.submitList(it)
            }
        }

        viewModel.commentsNetworkState.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.networkState = it
            }
        }

        // Unlike the other controller updates, the like and tryout loading flags are set directly
        // on the main thread.
        viewModel.isLikeLoading.observe(viewLifecycleOwner) {
            controller.likeLoading = it
        }

        viewModel.isTryoutLoading.observe(viewLifecycleOwner) {
            controller.reminderLoading = it
        }

        viewModel.areCommentsRefreshing.observe(viewLifecycleOwner) {
            view!!.swipe_refresh.isRefreshing = it
        }

        viewModel.isSendingCommentLoading.observe(viewLifecycleOwner) {
            // Null counts as not sending. The progress view and the send button swap, so only one
            // of them is visible.
            if (it == true) {
                view!!.lv_send_comment_status.show()
            } else {
                view!!.lv_send_comment_status.hide()
            }

            view!!.btn_send_comment.visibility = if (it == true) View.INVISIBLE else View.VISIBLE
        }

        viewModel.commentTranslations.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.textTranslated = it
            }
        }

        viewModel.commentTranslationLoadingId.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.translationLoadingId = it
            }
        }

        viewModel.loadingReplies.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.loadingMoreCommentsIds = it
            }
        }

        viewModel.loadedRepliesForComment.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.commentReplies = it
            }
        }

        viewModel.focusedCommentId.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.focusedCommentId = it
            }
        }

        viewModel.focusedReplyId.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.focusedCommentReplyId = it
            }
        }

        viewModel.replyingToThread.observe(viewLifecycleOwner) {
            // The banner shows only while a thread is being replied to. When the value is null the
            // banner is hidden, even though its text is still set, using a null username.
            view!!.fl_reply_to_thread.setToVisibility(it != null)
            view!!.tv_reply_to_thread_text.text = getString(
                R.string.post_details_thread_place_holder, it?.user?.username
            )
        }

        view!!.ib_close_reply_to_thread.setOnClickListener {
            viewModel.closeReplyToThreadClicked()
        }
    }

    /**
     * Uses the platform android.app.AlertDialog, while the other two dialogs use the appcompat
     * builder. Cancel has an empty handler, so it just closes the dialog. The comment id is
     * captured in the delete lambda.
     */
    internal fun showDeleteCommentConfirmationPopUp(commentId: String) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.post_details_delete_comment_confirmation_title)
            .setMessage(R.string.post_details_delete_comment_confirmation_message)
            .setPositiveButton(R.string.generic_delete) { _, _ ->
                viewModel.deleteCommentConfirmed(commentId)
            }
            .setNegativeButton(R.string.generic_cancel) { _, _ -> }
            .show()
    }

    /**
     * While the screen is started, the window resizes for the keyboard, so the input row stays
     * above it.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Pan mode is restored on stop, so other screens in the same activity are not left in resize
     * mode.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Built once on first use and reused across calls. The message and cancel button are set here
     * once, while each show overwrites the title and positive button.
     */
    private val blockUserConfirmationDialogBuilder by unsynchronizedLazy {
        AlertDialog.Builder(requireContext())
            .setMessage(resources.getString(R.string.dialog_block_user_confirmation_message))
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * Title and positive button are reset on every call. That way the shared builder confirms the
     * user passed in this time, not the one from an earlier dialog.
     */
    internal fun showBlockUserConfirmationDialog(user: User) {
        blockUserConfirmationDialogBuilder
            .setTitle(resources.getString(R.string.dialog_block_user_confirmation_title, user.username))
            .setPositiveButton(R.string.dialog_block_user_confirmation_confirm_button) { _, _ ->
                viewModel.blockUserConfirmed(user)
            }
            .show()
    }

    /**
     * A fresh builder is made on every call, so nothing carries over between dialogs; cancel
     * dismisses without telling the view model.
     */
    internal fun showDeletePostConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.timeline_delete_post_confirmation_title)
            .setMessage(R.string.timeline_delete_post_confirmation_message)
            .setPositiveButton(R.string.timeline_delete_post_confirmation_delete_button) { _, _ ->
                viewModel.deletePostConfirmed()
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
