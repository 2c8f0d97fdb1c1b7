/*
 * Returns the liked event's id while the like request is Loading; any other state gives null.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

fun addLikeLoadingEventId(likeEventAction: TimelineEvent, isLikeLoading: Resource<Unit>): String? =
    if (isLikeLoading is Resource.Loading) likeEventAction.eventId
    else null
