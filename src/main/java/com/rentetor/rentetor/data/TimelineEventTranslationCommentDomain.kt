package com.rentetor.rentetor.data

import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment

/**
 * The domain model of a translated comment, under the name the data layer's observer uses.
 */
typealias TimelineEventTranslationCommentDomain = TimelineEventTranslationComment
