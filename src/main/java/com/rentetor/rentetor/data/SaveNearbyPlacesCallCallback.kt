package com.rentetor.rentetor.data

import androidx.lifecycle.MutableLiveData

import com.rentetor.rentetor.network.model.IncompletePlaceResult

class SaveNearbyPlacesCallCallback(
    private val saveNearbyPlacesCallAction: MutableLiveData<Pair<List<IncompletePlaceResult>, () -> Unit>>
) : (List<IncompletePlaceResult>, () -> Unit) -> Unit {

    override fun invoke(results: List<IncompletePlaceResult>, onComplete: () -> Unit) {
        // postValue accepts any calling thread. A pair posted again before delivery replaces the
        // earlier one.
        saveNearbyPlacesCallAction.postValue(results to onComplete)
    }
}
