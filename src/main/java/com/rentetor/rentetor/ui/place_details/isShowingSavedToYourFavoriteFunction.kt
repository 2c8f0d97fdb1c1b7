/*
 * True only when enabled is set and the add-favorite result is Resource.Success; an error or any
 * other state gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

fun isShowingSavedToYourFavorite(addFavoriteResult: Resource<Unit>, enabled: Boolean) =
    enabled && addFavoriteResult is Resource.Success
