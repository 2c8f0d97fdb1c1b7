/*
 * Shows another user's profile: a collapsing app bar holds the user's header and actions, and a
 * list driven by a UserDetailsController holds their experiences, mutual friends and suggestions.
 * The view model is built from the navigation arguments. Taps from the app bar, the list and the
 * user options bottom sheet are passed to the view model. Its LiveData streams come back here:
 * value streams are copied into controller or app bar properties, and one-off navigation
 * instructions become screen changes, confirmation dialogs or outside intents. Every observer is
 * tied to viewLifecycleOwner, so they are all registered again each time the view is recreated.
 */
package com.rentetor.rentetor.ui.user_details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.user_details.UserDetailsContract.ViewInstructions
import com.rentetor.rentetor.ui.user_options.UserOptionsDialogBottomSheet
import com.rentetor.rentetor.ui.user_options.UserOptionsDialogResultCallbackViewModelFactory
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.user_details_fragment.*

class UserDetailsFragment : NavDestinationFragment(R.id.userDetailsFragment) {

    // Typed navigation arguments read from the fragment's arguments bundle; userWithRelation and
    // openAbout go to the view model, and userWithRelation also fills the app bar before any
    // LiveData value arrives.
    private val args: UserDetailsFragmentArgs by navArgs()

    // The factory lambda runs only when viewModel is first read, so requireContext() needs the
    // fragment to be attached by then. Every repository and helper comes from Injection using the
    // current context.
    internal val viewModel by viewModels<UserDetailsViewModel> {
        UserDetailsViewModel.Factory(
            args.userWithRelation,
            args.openAbout,
            placesRepository = Injection.providePlacesRepository(requireContext()),
            timelineEventsRepository = Injection.provideTimelineEventsRepository(
                requireContext()
            ),
            userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
            usersRepository = Injection.provideUsersRepository(requireContext()),
            friendsRepository = Injection.provideFriendsRepository(requireContext()),
            userRelationActionDelegate = Injection.provideUserRelationActionDelegate(
                requireContext()
            ),
            analyticsHelper = Injection.provideAnalyticsHelper(requireContext()),
        )
    }

    // Scoped to the activity so results posted by the user options bottom sheet reach this fragment
    private val userOptionsDialogResultCallback: UserOptionsDialogResultCallbackViewModelFactory by viewModels(
        { requireActivity() }
    ) { ViewModelProvider.NewInstanceFactory() }

    // Built on first use and kept for the fragment's whole life, across view recreation. Every
    // click reference wraps the same view model, so each list interaction ends up in
    // UserDetailsViewModel.
    val controller: UserDetailsController by unsynchronizedLazy {
        UserDetailsController(
            listener = viewModel,
            resourceProvider = Injection.provideResourceProvider(requireContext()),
            userClicked = UserClickedReference(viewModel),
            mutualFriendsClicked = MutualFriendsClickedReference(viewModel),
            userActionClicked = SuggestionsUserActionReference(viewModel),
            viewAllSuggestionsClicked = ViewAllSuggestionsReference(viewModel),
            suggestionsInviteClicked = SuggestionsInviteReference(viewModel),
            mentionsTokenizerSpannedUtils = Injection.provideMentionsTokenizerSpannedUtils()
        )
    }

    // Created on first access and then reused. It reads viewLifecycleOwner, so it must not be
    // touched before a view exists; the only access is in the isUserActionLoading observer.
    private val loadingDialog: AlertDialog by unsynchronizedLazy {
        DialogUtils.createLoadingDialog(viewLifecycleOwner, requireContext(), true)
    }

    // One builder serves every cancel-request prompt: each call to
    // showCancelRequestConfirmationDialog overwrites its message and then creates a new dialog
    // from it.
    private val cancelRequestConfirmationDialogBuilder: AlertDialog.Builder by unsynchronizedLazy(CancelRequestConfirmationDialogBuilder(this))

    // Reused like the cancel builder, except the per-user text goes into the title rather than the
    // message.
    private val blockUserConfirmationDialogBuilder: AlertDialog.Builder by unsynchronizedLazy(BlockUserConfirmationDialogBuilder(this))

