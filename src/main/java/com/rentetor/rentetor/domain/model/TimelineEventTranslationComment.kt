package com.rentetor.rentetor.domain.model

/**
 * A post's or comment's text translated into the user's language.
 */
data class TimelineEventTranslationComment(
    val text: String,
    val targetLanguage: String,
    val detectedSourceLanguage: String
) : DomainModel
