/*
 * Completes a share by starting the recommendation counter call in the background and then
 * emitting a successful dismissal.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogContract.ViewInstruction.DismissWithSuccess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Launches [shareResultRecommendationCounter] and then dismisses the dialog with
 * [DismissWithSuccess].
 */
internal suspend fun ShareBottomSheetDialogViewModel.shareResult() {

  // launch returns at once, so the dismissal is emitted without waiting for the counter call.
  GlobalScope.launch { shareResultRecommendationCounter() }

  _navigation.emit(DismissWithSuccess)
}
