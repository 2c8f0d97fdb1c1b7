/*
 * Inline helpers that give a controller a block syntax such as commentReply { ... }. Each helper
 * creates the generated model class, whose name ends in an underscore, runs the caller's block on
 * its builder interface to set the attributes, and then adds that model to the collector.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.airbnb.epoxy.ModelCollector

/**
 * This file list extensions to add epoxy models to the ModelCollector
 */
inline fun ModelCollector.commentReply(modelInitializer: CommentReplyModelBuilder.() -> Unit) {
    // The block runs before add, so every attribute is set by the time the collector receives the
    // model.
    add(CommentReplyModel_().apply { modelInitializer() })
}

inline fun ModelCollector.comment(modelInitializer: CommentModelBuilder.() -> Unit) {
    add(CommentModel_().apply { modelInitializer() })
}

inline fun ModelCollector.hideAllReplies(modelInitializer: HideAllRepliesModelBuilder.() -> Unit) {
    add(HideAllRepliesModel_().apply { modelInitializer() })
}

inline fun ModelCollector.viewMore(modelInitializer: ViewMoreModelBuilder.() -> Unit) {
    add(ViewMoreModel_().apply { modelInitializer() })
}

inline fun ModelCollector.timelineEvent(modelInitializer: TimelineEventModelBuilder.() -> Unit) {
    add(TimelineEventModel_().apply { modelInitializer() })
}
