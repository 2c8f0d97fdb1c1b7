/*
 * Maps the avatar and background bitmap results to a save outcome. A loading result on either side
 * yields Loading, a failure yields that failure, and two successes call the repository's
 * setUserProfile with the request fields and both images.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import org.joda.time.DateTime

internal class ConfirmInformationsPairMapper(
        private val action: ConfirmInformationsAction,
        private val request: EditProfileViewModel.SetUserProfile,
        private val date: DateTime?
) : Function1<Pair<Resource<Optional<Bitmap>>, Resource<Optional<Bitmap>>>, LiveData<Resource<List<Resource<Unit>>>>> {
    override fun invoke(pair: Pair<Resource<Optional<Bitmap>>, Resource<Optional<Bitmap>>>): LiveData<Resource<List<Resource<Unit>>>> = pair.let { (first, second) ->
        if (first is Resource.Loading || second is Resource.Loading) {
            // Loading is checked first, so a failure on one side is not reported while the other
            // side is still loading.
            Lives.liveDataOf(Resource.Loading(null))
        } else {
            val failureAvatar = first as? Resource.Failure
            val failureBackground = second as? Resource.Failure
            when {
                failureAvatar != null || failureBackground != null -> {
                    // When both sides fail, the avatar's error is the one reported.
                    val error = (failureAvatar?.error ?: failureBackground?.error)!!
                    Lives.liveDataOf(Resource.Failure(null, error))
                }

                // An empty Optional becomes null through orNull, so a missing image is passed as
                // null. The birthdate millis are divided by 1000, e.g. 86400000 becomes 86400.
                first is Resource.Success && second is Resource.Success -> {
                    // The birthdate is sent in seconds.
                    action.model.userProfileRepository.setUserProfile(
                            request.username,
                            request.identifier,
                            request.country,
                            request.bio,
                            request.phone,
                            date?.let { it.millis / 1000 },
                            first.data.orNull(),
                            second.data.orNull(),
                            request.partnerType
                    )
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
