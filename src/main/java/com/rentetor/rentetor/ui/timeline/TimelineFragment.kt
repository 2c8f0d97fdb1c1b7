/*
 * Shows the timeline screen: it builds the view model from repositories supplied by Injection and
 * wires a TimelineEventController to the rv_events list. In onActivityCreated it observes the view
 * model's LiveData streams. List-related values go to the controller through the Epoxy async
 * background handler. Navigation instructions become navController calls or dialogs, errors become
 * snackbars, and the unread count drives the notification button's icon and badge. Every observer
 * is bound to viewLifecycleOwner, so they stop when the view is destroyed, and onDestroyView
 * detaches the adapter before the view goes away.
 */
package com.rentetor.rentetor.ui.timeline

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.timeline_fragment.*
import q.rorbin.badgeview.QBadgeView
import timber.log.Timber

internal class TimelineFragment : NavDestinationFragment(R.id.timelineFragment) {

  /**
   * The factory lambda runs only on first access of viewModel, so requireContext() is evaluated
   * then and the fragment must already be attached; every repository and delegate comes from
   * Injection using that context.
   */
  private val viewModel by viewModels<TimelineViewModel> {
    TimelineViewModelFactory(
      usersRepository = Injection.provideUsersRepository(requireContext()),
      placesRepository = Injection.providePlacesRepository(requireContext()),
      userRelationActionDelegate = Injection.provideUserRelationActionDelegate(requireContext()),
      userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
      timelineEventsRepository = Injection.provideTimelineEventsRepository(requireContext()),
      notificationEventsRepository = Injection.provideNotificationEventsRepository(requireContext())
    )
  }

