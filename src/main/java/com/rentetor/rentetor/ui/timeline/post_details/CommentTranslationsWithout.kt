/*
 * Returns a copy of the translation map without any comment id in the set; ids absent from the map
 * are ignored, and an empty set keeps everything.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment

internal object CommentTranslationsWithout : Function2<Map<String, TimelineEventTranslationComment>, Set<String>, Map<String, TimelineEventTranslationComment>> {

    override fun invoke(translations: Map<String, TimelineEventTranslationComment>, set: Set<String>): Map<String, TimelineEventTranslationComment> {
        return translations.filterKeys { !set.contains(it) }
    }
}
