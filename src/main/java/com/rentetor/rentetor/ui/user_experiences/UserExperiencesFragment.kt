/*
 * Shows a scrolling list of timeline experiences, either the current user's own or those of a
 * group of friends, depending on the navigation arguments. The arguments are resolved once into a
 * Mode, which the view model factory receives together with the repositories. When the activity is
 * created, the fragment attaches the list controller, observes the view model's LiveData and
 * pushes each value into the controller or the views. Row and button clicks travel the other way,
 * from the controller's listener and the click handlers into view model methods. Navigation
 * instructions from the view model come back as navController calls or confirmation dialogs.
 */
package com.rentetor.rentetor.ui.user_experiences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.ui.user_experiences.UserExperiencesContract.ViewInstructions
import com.rentetor.rentetor.ui.user_experiences.UserExperiencesViewModelFlow.Companion.Mode
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.user_experiences_fragment.*

class UserExperiencesFragment : NavDestinationFragment(R.id.userExperiences, false) {
    companion object {
        /**
         * Integer codes expected in the mode argument; any other value makes the first read of
         * mode throw IllegalArgumentException.
         */
        const val MODE_MINE = 1234
        const val MODE_FRIENDS = 4321
    }

    private val args by navArgs<UserExperiencesFragmentArgs>()

    // Lazy so the arguments are read only on first use, when navArgs can reach them. The first
    // read comes from the view model factory or the title lookup in onActivityCreated.
    private val mode by lazy {
        when (args.mode) {
            MODE_MINE -> Mode.Mine
            MODE_FRIENDS -> {
                val userIds = args.userIds?.toList()
                // -1 means no active user was passed
                val activeUserId =
                    if (args.activeUserId != -1L) args.activeUserId else null
                // Friends mode needs at least one user id; a null or empty array fails here with
                // IllegalArgumentException. For example, mode 4321, userIds [5, 7] and
                // activeUserId -1 resolve to Friends([5, 7], null).
                require(userIds != null && userIds.isNotEmpty())
                Mode.Friends(userIds, activeUserId)
            }
            else -> throw IllegalArgumentException()
        }
    }

    // The factory lambda runs only when no matching view model exists yet for this fragment. Mode
    // and placeId are therefore taken from the arguments at first creation, and the same instance
    // is kept across view recreation.
    private val viewModel by viewModels<UserExperiencesViewModelFlow> {
        UserExperiencesViewModelFlow.Factory(
            mode,
            args.placeId,
            Injection.provideTimelineEventsRepository(requireContext()),
            Injection.providePlacesRepository(requireContext()),
            Injection.provideUserRelationRepository(requireContext()),
            Injection.provideUsersRepository(requireContext())
        )
    }

