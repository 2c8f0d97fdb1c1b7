/*
 * Shows the signed-in user's own profile: a collapsing app bar with the profile header and
 * counters, above a list that a controller builds. A view model, created through a factory with
 * repositories and preference storage, exposes LiveData streams. The fragment copies each stream's
 * latest value into the app bar or the controller, and turns one-shot navigation events into
 * NavController moves or a dialog. Taps travel the other way, as view model method references
 * assigned to the app bar. All observers use viewLifecycleOwner, so they stop when the view is
 * destroyed and are registered again when it is recreated.
 */
package com.rentetor.rentetor.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.me_fragment.*

class MeFragment : NavDestinationFragment(R.id.meFragment) {

    // The factory lambda runs only when no view model exists yet for this fragment, so later
    // accesses reuse that instance with its state. Its requireContext calls mean the first access
    // must come after the fragment is attached.
    private val viewModel by viewModels<MeViewModelFlow> {
        MeViewModelFlow.Factory(
            Injection.provideUserProfileRepository(requireContext()),
            Injection.providePlacesRepository(requireContext()),
            Injection.provideTimelineEventsRepository(requireContext()),
            Injection.providePreferenceStorage(requireContext())
        )
    }
    // Built on first use, which is in onActivityCreated. It belongs to the fragment rather than
    // the view, so the same controller and view model serve every recreated view.
    private val controller: MeController by unsynchronizedLazy { MeController(viewModel, Injection.provideResourceProvider(requireContext()), Injection.provideMentionsTokenizerSpannedUtils()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.me_fragment, container, false)

    // The controller outlives each view, so the adapter is detached from the RecyclerView before
    // the view is torn down.
    override fun onDestroyView() {
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The controller is attached before any observer below sets its properties.
        recyclerView.setControllerAndBuildModels(controller)

        // EventObserver hands each error over once. The base class's handleError gets the first
        // chance, and only unhandled, non-null errors reach the snackbar.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            if (handleError(it)) return@EventObserver
            it?.let {
                Snackbar.make(recyclerView, getErrorMessage(it), Snackbar.LENGTH_LONG).show()
            }
        })

        setupAppCollapsingToolBar()

