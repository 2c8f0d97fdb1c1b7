/*
 * Unwraps the TimelineEvent held in a Resource's data, returning null when that Resource carries
 * no event.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object EventOfResource : Function1<Resource<TimelineEvent>, TimelineEvent?> {

    override fun invoke(it: Resource<TimelineEvent>): TimelineEvent? {
        return it.data
    }
}
