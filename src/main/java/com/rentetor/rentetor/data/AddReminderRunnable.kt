/*
 * Applies a successful add-reminder response to the local database on the disk executor, then
 * reports completion through the observer's result LiveData.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.ReminderPlaceNetworkEntityMapper
import com.rentetor.rentetor.network.model.ReminderPlaceResult

/**
 * Runs on the disk executor. The response must be a RentetorApiSuccessResponse, or the cast throws.
 */
class AddReminderRunnable(
    private val observer: AddReminderObserver,
    private val response: RentetorApiResponse<ReminderPlaceResult>
): Runnable {
    override fun run() {
        //Execute write to disk function
        observer.repository.placesDao.insertPlace(IncompletePlaceNetworkEntityMapper.mapFromNetwork((response as RentetorApiSuccessResponse<ReminderPlaceResult>).data.place))
        // The cast on the line above smart-casts the private response property, so response.data
        // is read here without a second cast. The reminder row is written only after the place
        // row.
        observer.repository.reminderPlacesDao.insert(ReminderPlaceNetworkEntityMapper.mapFromNetwork(response.data))
        observer.repository.placesDao.deleteCommentByPlaceId(response.data.place_id)
        // This cleanup is keyed by the reminder's place_id, like the comment deletion above, and
        // also takes ourOwnUserId from the observer.
        observer.repository.timelineEventsDao.removeFavoriteAndRemoveTimelineEvent(observer.ourOwnUserId, response.data.place_id)
        // postValue is needed because this runs on the disk thread. Success is reached only if
        // every write above returned without throwing.
        observer.result.postValue(Resource.Success(Unit))
    }

}
