/*
 * Runs on the disk executor to store the fetched event, read it back for the current user, and map
 * the stored event and the returned comment to domain models. It then posts the pair as a single
 * success, so observers receive both at once.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.data.mapper.TimelinePostCommentDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.network.model.GetEventAndCommentResponse

internal class GetUserEventAndCommentByIdsRunnable(
    private val observer: GetUserEventAndCommentByIdsObserver,
    private val response: RentetorApiSuccessResponse<GetEventAndCommentResponse>
) : Runnable {
    override fun run() {
        val data = response.data

        // Insert the returned event into the database
        observer.repository.insertTimelineEvents(
            listOf(data.event), TimelineEventsRepository.OverrideInstruction.DoNotOverride
        )

        // Load the stored event and map the returned comment
        val timelineEventsDao = observer.repository.timelineEventsDao
        // The non-null assertion throws inside the executor if no user id is stored, and then
        // nothing is posted to the result.
        val rentetorUserId = observer.repository.preferenceStorage.rentetorUserId!!

        // Looked up by the requested eventId rather than the id carried in the response. The
        // assertion throws if no stored row matches for this user.
        val timelineEvent = timelineEventsDao.getByEventIdSync(
            rentetorUserId,
            observer.eventId
        )!!

        val event = TimelineEventDomainEntityMapper.mapToDomain(timelineEvent)

        val userDomainNetworkMapper = UserDomainNetworkMapper(
            observer.repository.preferenceStorage.rentetorUserId!!
        )
        val timelinePostCommentDomainNetworkMapper = TimelinePostCommentDomainNetworkMapper(
            userDomainNetworkMapper
        )
        // The comment is mapped from the network subevent directly; only the event goes through
        // the database.
        val comment = timelinePostCommentDomainNetworkMapper.mapToDomain(data.subevent)

        // postValue is needed because this runs on a background thread.
        observer.result.postValue(Resource.Success(event to comment))
    }
}
