package com.rentetor.rentetor.ui.share

/**
 * Calls [callRecommendationCounter] of the user profile repository with the id of the [place].
 */
internal suspend fun ShareBottomSheetDialogViewModel.shareViaSocialClickedRecommendationCounter() {
  // Same counter call as after a completed share, keyed by place id.
  userProfileRepository.callRecommendationCounter(place.id)
}
