/*
 * Copies a network user mention's user_id and identifier straight into the database
 * UserMentionInfo, with no domain step in between.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserMentionInfo
import com.rentetor.rentetor.network.model.MentionEntitiesResult

object UserMentionNetworkEntityMapper :
    NetworkModelEntityModelMapper<MentionEntitiesResult.UserMentions.UserMention, UserMentionInfo> {
    override fun mapFromNetwork(type: MentionEntitiesResult.UserMentions.UserMention): UserMentionInfo {
        return UserMentionInfo(
            userId = type.user_id,
            identifier = type.identifier,
        )
    }
}