        // The branches without "is" match singleton instructions that carry no data. The others
        // pass their payload on as navigation arguments. The trailing exhaustive makes the when an
        // expression.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is MeContract.ViewInstructions.ShowPlaceDetails -> showPlaceDetails(it.place)
                is MeContract.ViewInstructions.ShowEditProfile -> showEditProfileDialog()
                is MeContract.ViewInstructions.ShowTotalLikes -> showTotalLikes(it.event)
                is MeContract.ViewInstructions.ShowPostDetails -> showPostDetails(it.event)
                is MeContract.ViewInstructions.ShowEditPost -> showEditPostDialog(it.event)
                is MeContract.ViewInstructions.ShowPostDetailsComment -> showPostDetailsComment(it.event)
                is MeContract.ViewInstructions.NavigateToPrepareUserDetails -> {
                    navController.navigate(
                        MeFragmentDirections.actionGoToPrepareUserDetailsFragment(userId = it.userId)
                    )
                }
                MeContract.ViewInstructions.NavigateToConnections -> navigateToConnections()
                is MeContract.ViewInstructions.NavigateToAbout -> navController.navigate(MeFragmentDirections.actionMeFragmentToVerifiedUserAbout(it.partnerData))
                is MeContract.ViewInstructions.ShowDeletePostConfirmationDialog -> showDeletePostConfirmationDialog(it.eventId)
                is MeContract.ViewInstructions.ShowPhotoPreview -> navController.navigate(
                    MeFragmentDirections.actionMeFragmentToPhotoPreviewFragment(it.photoUrl, it.description)
                )
                MeContract.ViewInstructions.NavigateToSettings -> {
                    navController.navigate(MeFragmentDirections.actionMeFragmentToSettingsFragment())
                }
                // Favorites and try-outs open the same destination and differ only in the content
                // filter passed, Favorites.Mine here.
                MeContract.ViewInstructions.NavigateToFavorites -> {
                    navController.navigate(
                        MeFragmentDirections.actionMeFragmentToFavoritesTryoutsFragment(GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine)
                    )
                }
                MeContract.ViewInstructions.NavigateToTryOuts -> {
                    navController.navigate(
                        MeFragmentDirections.actionMeFragmentToFavoritesTryoutsFragment(GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine)
                    )
                }
                MeContract.ViewInstructions.NavigateToMap -> showMap()
                is MeContract.ViewInstructions.ShowPhotosPreview -> {
                    // The URL list is turned into an array for the navigation argument.
                    // currentPage picks the page the gallery opens on.
                    navController.navigate(MeFragmentDirections.actionMeFragmentToPhotosGalleryPagerFragment(it.currentPage, it.photosUrl.toTypedArray()))
                }
            }.exhaustive
        })

        // Each emission replaces the controller's value, with no merging of old and new state.
        viewModel.experiencesState.observe(viewLifecycleOwner, {
            controller.experiencesState = it
        })

        viewModel.likeLoadingEventId.observe(viewLifecycleOwner, {
            controller.likeLoadingEventId = it
        })
    }

    // Wires every app bar tap to a view model method and feeds the app bar the user and counters.
    // It also pushes the expanded-comment IDs to the list controller.
    private fun setupAppCollapsingToolBar() {
        appbar.avatarClicked = viewModel::avatarClicked
        appbar.fabClicked = viewModel::settingsClicked
        appbar.editClicked = viewModel::editProfileClicked
        appbar.favoritesClicked = viewModel::favoritesClicked
        appbar.tryOutsClicked = viewModel::tryOutsClicked
        appbar.connectionsClicked = viewModel::connectionsClicked
        appbar.aboutClicked = viewModel::aboutClicked
        viewModel.myUser.observe(
            viewLifecycleOwner, {
                // The user's own profile is wrapped as Unrelated, neither followed nor a follower,
                // so the appbar shows it in full.
                appbar.userWithRelation = UserWithRelation.Unrelated(
                    it,
                    UserRelation.Unrelated(false, false)
                )
            }
        )

        viewModel.totalFavorites.observe(
            viewLifecycleOwner,
            {
                // The same counter fields are overwritten on each emission, so the app bar always
                // shows the latest total.
                appbar.favoritesCount = it
            }
        )

        viewModel.totalTryOuts.observe(
            viewLifecycleOwner,
            {
                appbar.tryOutsCount = it
            }
        )

        viewModel.expandedExperienceCommentsEventIds.observe(viewLifecycleOwner,
        {
            controller.expandedExperienceCommentsEventIds = it
        })
    }

    private fun navigateToConnections() {
        navController.navigate(MeFragmentDirections.actionMeFragmentToConnectionsFragment())
    }

    // Only the positive button reaches the view model, with the event ID captured here. Cancel
    // just closes the dialog and leaves the post untouched.
    private fun showDeletePostConfirmationDialog(eventId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.timeline_delete_post_confirmation_title)
            .setMessage(R.string.timeline_delete_post_confirmation_message)
            .setPositiveButton(R.string.timeline_delete_post_confirmation_delete_button) { _, _ ->
                viewModel.deletePostConfirmed(eventId)
            }.setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun showEditProfileDialog() {
        navController.navigate(MeFragmentDirections.actionMeFragmentToEditProfileFragment())
    }

    private fun showPlaceDetails(place: Place) {
        navController.navigate(MeFragmentDirections.actionMeFragmentToPlaceDetailsFragment(place))
    }

    private fun showPostDetailsComment(event: TimelineEvent) {
        // Opens the same destination as showPostDetails but passes true as the second argument.
        navController.navigate(MeFragmentDirections.actionMeFragmentToPostDetails(event, true))
    }

    private fun showMap() {
        navController.navigate(MeFragmentDirections.actionMeFragmentToMapFragment())
    }

    private fun showPostDetails(event: TimelineEvent) {
        navController.navigate(MeFragmentDirections.actionMeFragmentToPostDetails(event))
    }

    private fun showTotalLikes(event: TimelineEvent) {
        // Only the event's ID is passed, not the whole event.
        navController.navigate(MeFragmentDirections.actionMeFragmentToTotalLikesFragment(event.eventId))
    }

    private fun showEditPostDialog(event: TimelineEvent) {
        // Reuses the add/edit screen, passing null first and the existing event as experience.
        navController.navigate(MeFragmentDirections.actionMeFragmentToAddEditExperienceFragment(null, experience = event))
    }

}
