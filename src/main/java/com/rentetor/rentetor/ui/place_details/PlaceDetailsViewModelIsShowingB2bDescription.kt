/*
 * Shows the description for any non-empty string, so whitespace alone still counts.
 */
package com.rentetor.rentetor.ui.place_details

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsShowingB2bDescription : (String) -> Boolean {

    inline override fun invoke(it: String) = it.isNotEmpty()
}
