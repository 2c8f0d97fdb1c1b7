/*
 * Models a mention lookup response as three nested levels: user_mentions, then users, then entries
 * that pair a numeric user_id with an identifier. Moshi reads and writes each level.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MentionEntitiesResult(
    val user_mentions: UserMentions,
) : NetworkModel {
    @JsonClass(generateAdapter = true)
    data class UserMentions(
        val users: List<UserMention>,
    ) : NetworkModel {
        @JsonClass(generateAdapter = true)
        data class UserMention(
            val user_id: Long,
            val identifier: String,
        ) : NetworkModel
    }
}
