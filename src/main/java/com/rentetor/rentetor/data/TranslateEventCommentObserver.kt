/*
 * Turns a network response for a translated timeline-event comment into a Resource on a shared
 * mediator LiveData. A success is mapped to the domain type and posted, while each error kind is
 * wrapped as a Resource.Failure carrying its apiError.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.TimelineEventTranslationCommentDomainNetworkMapper
import com.rentetor.rentetor.network.model.TimelineEventTranslationCommentResult

internal class TranslateEventCommentObserver(private val result: NonnullMediatorLiveData<Resource<TimelineEventTranslationCommentDomain>>) :
    Observer<RentetorApiResponse<TimelineEventTranslationCommentResult>> {

    /**
     * A null response is skipped, so result keeps whatever value it already held.
     */
    override fun onChanged(response: RentetorApiResponse<TimelineEventTranslationCommentResult>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse<*> -> {
                // postValue hands the value to the main thread, so this branch works from any
                // thread; the mapper converts the network result to
                // TimelineEventTranslationCommentDomain.
                result.postValue(Resource.Success(TimelineEventTranslationCommentDomainNetworkMapper.mapToDomain((response as com.rentetor.rentetor.core.RentetorApiSuccessResponse<com.rentetor.rentetor.network.model.TimelineEventTranslationCommentResult>).data)))
            }
            is RentetorApiErrorResponse<*> -> {
                // Assigning value is a synchronous setValue, which LiveData allows only on the
                // main thread; both error branches build the same Failure shape.
                result.value =
                    Resource.Failure(null, error = Resource.Error(((response as com.rentetor.rentetor.core.RentetorApiErrorResponse<com.rentetor.rentetor.core.RentetorApiErrorModel>).apiError)))
            }
            is RentetorErrorResponse<*> -> {
                result.value =
                    Resource.Failure(null, error = Resource.Error(((response as com.rentetor.rentetor.core.RentetorErrorResponse<com.rentetor.rentetor.core.RentetorApiErrorModel>).apiError)))
            }
        }
    }
}
