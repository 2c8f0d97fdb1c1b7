/*
 * Fixed set of notification event kinds, each carrying a string tag that also serves as its JSON
 * name for Moshi.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

enum class NotificationEventTypeInfo(val tag: String) : EntityModel {
    @Json(name = UUID_LIKE) LIKE("UUID_LIKE"),
    @Json(name = UUID_COMMENT) COMMENT("UUID_COMMENT"),
    @Json(name = UUID_REPLY) REPLY("UUID_REPLY"),
    @Json(name = UUID_REPLY_OWNER) REPLY_OWNER("UUID_REPLY_OWNER"),
    @Json(name = UUID_MENTION_EVENT) MENTION_EVENT("UUID_MENTION_EVENT"),
    @Json(name = UUID_MENTION_COMMENT) MENTION_COMMENT("UUID_MENTION_COMMENT"),
    @Json(name = UUID_MENTION_REPLY) MENTION_REPLY("UUID_MENTION_REPLY");

    companion object {
        const val UUID_LIKE = "UUID_LIKE"
        const val UUID_COMMENT = "UUID_COMMENT"
        const val UUID_REPLY = "UUID_REPLY"
        const val UUID_REPLY_OWNER = "UUID_REPLY_OWNER"
        const val UUID_MENTION_EVENT = "UUID_MENTION_EVENT"
        const val UUID_MENTION_COMMENT = "UUID_MENTION_COMMENT"
        const val UUID_MENTION_REPLY = "UUID_MENTION_REPLY"
    }
}
