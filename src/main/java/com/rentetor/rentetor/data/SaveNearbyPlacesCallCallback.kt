package com.rentetor.rentetor.data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.rentetor.rentetor.network.model.IncompletePlaceResult

class SaveNearbyPlacesCallCallback(
    private val saveNearbyPlacesCallAction: MutableLiveData<Pair<List<IncompletePlaceResult>, () -> Unit>>
) : (List<IncompletePlaceResult>, () -> Unit) -> Unit {

    override fun invoke(results: List<IncompletePlaceResult>, onComplete: () -> Unit) {
        // Each pair is set on the main thread, from any calling thread, so none replaces another
        // before it is delivered.
        Handler(Looper.getMainLooper()).post { saveNearbyPlacesCallAction.value = results to onComplete }
    }
}
