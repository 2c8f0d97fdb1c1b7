/*
 * Turns a translation result for a timeline event comment into its domain model, mapping the
 * snake_case network fields target_language and detected_source_language onto camelCase
 * properties. The reverse direction is not supported.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment
import com.rentetor.rentetor.network.model.TimelineEventTranslationCommentResult

object TimelineEventTranslationCommentDomainNetworkMapper :
    DomainModelNetworkModelMapper<TimelineEventTranslationComment, TimelineEventTranslationCommentResult> {
    override fun mapToDomain(type: TimelineEventTranslationCommentResult) =
        with(type) {
            TimelineEventTranslationComment(
                text = text,
                targetLanguage = target_language,
                detectedSourceLanguage = detected_source_language
            )
        }

    /**
     * Any call that reaches this override, for example through the interface type, throws
     * UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: TimelineEventTranslationComment): TimelineEventTranslationCommentResult {
        throw UnsupportedOperationException()
    }
}
