/*
 * Holds the edited profile fields while waiting for the edit-profile response. On success it
 * passes itself to a ProfileDataSaveTask on the disk-I/O executor, which reads these fields and
 * writes them locally. On either error kind it sets a Failure on result, and a null emission is
 * ignored. Because of this, the local profile changes only after the server accepts the edit.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.network.model.EditUserProfileResponse

class ProfileDataObserver(
    val repository: UserProfileRepository,
    val identifier: String,
    val username: String,
    val country: Country?,
    val bio: String?,
    val phone: String?,
    val birthdate: Long?,
    val partnerType: PartnerType?,
    val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<EditUserProfileResponse>> {
    override fun onChanged(response: RentetorApiResponse<EditUserProfileResponse>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse -> {
                // The observer itself is the task's input, so the values saved are the ones
                // captured at construction and not the response body.
                repository.appExecutors.diskIO().execute(
                    ProfileDataSaveTask(this)
                )
            }
            is RentetorApiErrorResponse -> {
                result.value = Resource.Failure(
                    null,
                    Resource.Error.from(response.apiError)
                )
            }
            is RentetorErrorResponse -> {
                // This is set on the main thread, where observers run, so value is used instead of
                // postValue.
                result.value = Resource.Failure(
                    null,
                    Resource.Error.from(response.apiError)
                )
            }
        }
    }
}
