/*
 * Turns a flow of places into a flow of friend experience lists, collecting upstream anew on every
 * collect call via FriendExperiencesCollector.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.FriendExperience
import com.rentetor.rentetor.domain.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendExperiencesFlow(
    private val upstream: Flow<Place>
) : Flow<List<FriendExperience>> {

    override suspend fun collect(collector: FlowCollector<List<FriendExperience>>) {
        upstream.collect(FriendExperiencesCollector(collector))
    }
}
