/*
 * Asks the places repository to add a reminder for a tryout id, exposing the outcome as LiveData
 * of Resource<Unit> through toCompletable.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.extensions.toCompletable

internal class AddTryoutReminder(private val placesRepository: PlacesRepository) : Function1<Long, LiveData<Resource<Unit>>> {

    override fun invoke(tryoutId: Long): LiveData<Resource<Unit>> = placesRepository.addReminder(tryoutId).toCompletable()
}
