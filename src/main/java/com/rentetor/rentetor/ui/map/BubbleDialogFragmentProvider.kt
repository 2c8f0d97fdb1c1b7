/*
 * Hands back the bubble dialog already hosted in the map fragment's child fragment manager. Before
 * returning it, the code installs a listener that forwards every bubble action to the map
 * fragment's view model. Each invoke looks the dialog up again and replaces its listener, so the
 * same hosted instance is returned each time with a new forwarding object.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.ui.map.place_bubble.PlaceBubbleDialogFragment

internal class BubbleDialogFragmentProvider(private val fragment: MapFragment) : () -> PlaceBubbleDialogFragment {
    override fun invoke(): PlaceBubbleDialogFragment {
        // If no fragment has this id, the lookup gives null and the cast throws. This must
        // therefore run only after the map's child fragments exist.
        val fragmentTag = fragment.childFragmentManager.findFragmentById(R.id.bubbleDialogFragment) as PlaceBubbleDialogFragment
        fragmentTag.listener = object : PlaceBubbleDialogFragment.Listener {
            override fun navigateToFavoriteList() {
                fragment.viewModel.navigateToFavoriteList()
            }

            override fun bubbleCloseClicked() {
                fragment.viewModel.bubbleCloseClicked()
            }

            override fun bubbleShareClicked() {
                fragment.viewModel.bubbleShareClicked()
            }

            override fun bubbleCommunityFavoritesClicked() {
                fragment.viewModel.bubbleCommunityFavoritesClicked()
            }

            override fun bubblePlaceClicked() {
                fragment.viewModel.bubblePlaceClicked()
            }

            // The post-details and my-experiences callbacks are routed to the view model's
            // userExperienceClicked and viewMoreClicked handlers.
            override fun navigateToPostDetailsClicked(timelineEvent: TimelineEvent) {
                fragment.viewModel.userExperienceClicked(timelineEvent)
            }

            override fun navigateToMyUserExperiencesClicked(placeId: Long) {
                fragment.viewModel.viewMoreClicked(placeId)
            }

            override fun navigateToAddExperienceClicked(place: Place, justFavorite: Boolean) {
                fragment.viewModel.addExperienceClicked(place, justFavorite)
            }
        }

        return fragmentTag
    }
}
