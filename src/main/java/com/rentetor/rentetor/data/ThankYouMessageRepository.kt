/*
 * Stores thank-you messages from push results through the DAO and exposes the latest one as
 * LiveData. Inserts and deletes run on the disk executor and return before they finish. Reads
 * follow the DAO's LiveData and map each entity to the domain model.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.mapper.ThankYouMessageDomainEntityMapper
import com.rentetor.rentetor.data.mapper.ThankYouMessageNetworkEntityMapper
import com.rentetor.rentetor.database.dao.ThankYouMessageDao
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.network.model.push_notification.ThankYouMessageResult

class ThankYouMessageRepository(
    private val appExecutors: AppExecutors,
    private val thankYouMessageDao: ThankYouMessageDao
) {

    fun addThankYouMessages(thankYouMessageResult: ThankYouMessageResult) {
        appExecutors.diskIO().execute {
            thankYouMessageDao.insertOrIgnore(obj = ThankYouMessageNetworkEntityMapper.mapFromNetwork(thankYouMessageResult))
        }
    }

    fun getMostRecentThankYouMessage(): LiveData<Resource<ThankYouMessage?>> {
        val result = MediatorLiveData<Resource<ThankYouMessage?>>()
        // setValue is used here, so this method must be called on the main thread.
        result.value = Resource.Loading(null)
        // Each DAO emission replaces the value. A null entity gives Success(null) rather than
        // Failure, so observers must handle a missing message.
        result.addSource(thankYouMessageDao.getLatestMessage()) {thankYouMessageEntity ->
            result.value = Resource.Success(thankYouMessageEntity?.run { return@run ThankYouMessageDomainEntityMapper.mapToDomain(this) })
        }
        return result
    }

    fun scheduleRemoveMessageByPlaceId(placeId: Long){
        appExecutors.diskIO().execute {
            thankYouMessageDao.removeByPlaceId(placeId = placeId)
        }
    }
}
