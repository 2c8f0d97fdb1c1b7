/*
 * Stores the user type from a successful switch-to-private reply in both the user profile and
 * users tables, with the partner info cleared to null.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.data.mapper.UserTypeNetworkEntityMapper
import com.rentetor.rentetor.network.model.UserProfileResult

class SwitchAccountToPrivateRunnable(
    private val observer: SwitchAccountToPrivateObserver,
    private val response: RentetorApiResponse<UserProfileResult>
) : Runnable {

    /**
     * The cast holds only because the observer builds this runnable in its success branch, and it
     * smart-casts response for the read below.
     */
    override fun run() {
        // Update DB based on response
        observer.repository.userProfileDao.updateType(
            UserTypeNetworkEntityMapper.mapFromNetwork((response as RentetorApiSuccessResponse<UserProfileResult>).data.user_type),
            false, null
        )
        // A missing stored user id makes !! throw here, after the profile row has already changed.
        observer.repository.usersDao.updateType(
            observer.repository.preferenceStorage.rentetorUserId!!,
            UserTypeNetworkEntityMapper.mapFromNetwork(response.data.user_type),
            false, null
        )
    }
}
