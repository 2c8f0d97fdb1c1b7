/*
 * Holds translated comment text with its target and detected source languages, read from JSON.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineEventTranslationCommentResult(
        val text: String,
        val target_language: String,
        val detected_source_language: String
) : NetworkModel
