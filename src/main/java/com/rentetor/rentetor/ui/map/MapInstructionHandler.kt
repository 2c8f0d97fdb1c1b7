/*
 * Turns each view instruction from the map view model into the matching call on the map fragment.
 * This keeps navigation and dialogs in the fragment, while the view model only decides what should
 * happen. Instructions that carry data pass their fields on; object instructions map to
 * parameterless calls.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.extensions.exhaustive

internal class MapInstructionHandler(private val fragment: MapFragment) : ((MapContract.ViewInstructions) -> Unit) {
    override fun invoke(viewInstruction: MapContract.ViewInstructions) {
        // Because exhaustive is appended, the when is used as an expression, so the compiler
        // requires a branch for every instruction.
        when (viewInstruction) {
            is MapContract.ViewInstructions.NavigateToPlaceDetails -> fragment.showPlaceDetails(viewInstruction.place)
            is MapContract.ViewInstructions.NavigateToCommunityFavorites -> fragment.showFavoritedCommunity(viewInstruction.place)
            is MapContract.ViewInstructions.NavigateToShare -> fragment.showShareDialog(viewInstruction.place)
            is MapContract.ViewInstructions.AskForLocationPermission -> fragment.requestLocationPermission(viewInstruction.reason)
            is MapContract.ViewInstructions.OpenGoogleMapsNavigation -> fragment.showGoogleMapsRoute(viewInstruction.place)
            // These branches have no is because each of these instructions is a single object,
            // matched by equality.
            MapContract.ViewInstructions.ShowFaqs -> fragment.showFaqs()
            MapContract.ViewInstructions.ShowGetInTouch -> fragment.launchGetInTouch()
            MapContract.ViewInstructions.ShowTermsAndConditions -> fragment.launchTermsAndConditions()
            MapContract.ViewInstructions.ShowAbout -> fragment.showAbout()
            MapContract.ViewInstructions.ShowSupport -> fragment.showSupport()
            MapContract.ViewInstructions.HideKeyboard -> fragment.hideKeyboard()
            is MapContract.ViewInstructions.NavigateToPostDetails -> fragment.showPostDetails(viewInstruction.timelineEvent)
            is MapContract.ViewInstructions.NavigateToMyUserExperiences -> fragment.showMyUserExperiences(viewInstruction.placeId)
            is MapContract.ViewInstructions.NavigateToAddExperience -> {
                fragment.navigateToAddExperience(viewInstruction.place, viewInstruction.justFavorite)
            }
            MapContract.ViewInstructions.NavigateToFavoriteList -> fragment.navigateToFavoriteList()
            is MapContract.ViewInstructions.NavigateToFilters -> {
                // Unlike the other branches, filters navigate directly through the nav controller
                // with the generated directions, passing the place primary type and the current
                // filters.
                fragment.navController.navigate(MapFragmentDirections.actionMapFragmentToMapFilters(
                    viewInstruction.placePrimaryType,
                    viewInstruction.filters
                ))

            }
        }.exhaustive
    }
}
