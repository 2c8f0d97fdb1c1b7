/*
 * Backs the thank-you dialog. It copies the message's title, picture URL, description and author
 * into LiveData once at construction and turns the two tap callbacks into navigation events. On
 * dismissal it hands the place id to the repository for scheduled removal. Factory supplies the
 * message and the repository, because the default factory cannot pass constructor arguments.
 */
package com.rentetor.rentetor.ui.thank_you_message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.data.ThankYouMessageRepository
import com.rentetor.rentetor.domain.model.ThankYouMessage

class ThankYouMessageViewModel(
    val thankYouMessage: ThankYouMessage,
    val thankYouMessageRepository: ThankYouMessageRepository
) : ViewModel(), ThankYouMessageContract.ViewModel {
    /**
     * These four fields read thankYouMessage only here, so they keep the values it had when the
     * ViewModel was created.
     */
    override val title = MutableLiveData(thankYouMessage.title)
    override val imageUrl = MutableLiveData(thankYouMessage.pictureUrl)
    override val description = MutableLiveData<String>(thankYouMessage.description)
    override val author = MutableLiveData<String>(thankYouMessage.author)
    private val _navigation = MutableLiveData<Event<ThankYouMessageContract.ViewInstructions>>()
    /**
     * The public navigation is the same MutableLiveData object as _navigation, not a separate
     * copy.
     */
    override val navigation: MutableLiveData<Event<ThankYouMessageContract.ViewInstructions>> =
        _navigation

    override fun contentClicked() {
        _navigation.value = Event(
            ThankYouMessageContract.ViewInstructions.NavigateToPreparePlaceDetails(
                thankYouMessage.placeId
            )
        )
    }

    override fun modalClicked() {
        _navigation.value =
            Event(ThankYouMessageContract.ViewInstructions.Close)
    }

    override fun dismissed() {
        thankYouMessageRepository.scheduleRemoveMessageByPlaceId(thankYouMessage.placeId)
    }

    class Factory(
        val thankYouMessage: ThankYouMessage,
        val thankYouMessageRepository: ThankYouMessageRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a ThankYouMessageViewModel, so it only fits
         * requests for that class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ThankYouMessageViewModel(
                thankYouMessage, thankYouMessageRepository
            ) as T
        }
    }
}
