/*
 * Favorite work counts as loading while either the add or the remove result is Loading.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

fun isFavoriteLoading(
    addFavoriteResult: Resource<Unit>,
    removeFavoriteResult: Resource<Unit>
): Boolean =
    addFavoriteResult is Resource.Loading || removeFavoriteResult is Resource.Loading
