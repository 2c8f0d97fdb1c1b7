/*
 * Carries the Instagram share choice, story or feed, from the options sheet; its nested Factory
 * builds this subclass when the activity-scoped view model is first requested.
 */
package com.rentetor.rentetor.ui.share_profile

import com.rentetor.rentetor.utils.CallbackViewModel

class InstagramShareOptionsDialogResultCallback :
        CallbackViewModel<InstagramShareOptionsDialogBottomSheet.InstagramOptions>() {

    class Factory : CallbackViewModel.Factory<InstagramShareOptionsDialogBottomSheet.InstagramOptions>() {
        override fun build(): CallbackViewModel<InstagramShareOptionsDialogBottomSheet.InstagramOptions> =
                InstagramShareOptionsDialogResultCallback()
    }
}
