/*
 * Adapts TimelinePostCommentDomainEntityMapper to the androidx Function interface, turning each
 * stored comment row into a domain comment.
 */
package com.rentetor.rentetor.data

import androidx.arch.core.util.Function
import com.rentetor.rentetor.data.mapper.TimelinePostCommentDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelinePostCommentQuery
import com.rentetor.rentetor.domain.model.TimelinePostComment

internal object PagedPostCommentsMapper : Function<TimelinePostCommentQuery, TimelinePostComment> {

    /**
     * Rows must not be null; the !! throws on null.
     */
    override fun apply(input: TimelinePostCommentQuery?): TimelinePostComment =
        TimelinePostCommentDomainEntityMapper.mapToDomain(input!!)

}
