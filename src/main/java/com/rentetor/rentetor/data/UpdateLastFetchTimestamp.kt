package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.Result
import com.rentetor.rentetor.database.dao.ChatRoomsDao
import com.rentetor.rentetor.extensions.toMillis

// Stores the send time of the newest fetched message as the room's last fetch time.
internal suspend fun ChatRoomsDao.updateLastFetchTimestamp(result: Result.Success<Iterable<QBChatMessage>>) {
    // An empty result leaves the timestamp unchanged; the room comes from the newest message
    // alone.
    result.value.maxByOrNull(QBChatMessage::getDateSent)?.let {
        updateLastFetchTimestampSus(it.dialogId, it.dateSent.toMillis())
    }
}
