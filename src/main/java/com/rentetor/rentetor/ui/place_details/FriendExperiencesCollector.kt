/*
 * Lets a collector of friend experience lists receive places by forwarding each complete place's
 * list.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.FriendExperience
import com.rentetor.rentetor.domain.model.Place
import kotlinx.coroutines.flow.FlowCollector

class FriendExperiencesCollector(
    private val collector: FlowCollector<List<FriendExperience>>
) : FlowCollector<Place> {

    override suspend fun emit(value: Place) {
        // Places that are not complete, or have a null list, emit nothing.
        val friendsExperiences = (value as? Place.Complete)?.friendsExperiences ?: return
        collector.emit(friendsExperiences)
    }
}
