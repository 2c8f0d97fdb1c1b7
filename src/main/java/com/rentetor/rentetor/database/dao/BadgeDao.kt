package com.rentetor.rentetor.database.dao

import androidx.room.Dao

/**
 * Badge tables (BadgeChatMessageEntity, BadgeFriendEntity, BadgeFriendRequestEntity); the app
 * reads and writes none of them yet.
 */
@Dao
abstract class BadgeDao
