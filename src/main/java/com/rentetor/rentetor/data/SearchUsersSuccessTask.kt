/*
 * Runs off the main thread for a successful search. It drops our own user from the list, stores
 * each remaining user's relation locally with the DoNotOverride instruction, then posts the mapped
 * domain users to the observer's result. The relation update finishes before the result is posted.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.network.model.UserResult

@Suppress("DEPRECATION")
internal class SearchUsersSuccessTask(
    private val observer: SearchUsersObserver,
    private val response: RentetorApiResponse<List<UserResult>>
) : Runnable {

    override fun run() {
        val users =
            (response as RentetorApiSuccessResponse).data.filter {
                if (observer.ourUserId != null) {
                    it.user_id != observer.ourUserId
                } else {
                    true
                }
            }

        observer.repository.userRelationRepository.updateUserRelationsLocally(users.map {
            UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                it,
                null
            )
        }, UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)

        // This uses postValue because it runs off the main thread. getRentetorUserId() must be
        // non-null here, or the mapping throws.
        observer.result.postValue(
            Resource.Success(users.map {
                UserDomainNetworkMapper(
                    observer.repository.preferenceStorage.rentetorUserId!!
                ).mapToDomain(
                    it
                )
            })
        )
    }
}
