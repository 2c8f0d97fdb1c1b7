package com.rentetor.rentetor.ui.share

/**
 * Calls [callRecommendationCounter] of the user profile repository with [place.id].
 */
internal suspend fun ShareBottomSheetDialogViewModel.shareResultRecommendationCounter() {
  // Suspends until the repository returns; its exceptions reach the caller.
  userProfileRepository.callRecommendationCounter(place.id)
}
