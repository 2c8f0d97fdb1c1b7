package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogContract.ViewInstruction.ShowNativeShareDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Launches [shareViaSocialClickedRecommendationCounter], shows the native share dialog for the
 * [place] and logs the external share.
 */
internal suspend fun ShareBottomSheetDialogViewModel.shareViaSocialClicked() {

  // Not awaited, so the share dialog opens without waiting for the counter.
  GlobalScope.launch { shareViaSocialClickedRecommendationCounter() }

  _navigation.emit(ShowNativeShareDialog(place))

  // A new Throwable is passed, not thrown; the id is sent as text.
  analyticsHelper.logAnalyticsEvents(
      "External_share", Throwable(), mapOf("PlaceName" to place.name, "PlaceId" to place.id.toString()))
}
