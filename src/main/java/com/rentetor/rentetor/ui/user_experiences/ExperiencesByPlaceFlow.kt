/*
 * Chooses a repository flow of experiences at one place based on the mode, then forwards every
 * emission to the receiving collector.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the chosen flow completes; Friends mode asserts userId with !!, so a null userId
 * throws.
 */
suspend fun FlowCollector<Resource<List<TimelineEvent>>>.experiencesByPlaceFlow(
    userId: Long?,
    mode: UserExperiencesViewModelFlow.Companion.Mode,
    repository: TimelineEventsRepository,
    placeId: Long,
) = when (mode) {
    UserExperiencesViewModelFlow.Companion.Mode.Mine -> repository.getMyExperiencesByPlaceFlow(
        placeId
    )

    is UserExperiencesViewModelFlow.Companion.Mode.Friends -> repository.getExperiencesByUserAndPlaceFlow(
        userId = userId!!, placeId
    )
}.collect(this)
