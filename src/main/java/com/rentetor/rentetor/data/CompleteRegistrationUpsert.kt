/*
 * Writes a successful profile result into both the profile table and the users table, mapping the
 * same network value once for each.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.network.model.UserProfileResult

internal fun UserProfileRepository.completeRegistrationUpsert(
    result: ResultKt<UserProfileResult?>?
) {
    // The cast throws if the result is null or not a Success; after it, result is smart-cast, so
    // the users upsert below can read value directly.
    userProfileDao.upsert(
        UserProfileNetworkEntityMapper.mapFromNetwork((result as ResultKt.Success<UserProfileResult>).value)
    )
    usersDao.upsert(
        UserProfileNetworkUserEntityMapper.mapFromNetwork(result.value)
    )
}
