/*
 * True when any of the four action flags is set, and false only when book-now, claim-business,
 * call and website actions are all hidden.
 */
package com.rentetor.rentetor.ui.place_details

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelHasActions : (Boolean, Boolean, Boolean, Boolean) -> Boolean {

    inline override fun invoke(
        isShowingBookNowAction: Boolean,
        isShowingClaimBusinessActions: Boolean,
        isShowingCallAction: Boolean,
        isShowingWebsiteAction: Boolean
    ) =
        isShowingBookNowAction ||
                isShowingClaimBusinessActions ||
                isShowingCallAction ||
                isShowingWebsiteAction
}
