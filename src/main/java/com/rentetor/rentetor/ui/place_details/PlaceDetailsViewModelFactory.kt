/*
 * Builds the place details view model from one place and its collaborators, all supplied through
 * the constructor. The ViewModelProvider calls create with the requested class. Every call returns
 * a new PlaceDetailsViewModel that shares the same place, repositories and helpers.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.LocationService

class PlaceDetailsViewModelFactory(
	private val place: Place,
	private val placesRepository: PlacesRepository,
	private val userProfileRepository: UserProfileRepository,
	private val timelineEventsRepository: TimelineEventsRepository,
	private val locationService: LocationService,
	private val resourceProvider: ResourceProvider,
	private val analyticsHelper: AnalyticsHelper,
	) : ViewModelProvider.NewInstanceFactory() {

	override fun <T : ViewModel?> create(modelClass: Class<T>): T {
		// modelClass is never checked, and the result is cast to T without a check, so callers
		// must request PlaceDetailsViewModel or one of its supertypes.
		return PlaceDetailsViewModel(
			place = place,
			placesRepository = placesRepository,
			userProfileRepository = userProfileRepository,
			timelineEventsRepository = timelineEventsRepository,
			locationService = locationService,
			resourceProvider = resourceProvider,
			analyticsHelper = analyticsHelper,
		) as T
	}
}
