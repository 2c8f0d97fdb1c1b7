/*
 * Reacts to the server's reply to an unlike request. A success hands local cleanup to
 * UnlikeEventRunnable on the repository's disk executor, which later posts success to result;
 * errors are written to result directly as Resource.Failure.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.LikeActionResponse

/**
 * newLikesCount and eventId are not used here; they are passed unchanged to the runnable that
 * updates the database.
 */
internal class UnlikeEventObserver(private val repository: TimelineEventsRepository, private val newLikesCount:Int,private val eventId:String, private val result:NonnullMediatorLiveData<Resource<Unit>>):
    Observer<RentetorApiResponse<LikeActionResponse>> {

    override fun onChanged(response: RentetorApiResponse<LikeActionResponse>?) {
        when (response) {
            // A null response is ignored and result is left untouched.
            null -> {}
            is RentetorApiSuccessResponse<*> -> {
                // Local database updates run off the main thread
                repository.appExecutors.diskIO().execute(UnlikeEventRunnable(repository,newLikesCount,eventId,result,response))
            }
            is RentetorApiErrorResponse<*> -> {
                // Written with a synchronous setValue, which LiveData allows only on the main
                // thread.
                result.value = Resource.Failure(null, error = Resource.Error(((response as com.rentetor.rentetor.core.RentetorApiErrorResponse<com.rentetor.rentetor.core.RentetorApiErrorModel>).apiError)))
            }
            is RentetorErrorResponse<*> -> {
                result.value = Resource.Failure(null, error = Resource.Error(((response as com.rentetor.rentetor.core.RentetorErrorResponse<com.rentetor.rentetor.core.RentetorApiErrorModel>).apiError)))
            }
        }
    }
}
