/*
 * Runs on the disk-I/O executor after a successful profile edit. It writes the edited fields into
 * the profile row and, when a user id is stored, rebuilds the user's row in usersDao from the
 * updated profile. It posts Success to the shared result last.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.mapper.CountryDomainEntityMapper
import com.rentetor.rentetor.data.mapper.PartnerTypeDomainEntityMapper
import com.rentetor.rentetor.database.model.UserEntity

class ProfileDataSaveTask(private val observer: ProfileDataObserver) : Runnable {
    override fun run() {
        observer.repository.userProfileDao.getSync()
        observer.repository.userProfileDao.update(
            identifier = observer.identifier,
            username = observer.username,
            country = CountryDomainEntityMapper.mapFromDomain(observer.country)?.iso2,
            bio = observer.bio,
            phone = observer.phone,
            birthdate = observer.birthdate,
            lastLocalUpdate = System.currentTimeMillis(),
            partnerType = observer.partnerType?.let {
                PartnerTypeDomainEntityMapper.mapFromDomain(
                    it
                )
            }
        )
        // The profile is read back after the update so that the users row copies every profile
        // column, including the ones not edited here.
        observer.repository.preferenceStorage.rentetorUserId?.let {
            val newEntity = observer.repository.userProfileDao.getSync()!!
            // The identifier comes from the edit, while the other profile values come from the row
            // just read back.
            observer.repository.usersDao.upsert(
                UserEntity(
                    observer.repository.preferenceStorage.rentetorUserId!!,
                    true,
                    newEntity.username,
                    observer.identifier,
                    newEntity.isVerified,
                    newEntity.type,
                    newEntity.country,
                    newEntity.bio,
                    newEntity.avatarUrl,
                    newEntity.backgroundUrl,
                    newEntity.partnerData,
                    newEntity.favoritesCounter,
                    newEntity.friendsCounter,
                    0,
                    newEntity.followersCounter,
                    newEntity.followingCounter
                )
            )
        }
        // This is posted only after both writes, so observers see Success once the local data is
        // up to date.
        observer.result.postValue(Resource.Success(Unit))
    }
}
