/*
 * Wraps the repository's reminder removal as a plain function value, so invoking it with a
 * reminder id returns the repository's LiveData result unchanged.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository

internal class PlaceDetailsRemoveReminderResult(
	private val placesRepository: PlacesRepository
) : (Long) -> LiveData<Resource<Unit>> {

	override fun invoke(reminderId: Long): LiveData<Resource<Unit>> {
		return placesRepository.removeReminder(reminderId)
	}
}
