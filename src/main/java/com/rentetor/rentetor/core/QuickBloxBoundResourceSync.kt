/*
 * Loads a locally stored entity once, synchronously in the constructor, and turns it into a single
 * domain-level Resource that asResource returns. The flow goes loadFromDb, then shouldFetch; if a
 * fetch is chosen it goes createCall, then completeQbMissingData, then saveCallResult, then a
 * second loadFromDb whose entity is mapped with mapToDomain. Failures along the way become
 * Resource.Failure, carrying either the earlier local data or null. The overridable hooks run from
 * init, before any subclass initializers, so they must not depend on state that a subclass sets up
 * in its own constructor.
 */
package com.rentetor.rentetor.core

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.rentetor.rentetor.network.ApiErrorType

abstract class QuickBloxBoundResourceSync<EntityModel, QBModel : Any, QBMissingDataModel, DomainModel>
@WorkerThread constructor(
    private val fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
) {

    /**
     * Holds the outcome that asResource returns; each path through init assigns it before the
     * constructor returns.
     */
    private lateinit var result: Resource<DomainModel>

    // Called when the fetch fails. The child class may want to reset components
    // like rate limiter.
    protected open fun onFetchFailed() = Unit

    protected open fun processResponse(response: ResultKt.Success<QBModel>) = response.value

    @MainThread
    protected abstract fun saveCallResult(qbModel: QBModel, qbMissingData: QBMissingDataModel?)

    @MainThread
    protected open fun shouldFetch(data: EntityModel?): Boolean {
        // With IF_LOCAL_IS_NULL, an empty collection counts as missing, so an empty list fetches;
        // a non-empty list or any other non-null entity does not.
        return when (fetchStrategy) {
            FetchStrategy.IF_LOCAL_IS_NULL -> {
                when (data) {
                    null -> true
                    is Collection<*> -> data.isEmpty()
                    else -> false
                }
            }
            FetchStrategy.ALWAYS -> true
            FetchStrategy.NEVER -> false
        }
    }

    @WorkerThread
    protected abstract fun loadFromDb(): EntityModel?

    @MainThread
    protected abstract fun createCall(): ResultKt<QBModel>

    @WorkerThread
    protected abstract fun mapToDomain(entity: EntityModel): DomainModel

    private fun mapToDomainInternal(entity: EntityModel?): DomainModel? =
        entity?.let { mapToDomain(it) }

    @WorkerThread
    protected open fun completeQbMissingData(result: QBModel): ResultKt<QBMissingDataModel>? = null

    init {
        val dbSource = loadFromDb()
        if (shouldFetch(dbSource)) {
            fetchFromNetwork(dbSource)
        } else if (dbSource == null) {
            // No fetch and nothing stored locally, so there is no data to return and the failure
            // carries null.
            val error =
                Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID)
            setValue((Resource.Failure(null, error)))
        } else {
            setValue((Resource.Success(mapToDomain(dbSource))))
        }
    }

    private fun setValue(newValue: Resource<DomainModel>) {
        if (!::result.isInitialized) {
            result = newValue
        }
        // Together with the check above, this always leaves result equal to newValue, so the last
        // call wins.
        if (result != newValue) {
            result = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: EntityModel?) {
        val response = createCall()
        try {
            when (response) {
                is ResultKt.Success -> {
                    // Saves the network result with the completed missing data, then emits what was stored locally
                    fun saveAndEmit(data: QBMissingDataModel?) {
                        try {
                            // processResponse runs again here, so an override is invoked twice for
                            // each successful response.
                            saveCallResult(processResponse(response), data)
                        } catch (e: Exception) {
                            val error = Resource.Error(e)
                            setValue(
                                Resource.Failure(
                                    null,
                                    error
                                )
                            )
                            // Skips the reload so that the save failure stays the final result.
                            return
                        }
                        try {
                            // Reads back what was just stored, so the emitted value comes from
                            // local storage rather than the raw response.
                            val newDbSource = loadFromDb()
                            if (newDbSource != null) {
                                setValue(Resource.Success(mapToDomain(newDbSource)))
                            } else {
                                val error =
                                    Resource.Error(
                                        ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID
                                    )
                                setValue(
                                    Resource.Failure(
                                        null,
                                        error
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // TODO Possible data mapping error
                            val error = Resource.Error(e)
                            setValue(
                                Resource.Failure(
                                    null,
                                    error
                                )
                            )
                        }
                    }
                    // A null result means the subclass needs no extra data, and the response is
                    // saved with null missing data.
                    when (val missingDataResult = completeQbMissingData(processResponse(response))) {
                        is ResultKt.Success -> saveAndEmit(missingDataResult.value)
                        is ResultKt.Failure -> setValue(
                            Resource.Failure(
                                mapToDomainInternal(dbSource),
                                missingDataResult.error
                            )
                        )
                        null -> saveAndEmit(null)
                    }
                }
                is ResultKt.Failure -> {
                    // Only a failed network call triggers onFetchFailed; a failed missing-data
                    // step does not.
                    onFetchFailed()
                    setValue(
                        Resource.Failure(
                            mapToDomainInternal(dbSource),
                            response.error
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Catches exceptions thrown by processResponse, completeQbMissingData or mapping; in
            // that case the failure carries no data.
            val error =
                Resource.Error(e)
            setValue(Resource.Failure(null, error))
        }
    }

    fun asResource(): Resource<DomainModel> {
        return result
    }

}
