/*
 * Handles the reply to a report on an event or comment. On success it records the id in the
 * blocked events table inside a database transaction on the disk executor, then posts success.
 * Errors are wrapped through Resource.Error.from and assigned directly. Null emissions are
 * ignored.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.database.model.BlockedEventEntity
import com.rentetor.rentetor.network.model.Empty

/**
 * The same id field is used whether the report targets an event or a comment, and it becomes the
 * primary value of the blocked row.
 */
class ReportEventObserver(
    private val repository: TimelineEventsRepository,
    private val eventOrCommentId: String,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<Empty>> {

    override fun onChanged(response: RentetorApiResponse<Empty>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO().execute {
                    // Success is posted from inside the transaction block, once the insert has
                    // returned.
                    repository.db.runInTransaction {
                        // insertOrIgnore means reporting an id that is already blocked is not an
                        // error, and success is still posted.
                        repository.blockedEventsDao.insertOrIgnore(
                            BlockedEventEntity(
                                id = eventOrCommentId
                            )
                        )

                        result.postValue(Resource.Success(Unit))
                    }
                }
            }
            is RentetorApiErrorResponse -> result.value =
                Resource.Failure(
                    null,
                    error = Resource.Error.from(response.apiError)
                )

            is RentetorErrorResponse -> result.value =
                Resource.Failure(
                    null,
                    error = Resource.Error.from(response.apiError)
                )
        }
    }
}