  /**
   * Assigned in onActivityCreated before the unread-count observer is registered, so that observer
   * never reads it uninitialized; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var unreadNotificationEventsCountBadge: QBadgeView

  /**
   * Unsynchronized lazy: the first access is rv_events.setController on the main thread, before
   * any observer can post to the background handler, so later background reads see an already
   * built controller. It is held by the fragment, not the view, so the same instance is reused
   * when the view is recreated.
   */
  private val controller by lazy(LazyThreadSafetyMode.NONE) {
    TimelineEventController(
      resourceProvider = Injection.provideResourceProvider(requireContext()),
      viewAllSuggestionsClicked = viewModel::viewAllSuggestionsClicked,
      userClicked = viewModel::userClicked,
      userActionClicked = viewModel::userActionClicked,
      suggestionsInviteClicked = viewModel::suggestionsInviteClicked,
      onRetryClicked = viewModel::retry,
      onExperiencesEmptyStateClicked = viewModel::emptyStateActionClicked,
      timelineViewHolderListener = object : TimelineViewHolderListener {
        // Each listener callback forwards the clicked event, user or id to the matching view model
        // method; the view model decides what happens, usually by emitting a navigation
        // instruction.
        override fun onUserClicked(user: User) {
          viewModel.eventUserClicked(user)
        }

        override fun onPlaceClicked(event: TimelineEvent) {
          viewModel.eventPlaceClicked(event)
        }

        override fun onReminderClicked(event: TimelineEvent) {
          viewModel.eventReminderPlaceClicked(event)
        }

        override fun onReadMoreClicked(event: TimelineEvent) {
          viewModel.readMoreClicked(event)
        }

        override fun onLikeActionClicked(event: TimelineEvent) {
          viewModel.likeClicked(event)
        }

        override fun onExperiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
          viewModel.experiencePhotoClicked(currentPage, event)
        }

        // Unlike the other callbacks, editing navigates directly without the view model; it
        // reaches the same destination and arguments as showEditPostDialog.
        override fun onEditPostActionClicked(event: TimelineEvent) {
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToAddEditExperienceFragment(
              place = null,
              experience = event
            )
          )
        }

        override fun onDeletePostActionClicked(event: TimelineEvent) {
          viewModel.deletePostClicked(event)
        }

        override fun onTotalLikesActionClicked(event: TimelineEvent) {
          viewModel.totalLikesClicked(event)
        }

        override fun onTotalCommentsActionClicked(event: TimelineEvent) {
          viewModel.totalCommentsClicked(event)
        }

        override fun onEventClicked(event: TimelineEvent) {
          viewModel.postClicked(event)
        }

        override fun onCommentClicked(event: TimelineEvent) {
          viewModel.commentClicked(event)
        }

        override fun onMentionClicked(userId: Long) {
          viewModel.mentionClicked(userId)
        }

          override fun onReportPostActionClicked(event: TimelineEvent) {
              viewModel.onReportPostActionClicked(event)
          }

          override fun onBlockActionClicked(user: User) {
              viewModel.onBlockActionClicked(user)
          }
      },
      mentionsTokenizerSpannedUtils = Injection.provideMentionsTokenizerSpannedUtils()
    )
  }

  /**
   * Built once and reused for every block prompt; showBlockUserConfirmationDialog overwrites the
   * title and positive button on this shared builder each time, while the message and the
   * dismissing cancel button stay from here.
   */
  private val blockUserConfirmationDialogBuilder by unsynchronizedLazy {
    AlertDialog.Builder(requireContext())
      .setMessage(resources.getString(R.string.dialog_block_user_confirmation_message))
      .setNegativeButton(
        R.string.generic_cancel
      ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.timeline_fragment, container, false)
  }

  override fun onDestroyView() {
    // Detaching the adapter keeps the fragment-scoped controller's adapter from holding onto this
    // destroyed RecyclerView until the next view is created.
    rv_events.adapter = null
    super.onDestroyView()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The badge is drawn over btn_notification_center at its top-end corner, with gray text and
    // stroke on a white background.
    unreadNotificationEventsCountBadge = QBadgeView(requireContext()).apply {
      setBadgeGravity(Gravity.TOP or Gravity.END)
      setExactMode(false)
      setBadgeTextColor(ContextCompat.getColor(requireContext(), R.color.middle_gray))
      setBadgeBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
      setGravityOffset(4f, true)
      stroke(ContextCompat.getColor(requireContext(), R.color.middle_gray), 1F, true)
      setBadgeTextSize(9F, true)
      bindTarget(btn_notification_center)
    }

    rv_events.setController(controller)
    btn_notification_center.setOnClickListener {
      viewModel.notificationCenterClicked()
    }

    // All controller updates are posted to the single Epoxy async background handler, so they run
    // off the main thread in the order they arrive. areEventsInitialized is set in the same
    // runnable, right after submitList, so it only turns true once a list has been handed over.
    viewModel.events.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
        controller.submitList(it)
        controller.areEventsInitialized = true
      }
    })
    viewModel.networkState.observe(viewLifecycleOwner, Observer {
      // Every network state change is logged at error level, whatever its value.
      Timber.e("TIMELINE: networkState $it")
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post { controller.networkState = it }
    })
    viewModel.refreshState.observe(viewLifecycleOwner, Observer {
      // The refresh spinner shows only while the state is Loading; any other state, including
      // null, hides it.
      swipe_refresh.isRefreshing = it is Resource.Loading<*>
    })
    viewModel.likeLoadingEventId.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post { controller.likeLoadingEventId = it }
    })
    viewModel.reminderLoadingEventId.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post { controller.reminderLoadingEventId = it }
    })
    viewModel.viewState.observe(viewLifecycleOwner, Observer {
      Timber.d("TIMELINE: viewState $it")
      // Null view states are dropped; non-null ones go to handleViewState, which has an empty
      // body.
      it?.let(this::handleViewState)
    })
    viewModel.navigation.observe(viewLifecycleOwner, Observer {
      // The when is used as an expression and passed to exhaustive, so adding a ViewInstructions
      // subtype without a branch fails to compile.
      when (it) {
        is TimelineViewModel.ViewInstructions.ShowUserDetails ->
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToUserDetailsFragment(it.userWithRelation)
          )
        is TimelineViewModel.ViewInstructions.ShowPlaceDetails ->
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToPlaceDetailsFragment(it.place)
          )
        is TimelineViewModel.ViewInstructions.ShowShare -> showShareDialog(it.place)
        is TimelineViewModel.ViewInstructions.ShowEditPost -> showEditPostDialog(it.event)
        is TimelineViewModel.ViewInstructions.ShowPostDetails -> showPostDetails(it.event)
        is TimelineViewModel.ViewInstructions.ShowTotalLikes -> showTotalLikes(it.event)
        is TimelineViewModel.ViewInstructions.ShowPostDetailsComment -> showPostDetailsComment(
          it.event
        )
        is TimelineViewModel.ViewInstructions.ShowNotificationCenter ->
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToNotificationCenter()
          )
        // No is check here because NavigateToSuggestions is matched by equality as a single
        // instance; the same applies to NavigateToMap.
        TimelineViewModel.ViewInstructions.NavigateToSuggestions ->
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToFriendsSuggestionsFragment()
          )
        is TimelineViewModel.ViewInstructions.NavigateToShareProfile ->
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToShareProfileFragment()
          )
        is TimelineViewModel.ViewInstructions.ShowDeletePostConfirmationDialog ->
          showDeletePostConfirmationDialog(it.eventId)
        is TimelineViewModel.ViewInstructions.ShowPhotosPreview ->
          navController.navigate(
            TimelineFragmentDirections.actionTimelineFragmentToPhotosGalleryPager(
              it.currentPage,
              it.photosUrl.toTypedArray()
            )
          )
        is TimelineViewModel.ViewInstructions.NavigateToPrepareUserDetails ->
          navController.navigate(
            TimelineFragmentDirections.actionGoToPrepareUserDetailsFragment(
              userId = it.userId
            )
          )
        TimelineViewModel.ViewInstructions.NavigateToMap -> navController.navigate(
          TimelineFragmentDirections.actionTimelineFragmentToMapFragment()
        )
          is TimelineViewModel.ViewInstructions.ShowReportBottomSheet -> navController.navigate(
              TimelineFragmentDirections.actionTimelineFragmentToReportBottomSheet(it.event, it.comment)
          )
          is TimelineViewModel.ViewInstructions.ShowBlockConfirmationDialog -> {
              // Goes through the shared dialog builder, so only the user of the most recent
              // instruction is bound to the confirm button.
              showBlockUserConfirmationDialog(it.user)
          }
          // A null instruction is accepted and does nothing.
          null -> Unit
      }.exhaustive
    })
    viewModel.errorState.observe(viewLifecycleOwner, Observer {
      // If handleError reports the error as handled, the snackbar is skipped; otherwise a non-null
      // error shows a long snackbar on top_parent with the text from getErrorMessage.
      if (handleError(it)) return@Observer

      it?.let {
        Snackbar.make(
          top_parent,
          getErrorMessage(it),
          Snackbar.LENGTH_LONG
        ).show()
      }
    })
    viewModel.unreadNotificationEventsCount.observe(viewLifecycleOwner, Observer {
      // The count picks the icon only, and the badge always gets the count unchanged: 0 gives the
      // empty icon with badge 0, and 3 gives the filled icon with badge 3.
      val (icon, badgeCount) = when (it) {
        0 -> R.drawable.ic_notification_events_empty to it
        else -> R.drawable.ic_notification_events_filled to it
      }
      btn_notification_center.setImageResource(icon)
      unreadNotificationEventsCountBadge.setBadgeNumber(badgeCount)
    })
    viewModel.suggestions.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post { controller.suggestions = it }
    })
    viewModel.suggestionsActiveView.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post { controller.suggestionsActiveView = it }
    })
    viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post { controller.userActionLoadingUserId = it }
    })
    viewModel.dismissSuggestionActionLoadingUserId.observe(viewLifecycleOwner, Observer {
      EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
        controller.dismissSuggestionActionLoadingUserId = it
      }
    })
      viewModel.expandedExperienceCommentsEventIds.observe(viewLifecycleOwner, Observer {
          EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
              controller.expandedExperienceCommentsEventIds = it
          }
      })

    // A swipe asks the view model to refresh; the spinner then follows refreshState through the
    // observer above.
    swipe_refresh.setOnRefreshListener { viewModel.refresh() }
  }

  /**
   * Performs the same call that the controller receives as onRetryClicked.
   */
  private fun retryCallback() {
    viewModel.retry()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun handleViewState(viewState: TimelineViewState) {
  }

  /**
   * Opens post details with only the event; showPostDetailsComment targets the same destination
   * with an extra true argument.
   */
  private fun showPostDetails(event: TimelineEvent) {
    navController.navigate(
      TimelineFragmentDirections.actionTimelineFragmentToPostDetails(event)
    )
  }

  /**
   * Reached from ShowPostDetailsComment; it differs from showPostDetails only by passing true as
   * the second argument.
   */
  private fun showPostDetailsComment(event: TimelineEvent) {
    navController.navigate(
      TimelineFragmentDirections.actionTimelineFragmentToPostDetails(event, true)
    )
  }

  /**
   * Only the event id is passed on, not the whole event.
   */
  private fun showTotalLikes(event: TimelineEvent) {
    navController.navigate(
      TimelineFragmentDirections.actionTimelineFragmentToTotalLikesFragment(
        eventId = event.eventId
      )
    )
  }

  /**
   * Place is null here and the event is passed as the experience, the same arguments the edit-post
   * listener callback uses.
   */
  private fun showEditPostDialog(event: TimelineEvent) {
    navController.navigate(
      TimelineFragmentDirections.actionTimelineFragmentToAddEditExperienceFragment(
        place = null,
        experience = event
      )
    )
  }

  /**
   * Sends the place from the ShowShare instruction to the share dialog destination.
   */
  private fun showShareDialog(place: Place) {
    navController.navigate(
      TimelineFragmentDirections.actionTimelineFragmentToShareDialogFragment(place)
    )
  }

  /**
   * The title is formatted with the username, and the confirm button calls blockUserConfirmed for
   * this user. show() creates a new dialog from the shared builder on each call.
   */
  private fun showBlockUserConfirmationDialog(user: User) {
    blockUserConfirmationDialogBuilder
      .setTitle(resources.getString(R.string.dialog_block_user_confirmation_title, user.username))
      .setPositiveButton(R.string.dialog_block_user_confirmation_confirm_button) { _, _ ->
        viewModel.blockUserConfirmed(user)
      }.show()
  }

  /**
   * A fresh builder is made on each call, so nothing carries over between prompts. The event id is
   * captured by the delete button's lambda and passed to deletePostConfirmed only on confirmation;
   * cancel just dismisses.
   */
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
}
