/*
 * Starts saving an edited profile. It converts the avatar and background URIs to bitmaps through
 * the view model, combines both results, and hands each pair to ConfirmInformationsPairMapper.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.core.Resource
import org.joda.time.DateTimeZone

internal class ConfirmInformationsAction(
        val model: EditProfileViewModel
) : Function1<EditProfileViewModel.SetUserProfile, LiveData<Resource<List<Resource<Unit>>>>> {
    /**
     * The save LiveData is replaced whenever either bitmap result changes. The birthdate is
     * converted once to a UTC start-of-day instant, so every mapping sees the same value.
     */
    override fun invoke(request: EditProfileViewModel.SetUserProfile): LiveData<Resource<List<Resource<Unit>>>> =
            Lives.switchMapLives(
                    Lives.combineLatestTogether(
                            model.uriToBitmap(request.avatar),
                            model.uriToBitmap(request.background)
                    ),
                    ConfirmInformationsPairMapper(this, request, request.birthdate?.toDateTimeAtStartOfDay(
                            DateTimeZone.UTC))
            )
}
