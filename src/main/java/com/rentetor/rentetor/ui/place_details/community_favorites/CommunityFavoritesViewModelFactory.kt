/*
 * Lets ViewModelProvider build CommunityFavoritesViewModel, which needs a place, two repositories
 * and a relation delegate in its constructor. The factory holds these and passes them into each
 * view model it creates.
 */
package com.rentetor.rentetor.ui.place_details.community_favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class CommunityFavoritesViewModelFactory(
    private val place: Place,
    private val placesRepository: PlacesRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository
) : ViewModelProvider.NewInstanceFactory() {

  /**
   * Whatever modelClass is asked for, this returns a CommunityFavoritesViewModel. The cast is
   * unchecked, so asking this factory for any other type fails at the caller with a
   * ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>) =
      CommunityFavoritesViewModel(place, placesRepository, userRelationActionDelegate,
          userRelationRepository) as T
}
