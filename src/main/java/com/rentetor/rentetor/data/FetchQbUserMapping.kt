/*
 * Looks up a QuickBlox user by external ID, suspending until it returns, and pairs that ID with
 * the user's own id.
 */
package com.rentetor.rentetor.data

import com.quickblox.users.QBUsers
import com.rentetor.rentetor.database.model.QbUserMappingEntity
import com.rentetor.rentetor.extensions.performSuspending

internal suspend fun fetchQbUserMapping(externalId: Long): QbUserMappingEntity =
    QBUsers.getUserByExternalId(externalId.toString()).performSuspending().let {
        QbUserMappingEntity(externalId, it.id)
    }
