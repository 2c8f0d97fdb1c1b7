/*
 * Stores the user type and any partner type from a successful switch-to-public reply, passing the
 * same mapped values to both the user profile and users tables.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.data.mapper.PartnerTypeNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserTypeNetworkEntityMapper
import com.rentetor.rentetor.database.model.PartnerTypeInfo
import com.rentetor.rentetor.network.model.PartnerDataResult
import com.rentetor.rentetor.network.model.UserProfileResult

class SwitchAccountToPublicRunnable(
    private val observer: SwitchAccountToPublicObserver,
    private val response: RentetorApiResponse<UserProfileResult>
) : Runnable {

    override fun run() {
        // The cast holds only because the observer builds this runnable in its success branch, and
        // it smart-casts response for later reads.
        val partnerData: PartnerDataResult? = (response as RentetorApiSuccessResponse<UserProfileResult>).data.partner_data
        // Without partner data, info is null and both tables get a null partner type.
        val info: PartnerTypeInfo? = if (partnerData != null) {
            // When partner_data is present its type_value must be non-null, or !! throws before
            // any table is written.
            PartnerTypeNetworkEntityMapper.mapFromNetwork(partnerData.type_value!!)
        } else {
            null
        }
        // Update DB based on response
        observer.repository.userProfileDao.updateType(
            UserTypeNetworkEntityMapper.mapFromNetwork(response.data.user_type),
            false, info
        )
        // A missing stored user id throws here, after the profile table has already been updated.
        observer.repository.usersDao.updateType(
            observer.repository.preferenceStorage.rentetorUserId!!,
            UserTypeNetworkEntityMapper.mapFromNetwork(response.data.user_type),
            false, info
        )
    }
}