    // One builder is created on the first block request and reused afterwards. Message and cancel
    // button are set once. Title and confirm action are replaced on every call, so the confirm
    // button always acts on the most recently passed user.
    private val blockUserConfirmationDialogBuilder by unsynchronizedLazy {
        AlertDialog.Builder(requireContext())
            .setMessage(resources.getString(R.string.dialog_block_user_confirmation_message))
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.user_experiences_fragment, container, false)
    }

    override fun onDestroyView() {
        // The controller is a fragment-level lazy that outlives the view. Detaching the adapter
        // before super releases the destroyed RecyclerView from it.
        rv_items.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first access builds the controller. When the view is recreated later, the same
        // controller is attached again, so it keeps the last experiences and row state assigned to
        // it.
        rv_items.setControllerAndBuildModels(controller)

        tv_title.setText(
            when (mode) {
                Mode.Mine -> R.string.my_experiences_toolbar_title
                is Mode.Friends -> R.string.friends_experiences_toolbar_title
            }
        )
        // Initial visibility comes from the mode alone. The combined previous/next observer below
        // replaces it once it emits.
        card_experiences_navigation.setToVisibility(
            mode is Mode.Friends
        )

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // handleError gets the error first; when it returns true, no snackbar is shown.
            if (handleError(it)) return@EventObserver

            it?.let { error ->
                Snackbar.make(
                    top_parent,
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                )
                    .show()
                // Hides the keyboard along with the snackbar so the message is not covered by an
                // open input field.
                ImeUtils.hideIme(top_parent)
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                // Each view model instruction maps to one navigation action or dialog. Back goes
                // up the stack; the other branches pass the instruction's payload as destination
                // arguments.
                ViewInstructions.NavigateUp -> navController.navigateUp()
                is ViewInstructions.ShowUserDetails ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionGlobalUserDetails(instruction.userWithRelation)
                    )
                is ViewInstructions.NavigateToPrepareUserDetails ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionGoToPrepareUserDetailsFragment(userId = instruction.userId)
                    )
                is ViewInstructions.ShowPlaceDetails ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToPlaceDetailsFragment(instruction.place)
                    )
                is ViewInstructions.ShowEditPost ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToAddEditExperienceFragment(
                            null,
                            experience = instruction.event
                        )
                    )
                is ViewInstructions.ShowPostDetails ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToPostDetails(
                            instruction.event
                        )
                    )
                is ViewInstructions.ShowTotalLikes ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToTotalLikesFragment(
                            instruction.event.eventId
                        )
                    )
                is ViewInstructions.ShowPostDetailsComment ->
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToPostDetails(
                            instruction.event,
                            true
                        )
                    )
                is ViewInstructions.ShowDeletePostConfirmationDialog -> showDeletePostConfirmationDialog(
                    eventId = instruction.eventId
                )
                is ViewInstructions.ShowPhotosPreview -> {
                    // The photo list is turned into an array for the gallery destination, and
                    // currentPage selects the photo it opens on.
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToPhotosGalleryPagerFragment(
                            instruction.currentPage,
                            instruction.photosUrl.toTypedArray()
                        )
                    )
                }
                is ViewInstructions.ShowUnfollowConfirmationDialog ->
                    showBlockUserConfirmationDialog(instruction.user)
                is ViewInstructions.ShowReportBottomSheet -> {
                    // A report can carry either the event or a comment; both fields are forwarded
                    // as given.
                    navController.navigate(
                        UserExperiencesFragmentDirections.actionUserExperiencesToReportBottomSheet(
                            event = instruction.event,
                            comment = instruction.comment
                        )
                    )
                }
            }
        })
        // The whole list is handed to the controller, which builds the rows from it.
        viewModel.experiences.observe(viewLifecycleOwner, Observer {
            controller.experiences = it
        })

        viewModel.isLoadingExperiences.observe(viewLifecycleOwner, Observer {
            // Ends the swipe spinner when the view model reports loading has finished, and shows
            // it during loads the view model starts itself.
            swipe_refresh.isRefreshing = it
        })
        // Pairs the latest values of the two visibility flags, so both buttons and their card are
        // updated together.
        Lives.combineLatestTogether(
            viewModel.isPreviousExperienceButtonVisible,
            viewModel.isNextExperienceButtonVisible
        ).observe(viewLifecycleOwner, Observer {
            val (isPrevious, isNext) = it
            // The card is shown if either button is. For example, previous=false and next=true
            // keeps the card visible, hides the previous button and shows the next one.
            card_experiences_navigation.setToVisibility(isPrevious || isNext)
            btn_previous_experience.setToVisibility(isPrevious)
            btn_next_experience.setToVisibility(isNext)
        })
        // Per-row progress ids go to the controller so only the affected event shows a like or
        // reminder as loading.
        viewModel.likeLoadingEventId.observe(viewLifecycleOwner, Observer {
            controller.likeLoadingEventId = it
        })
        viewModel.reminderLoadingEventId.observe(viewLifecycleOwner, Observer {
            controller.reminderLoadingEventId = it
        })
        // Which events have their comments expanded is kept in the view model, so the expansion
        // survives view recreation.
        viewModel.expandedExperienceCommentsEventIds.observe(viewLifecycleOwner, Observer {
            controller.expandedExperienceCommentsEventIds = it
        })
        // Back, previous and next only notify the view model; any resulting navigation returns
        // through the navigation observer.
        btn_back.setOnClickListener { viewModel.backClicked() }
        btn_previous_experience.setOnClickListener { viewModel.previousExperienceClicked() }
        btn_next_experience.setOnClickListener { viewModel.nextExperienceClicked() }
        // A pull triggers refresh; the spinner is then switched off through isLoadingExperiences.
        swipe_refresh.setOnRefreshListener { viewModel.refresh() }

    }

    // A new dialog is built on each request. deletePostConfirmed runs only from the delete button,
    // and cancel just dismisses.
    private fun showDeletePostConfirmationDialog(eventId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.timeline_delete_post_confirmation_title)
            .setMessage(R.string.timeline_delete_post_confirmation_message)
            .setPositiveButton(R.string.timeline_delete_post_confirmation_delete_button) { _, _ ->
                viewModel.deletePostConfirmed(eventId)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    // The title includes the username. Confirming calls blockUserConfirmed with that same user.
    private fun showBlockUserConfirmationDialog(user: User) {
        blockUserConfirmationDialogBuilder
            .setTitle(resources.getString(R.string.dialog_block_user_confirmation_title, user.username))
            .setPositiveButton(R.string.dialog_block_user_confirmation_confirm_button) { _, _ -> viewModel.blockUserConfirmed(user) }
            .show()
    }

    // Declared after its first use, which works because it is lazy and built on first access in
    // onActivityCreated. The listener forwards every row callback to a view model method. Some
    // names differ: an event click calls postClicked and a mention passes only the user id.
    private val controller by lazy {
        UserExperiencesController(
            listener = object : TimelineViewHolderListener {
                override fun onUserClicked(user: User) = viewModel.userClicked(user)
                override fun onPlaceClicked(event: TimelineEvent) = viewModel.placeClicked(event)
                override fun onReminderClicked(event: TimelineEvent) =
                    viewModel.reminderClicked(event)

                override fun onReadMoreClicked(event: TimelineEvent) =
                    viewModel.readMoreClicked(event)

                override fun onLikeActionClicked(event: TimelineEvent) =
                    viewModel.likeClicked(event)

                // currentPage is the index of the tapped photo within the event, forwarded so the
                // preview can open on it.
                override fun onExperiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
                    viewModel.experiencePhotoClicked(currentPage, event)
                }

                override fun onEditPostActionClicked(event: TimelineEvent) =
                    viewModel.editPostClicked(event)

                override fun onDeletePostActionClicked(event: TimelineEvent) =
                    viewModel.deletePostClicked(event)

                override fun onTotalLikesActionClicked(event: TimelineEvent) =
                    viewModel.totalLikesClicked(event)

                override fun onTotalCommentsActionClicked(event: TimelineEvent) =
                    viewModel.totalCommentsClicked(event)

                override fun onEventClicked(event: TimelineEvent) = viewModel.postClicked(event)
                override fun onCommentClicked(event: TimelineEvent) = viewModel.commentClicked(event)
                override fun onMentionClicked(userId: Long) = viewModel.mentionClicked(userId)
                override fun onBlockActionClicked(user: User) = viewModel.onBlockActionClicked(user)
                // Starts the report flow for a post; the view model answers with a report bottom
                // sheet instruction.
                override fun onReportPostActionClicked(event: TimelineEvent) {
                    viewModel.onReportPostActionClicked(event)
                }
            },
            mentionsTokenizerSpannedUtils = Injection.provideMentionsTokenizerSpannedUtils()
        )
    }

}
