/*
 * Suspending helper that maps one network profile result and upserts it into the profile table and
 * then the users table, with no transaction of its own.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.network.model.UserProfileResult

internal suspend fun UserProfileRepository.saveUserProfileResultFlow(
    item: UserProfileResult
) {
    userProfileDao.upsertSus(
        UserProfileNetworkEntityMapper.mapFromNetwork(item)
    )
    usersDao.upsertSus(
        UserProfileNetworkUserEntityMapper.mapFromNetwork(item)
    )
}
