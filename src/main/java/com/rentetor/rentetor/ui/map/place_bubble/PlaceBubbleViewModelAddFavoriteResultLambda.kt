/*
 * Turns a place into the repository's add-favorite LiveData and attaches a follow-up action that
 * reacts to each emitted result.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.doAfterNext
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place
import kotlin.Unit

internal class PlaceBubbleViewModelAddFavoriteResultLambda(
  internal val model: PlaceBubbleViewModel,
  private val placesRepository: PlacesRepository
) : (Place) -> LiveData<Resource<Unit>> {
  /**
   * Only place.id reaches the repository; the whole place is kept for the navigation step taken on
   * success.
   */
  override fun invoke(place: Place): LiveData<Resource<Unit>> =
    placesRepository
      .addFavorite(place.id)
      .doAfterNext(PlaceBubbleViewModelAddFavoriteResultSuccessLambda(this, place))
}
