/*
 * Supplies device location from the fused location provider in three forms: a one-shot Flow and a
 * one-shot LiveData for the last known location, and a LiveData that streams updates while it is
 * observed. All three write the shared lastKnownLocation, so a Loading or Failure from any of them
 * carries the most recent fix that any of them saw. A missing location permission surfaces as
 * LOCATION_PERMISSION_DENIED and other failures as LOCATION_NOT_AVAILABLE. The update stream
 * registers its callback when it becomes active and removes it when it becomes inactive.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.snakydesign.livedataextensions.livedata.NonnullLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.await
import com.rentetor.rentetor.network.ApiError
import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LocationService(applicationContext: Context) {
    private val fusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(applicationContext)
    val locationUpdates = LocationUpdates(fusedLocationProviderClient)
    /**
     * Stays null until the provider reports availability; the update stream treats null like true,
     * so fixes that arrive before any report are emitted as Success.
     */
    private var lastKnownAvailability: Boolean? = null
    private var lastKnownLocation: Location? = null

    /**
     * Each collection queries the provider again, emitting Loading with the cached location first
     * and then exactly one Success or Failure.
     */
    fun getLastKnownLocationFlow(): Flow<Resource<Location>> {
        return flow {
            emit(Resource.Loading(lastKnownLocation))
            try {
                val currentLocation = fusedLocationProviderClient.lastLocation.await()
                lastKnownLocation = currentLocation
                emit(Resource.Success(currentLocation))
            } catch (securityException: SecurityException) {
                emit(
                    Resource.Failure(
                        lastKnownLocation,
                        Resource.Error(ApiErrorType.LOCATION_PERMISSION_DENIED)
                    )
                )
            } catch (exception: Throwable) {
                emit(
                    Resource.Failure(
                        lastKnownLocation,
                        Resource.Error(ApiErrorType.LOCATION_NOT_AVAILABLE)
                    )
                )
            }
        }
    }

    /**
     * Returns at once in Loading; the completion listener replaces the value later. A successful
     * task with a null result is reported as not available, and the cache is left unchanged.
     */
    fun getLastKnownLocation(): LiveData<Resource<Location>> {
        val result = NonnullLiveData<Resource<Location>>(Resource.Loading(lastKnownLocation))
        try {
            fusedLocationProviderClient.lastLocation.addOnCompleteListener {
                if (it.isSuccessful && it.result != null) {
                    lastKnownLocation = it.result!!
                    result.value = Resource.Success(it.result!!)
                } else {
                    result.value = Resource.Failure(
                        lastKnownLocation,
                        Resource.Error(ApiErrorType.LOCATION_NOT_AVAILABLE)
                    )
                }
            }
        } catch (securityException: SecurityException) {
            // Only a SecurityException thrown while requesting the task is caught here; a task
            // that later fails is handled in the listener as not available.
            result.value = Resource.Failure(
                lastKnownLocation,
                Resource.Error(ApiErrorType.LOCATION_PERMISSION_DENIED)
            )
        }
        return result
    }

    inner class LocationUpdates(
        private val fusedLocationProviderClient: FusedLocationProviderClient
    ) : MediatorLiveData<Resource<Location>>() {
        /**
         * Asks for high-accuracy fixes every 5000 ms, delivered only after the device moves at
         * least 50 metres.
         */
        private val request = LocationRequest().apply {
            smallestDisplacement = 50f
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = FIVE_SECONDS
            fastestInterval = FIVE_SECONDS
        }
        private val locationCallback = object :
            LocationCallback() {
            // A null result or one without a location is ignored. Otherwise the fix is cached and
            // emitted as Success, unless the provider last reported unavailability, in which case
            // it is emitted as Failure carrying this fresh fix.
            override fun onLocationResult(result: LocationResult?) {
                val currentLocation = result?.lastLocation
                if (currentLocation != null) {
                    lastKnownLocation = currentLocation
                    // lastKnownAvailability null → Success, true → Success, false → Failure.
                    value = if (lastKnownAvailability != false) {
                        Resource.Success(currentLocation)
                    } else {
                        Resource.Failure(
                            currentLocation,
                            Resource.Error(ApiErrorType.LOCATION_NOT_AVAILABLE)
                        )
                    }
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability?) {
                // A null availability stores false but emits nothing here, because null is not
                // equal to false; the next fix is then emitted as Failure.
                lastKnownAvailability = availability?.isLocationAvailable == true
                if (availability?.isLocationAvailable == false) {
                    value = Resource.Failure(
                        lastKnownLocation,
                        Resource.Error(ApiErrorType.LOCATION_NOT_AVAILABLE)
                    )
                }
            }
        }

        init {
            // Observers see Loading without a location until the first fix, availability report or
            // permission failure.
            value = Resource.Loading(null)
        }

        private fun attachLocationCallback() {
            try {
                fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, null)
            } catch (securityException: SecurityException) {
                // The location is null here, unlike the other failures, which pass the cached
                // location.
                value = Resource.Failure(
                    null,
                    Resource.Error(ApiError.Normal(null, ApiErrorType.LOCATION_PERMISSION_DENIED))
                )
            }
        }

        private fun detachLocationCallback() {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }

        /**
         * Removing first keeps repeated calls from stacking registrations of the same callback;
         * for example, after a permission failure this requests updates again.
         */
        fun retryAttachingLocationCallback() {
            detachLocationCallback()
            attachLocationCallback()
        }

        /**
         * Updates are requested only while at least one observer is active.
         */
        override fun onActive() {
            super.onActive()
            Timber.d("LocationService: onActive")
            attachLocationCallback()
        }

        /**
         * Removing the callback here stops provider updates once no observer is active; the last
         * value is kept.
         */
        override fun onInactive() {
            super.onInactive()
            Timber.d("LocationService: onInactive")
            detachLocationCallback()
        }

    }

    companion object {
        /**
         * Milliseconds, used for both the normal and the fastest interval.
         */
        private const val FIVE_SECONDS = 5000L
    }
}