    // Built by invoking the lambda object once, on first access; after that each unblock prompt
    // only replaces the title.
    private val unblockUserConfirmationDialogBuilder: AlertDialog.Builder by unsynchronizedLazy { UnblockUserDialogBuilderLambda(this).invoke() }

    // The view is only inflated here; wiring waits for onActivityCreated.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.user_details_fragment, container, false)

    // The controller outlives the view, and its adapter would otherwise keep its registration with
    // this RecyclerView. Clearing the adapter before the view goes away breaks that link.
    override fun onDestroyView() {
        recyclerView.adapter = null
        super.onDestroyView()
    }

    // Order matters a little: the app bar setup first reads controller, which creates it, and
    // setController then attaches it to the list.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupAppCollapsingToolBar()
        setupUserOptionsBottomSheet()

        recyclerView.setController(controller)

        // handleError gets the first chance, null included; when it returns true nothing else
        // happens. Otherwise a non-null error is shown as a long Snackbar on the list.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error: Resource.Error? ->
            if (handleError(error)) return@EventObserver

            if (error != null) {
                Snackbar.make(recyclerView, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
            }
        })

        // Every navigation-only instruction becomes a navController call, a dialog or an intent;
        // the view model does not touch the UI itself.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                // Pops this destination using the nav controller's own up behaviour.
                ViewInstructions.NavigateUp -> navController.navigateUp()
                is ViewInstructions.ShowPlaceDetails -> showPlaceDetails(instruction.place)
                is ViewInstructions.ShowTotalLikes -> showTotalLikes(instruction.event)
                is ViewInstructions.ShowPostDetailsComment -> showPostDetailsComment(instruction.event)
                is ViewInstructions.ShowPostDetails -> showPostDetails(instruction.event)
                is ViewInstructions.ShowPhotoPreview -> {
                    // Single photo: its URL and description go to the preview screen.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToPhotoPreviewFragment(
                            photoUrl = instruction.photoUrl,
                            description = instruction.description
                        )
                    )
                }
                is ViewInstructions.ShowPhotosPreview -> {
                    // The navigation argument takes an array, so the URL list is copied into one;
                    // currentPage picks the page that opens first.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToPhotosGalleryPagerFragment(
                            currentPage = instruction.currentPage,
                            photos = instruction.photosUrl.toTypedArray()
                        )
                    )
                }
                is ViewInstructions.NavigateToFavorites -> {
                    // The user's type chooses the favorites filter. For example, PRIVATE opens the
                    // Friend filter and PUBLIC opens the Partner filter, both built for the user
                    // from the navigation arguments.
                    when (instruction.userWithRelation.user.type) {
                        UserType.PRIVATE -> {
                            navController.navigate(
                                UserDetailsFragmentDirections.actionUserDetailsFragmentToFavoritesTryoutsFragment(
                                    GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Friend(
                                        args.userWithRelation.user
                                    )
                                )
                            )
                        }
                        UserType.PUBLIC -> {
                            navController.navigate(
                                UserDetailsFragmentDirections.actionUserDetailsFragmentToFavoritesTryoutsFragment(
                                    GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Partner(
                                        args.userWithRelation.user
                                    )
                                )
                            )
                        }
                    }
                }
                is ViewInstructions.NavigateToAbout -> {
                    // The about screen gets only the partner data carried by the instruction.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToVerifiedUserAbout(
                            instruction.partnerData
                        )
                    )
                }
                is ViewInstructions.NavigateToChat -> {
                    // Chat opens through a preparation screen that receives the user.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToPrepareChatRoomFragment(
                            instruction.user
                        )
                    )
                }
                is ViewInstructions.NavigateToConnections -> {
                    // Only the plain User is passed on, without its relation.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToConnectionsFragment(
                            instruction.userWithRelation.user
                        )
                    )
                }
                is ViewInstructions.NavigateToUserDetails -> {
                    // Opens a new copy of this same screen for another user on top of the back
                    // stack.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToUserDetailsFragment(
                            instruction.userWithRelation
                        )
                    )
                }
                is ViewInstructions.NavigateToSuggestions -> {
                    // Takes no arguments; the suggestions screen loads its own data.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToFriendsSuggestionsFragment()
                    )
                }
                is ViewInstructions.NavigateToShareProfile -> {
                    // Takes no arguments; the share screen works out what to share on its own.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToShareProfileFragment()
                    )
                }
                is ViewInstructions.NavigateToPrepareUserDetails -> {
                    // Used when only an id is known; the preparation screen receives the userId.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionGoToPrepareUserDetailsFragment(
                            userId = instruction.userId
                        )
                    )
                }
                is ViewInstructions.ShowUserOptionsBottomSheetDialog -> {
                    // The sheet's choice comes back through userOptionsDialogResultCallback, which
                    // setupUserOptionsBottomSheet handles.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToUserOptionsDialogBottomSheet(
                            instruction.userWithRelation
                        )
                    )
                }
                is ViewInstructions.ShowCancelOutgoingFriendRequestConfirmationDialog -> {
                    // These three confirmations reuse the lazily built builders above.
                    showCancelRequestConfirmationDialog(instruction.user)
                }
                is ViewInstructions.ShowBlockUserConfirmationDialog -> {
                    showBlockUserConfirmationDialog(instruction.user)
                }
                is ViewInstructions.ShowUnblockUserConfirmationDialog -> {
                    showUnblockUserConfirmationDialog(instruction.user)
                }
                is ViewInstructions.NavigateToExternalLink -> openLink(instruction.url)
                // An object instruction, so it is matched by equality and carries no data.
                ViewInstructions.ShowContestFollowConfirmation -> showContestFollowConfirmationDialog()
                is ViewInstructions.ShowReportBottomSheet -> {
                    // The report sheet receives both the event and the comment from the
                    // instruction.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToReportDialogBottomSheet(
                            instruction.event,
                            instruction.comment
                        )
                    )
                }
                is ViewInstructions.NavigateToMutualFriends -> {
                    // Mutual friends open as a list for the given user.
                    navController.navigate(
                        UserDetailsFragmentDirections.actionUserDetailsFragmentToFriendsMutualListFragment(
                            instruction.user
                        )
                    )
                }
                is ViewInstructions.ShowRemoveFriendConfirmationDialog -> {
                    // Unlike the other confirmations, this dialog is built fresh each time in
                    // showRemoveFriendConfirmationDialog.
                    showRemoveFriendConfirmationDialog(instruction.userWithRelation)
                }
            }.exhaustive
        })
        // Each of the following observers copies one view-model value into the matching controller
        // property without changing it.
        viewModel.username.observe(viewLifecycleOwner) { username ->
            controller.username = username
        }
        // Experience list state and its paging network state have dedicated observer classes that
        // receive the fragment.
        viewModel.experiencesState.observe(viewLifecycleOwner, ExperiencesStateObserver(this))
        viewModel.experiencesNetworkState.observe(viewLifecycleOwner, NetworkStateObserver(this))
        // A null id means no like is loading; the controller shows the loading state for the
        // matching event only.
        viewModel.likeLoadingEventId.observe(
            viewLifecycleOwner
        ) { eventId: String? -> controller.likeLoadingEventId = eventId }
        // Same pattern as likes, for reminders.
        viewModel.reminderLoadingEventId.observe(
            viewLifecycleOwner
        ) { eventId: String? -> controller.reminderLoadingEventId = eventId }
        viewModel.mutualFriendsNameAndCounterLoading.observe(
            viewLifecycleOwner
        ) { isLoading: Boolean -> controller.mutualFriendsNameAndCounterLoading = isLoading }
        // Can be null, and null is passed through to the controller unchanged.
        viewModel.mutualFriendsNameAndCounter.observe(
            viewLifecycleOwner
        ) { mutualFriendsNameAndCounter: MutualFriendsNameAndCounter? ->
            controller.mutualFriendsNameAndCounter = mutualFriendsNameAndCounter
        }
        viewModel.suggestions.observe(
            viewLifecycleOwner
        ) { suggestions: List<UserWithRelation> -> controller.suggestions = suggestions }
        // Tells the controller which suggestions layout to show.
        viewModel.suggestionsActiveView.observe(
            viewLifecycleOwner
        ) { suggestionsView: UserDetailsContract.ViewState.SuggestionsView ->
            controller.suggestionsActiveView = suggestionsView
        }
        // The id of the suggested user whose action is loading, or null when none is.
        viewModel.suggestionsUserActionLoadingUserId.observe(
            viewLifecycleOwner
        ) { userId: Long? ->
            controller.suggestionsUserActionLoadingUserId = userId
        }
        // Tracks a dismiss in progress separately from the other suggestion actions, so each shows
        // its own loading state.
        viewModel.dismissSuggestionActionLoadingUserId.observe(
            viewLifecycleOwner
        ) { userId: Long? -> controller.dismissSuggestionActionLoadingUserId = userId }
    }

    // Links the app bar's callbacks to the view model and feeds it data; it runs once for each
    // created view.
    private fun setupAppCollapsingToolBar() {
        // Seeds the header from the navigation arguments, so it shows the user before any
        // view-model update.
        appbar.userWithRelation = args.userWithRelation

        // Each app bar tap becomes exactly one view-model call; navigation comes back later as an
        // instruction.
        appbar.backClicked = { viewModel.backClicked() }
        appbar.fabClicked = { viewModel.chatClicked() }
        appbar.avatarClicked = { viewModel.avatarClicked() }
        appbar.userOptionsClicked = { viewModel.userOptionsClicked() }
        appbar.favoritesClicked = { viewModel.favoritesClicked() }
        appbar.connectionsClicked = { viewModel.connectionsClicked() }
        appbar.aboutClicked = { viewModel.aboutClicked() }
        appbar.externalLinkClicked = { viewModel.externalLinkClicked() }


        // The count is assigned to the app bar as it arrives.
        viewModel.totalFavorites.observe(viewLifecycleOwner) { totalLikes ->
            appbar.favoritesCount = totalLikes
        }
        // Set of event ids whose comments are expanded; the controller uses it to decide which
        // comment lists are open.
        viewModel.expandedExperienceCommentsEventIds.observe(
            viewLifecycleOwner
        ) { eventIds: Set<String> ->
            controller.expandedExperienceCommentsEventIds = eventIds
        }
        // Updated relation data goes to a dedicated observer that receives the fragment.
        viewModel.userWithRelation.observe(viewLifecycleOwner, UserWithRelationObserver(this))
        // One shared blocking dialog covers every user action. It is shown on true and dismissed
        // on false.
        viewModel.isUserActionLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
        }
    }

    // The confirm button, not the bottom sheet, sends the RemoveFriend relation action. Cancel
    // only closes the dialog.
    private fun showRemoveFriendConfirmationDialog(userWithRelation: UserWithRelation) {
        // Formats the user's username into the message string.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_remove_friend_title)
            .setMessage(
                resources.getString(
                    R.string.dialog_remove_friend_message,
                    userWithRelation.user.username
                )
            )
            .setPositiveButton(R.string.dialog_remove_friend_confirm_button) { _, _ ->
                viewModel.userRelationOptionChosen(UserItemRelationButton.Action.RemoveFriend)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    // Results come from the activity-scoped callback. Send request, accept and follow go straight
    // to the view model as relation actions. The other choices call separate view-model methods.
    private fun setupUserOptionsBottomSheet() {
        userOptionsDialogResultCallback.result.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                UserOptionsDialogBottomSheet.UserOptions.Chat -> {
                    viewModel.chatClicked()
                }
                UserOptionsDialogBottomSheet.UserOptions.RemoveFriend -> {
                    // Asks for confirmation rather than removing; the removal itself is sent from
                    // showRemoveFriendConfirmationDialog.
                    viewModel.removeFriendConfirmation()
                }
                UserOptionsDialogBottomSheet.UserOptions.BlockUser -> {
                    viewModel.blockUserClicked()
                }
                UserOptionsDialogBottomSheet.UserOptions.SendFriendRequest -> {
                    viewModel.userRelationOptionChosen(UserItemRelationButton.Action.Add)
                }
                UserOptionsDialogBottomSheet.UserOptions.CancelFriendRequest -> {
                    viewModel.cancelFriendRequestClicked()
                }
                UserOptionsDialogBottomSheet.UserOptions.AcceptFriendRequest -> {
                    viewModel.userRelationOptionChosen(UserItemRelationButton.Action.Accept)
                }
                UserOptionsDialogBottomSheet.UserOptions.Follow -> {
                    viewModel.userRelationOptionChosen(UserItemRelationButton.Action.Follow)
                }
                UserOptionsDialogBottomSheet.UserOptions.Unfollow -> {
                    viewModel.unfollowClicked()
                }
            }
        })
    }

    // Because the builder is shared, its message has to be set again on every call, or the
    // previous user's name would stay.
    private fun showCancelRequestConfirmationDialog(user: User) {
        cancelRequestConfirmationDialogBuilder.setMessage(
            resources.getString(
                R.string.friend_requests_cancel_friend_request_dialog_message,
                user.username
            )
        ).show()
    }

    // The username goes into the title here, unlike the cancel prompt, which uses the message.
    private fun showBlockUserConfirmationDialog(user: User) {
        blockUserConfirmationDialogBuilder.setTitle(
            resources.getString(
                R.string.dialog_block_user_confirmation_title,
                user.username
            )
        ).show()
    }

    // getString on the fragment gives the same formatted text as resources.getString elsewhere.
    private fun showUnblockUserConfirmationDialog(user: User) {
        unblockUserConfirmationDialogBuilder.setTitle(
            getString(R.string.dialog_unblock_user_confirmation_title, user.username)
        ).show()
    }

    // The whole Place object is passed as the navigation argument.
    private fun showPlaceDetails(place: Place) {
        navController.navigate(
            UserDetailsFragmentDirections.actionUserDetailsFragmentToPlaceDetailsFragment(place)
        )
    }

    // Same destination as showPostDetails, but it opens with the comment input already visible.
    private fun showPostDetailsComment(event: TimelineEvent) {
        navController.navigate(
            UserDetailsFragmentDirections.actionUserDetailsFragmentToPostDetails(
                event = event,
                startWithCommentInputVisible = true
            )
        )
    }

    // Leaves startWithCommentInputVisible at its default.
    private fun showPostDetails(event: TimelineEvent) {
        navController
            .navigate(
                UserDetailsFragmentDirections.actionUserDetailsFragmentToPostDetails(
                    event = event
                )
            )
    }

    // Only the event id is passed on, not the whole event.
    private fun showTotalLikes(event: TimelineEvent) {
        navController
            .navigate(
                UserDetailsFragmentDirections.actionUserDetailsFragmentToTotalLikesFragment(
                    event.eventId
                )
            )
    }

    // Uri.parse does not check the string. If no installed app can handle ACTION_VIEW for the
    // result, startActivity throws ActivityNotFoundException, which is caught and the tap is ignored.
    private fun openLink(url: String) {
        // ACTION_VIEW with a data URI lets the system choose a handler, for example a browser for
        // a web URL.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
        }
    }

    // Builds a plain-text share intent whose body is the invite string with url formatted into it.
    private fun shareInvite(url: String) {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(
            Intent.EXTRA_TEXT, resources.getString(R.string.share_invite_sms_body, url)
        )

        // The chooser makes the system list share targets under its own title every time; the
        // options bundle is null.
        startActivity(
            Intent.createChooser(
                i,
                resources.getString(R.string.share_invite_dialog_title)
            ),
            null
        )
    }

    // Information only: the single OK button just dismisses, and nothing goes back to the view
    // model.
    private fun showContestFollowConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.community_contest_follow_confirmation_dialog_title)
            .setMessage(R.string.community_contest_follow_confirmation_dialog_message)
            .setPositiveButton(R.string.generic_ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
