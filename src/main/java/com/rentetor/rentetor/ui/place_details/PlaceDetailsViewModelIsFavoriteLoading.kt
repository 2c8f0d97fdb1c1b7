/*
 * True when either the add flag or the remove flag is true; false only when both are false.
 */
package com.rentetor.rentetor.ui.place_details

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsFavoriteLoading : (Boolean, Boolean) -> Boolean {

    inline override fun invoke(
        add: Boolean,
        remove: Boolean
    ) = add || remove
}
