/*
 * Maps a place to a LiveData of timeline-event resources for it. Only the place id is given to the
 * timeline repository, and the repository decides how and when the events are loaded and emitted.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent

internal class MyExperiencesByPlaceMapper(
    private val timelineEventsRepository: TimelineEventsRepository
) : Function1<Place, LiveData<Resource<List<TimelineEvent>>>> {
    override fun invoke(place: Place): LiveData<Resource<List<TimelineEvent>>> {
        return timelineEventsRepository.getMyExperiencesByPlace(placeId = place.id)
    }
}
