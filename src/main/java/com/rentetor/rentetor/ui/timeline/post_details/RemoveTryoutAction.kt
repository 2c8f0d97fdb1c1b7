/*
 * Removes a reminder by its id through the places repository, and adapts the call with
 * toCompletable to return LiveData<Resource<Unit>>.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.extensions.toCompletable

class RemoveTryoutAction(private val placesRepository: PlacesRepository) : (Long) -> LiveData<Resource<Unit>> {

    override fun invoke(id: Long): LiveData<Resource<Unit>> =
            placesRepository.removeReminder(id)
                    .toCompletable()
}
