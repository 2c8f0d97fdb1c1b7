package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.rentetor.rentetor.network.ApiErrorType

/**
 * A generic class that can provide a resource backed by both the local database and the network.
 *
 * It first emits [Resource.Loading] and loads the data from the database. Depending on
 * [shouldFetch] it either emits the database data directly, or calls the Api:
 * - on success the response is saved and the data is loaded again from the database,
 * - on failure a [Resource.Failure] is emitted together with the database data.
 * A missing database entry is emitted as a [Resource.Failure] with
 * [ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID].
 */
abstract class RentetorApiNetworkBoundResource<EntityModel, NetworkModel, DomainModel>
constructor(
    private val appExecutors: AppExecutors = AppExecutors(),
    private val keepObservingDatabase: Boolean = true,
    private val fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
) {

    private val result = MediatorLiveData<Resource<DomainModel>>()

    /**
     * Started by the first asLiveData call, once the subclass is built, so overrides such as
     * loadFromDb and shouldFetch may use the subclass's own properties.
     */
    private val started: Unit by lazy {
        result.value = Resource.Loading(null)

        val dbSource = loadFromDb()
        // The first database emission only decides whether to fetch. The source is removed at once
        // so that decision is made a single time.
        result.addSource(dbSource) { dbData ->
            result.removeSource(dbSource)
            if (shouldFetch(dbData)) {
                fetchFromNetwork(dbSource)
            } else {
                // Re-adding the same source makes it deliver its current value again, so the
                // cached data is emitted without a second load.
                result.addSource(dbSource) { newData ->
                    if (!keepObservingDatabase) {
                        result.removeSource(dbSource)
                    }
                    setValue(
                        newData?.let { Resource.Success(mapToDomain(newData)) }
                            ?: Resource.Failure(null, Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                    )
                }
            }
        }
    }

    /**
     * Equal Resources are not re-emitted, so observers see no duplicate updates. This writes value
     * directly and must run on the main thread.
     */
    private fun setValue(newValue: Resource<DomainModel>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<EntityModel>) {
        val apiResponse = createCall()
        // we re-attach dbSource as a new source, it will dispatch its latest value quickly
        result.addSource(dbSource) { newData ->
            setValue(Resource.Loading(mapToDomainInternal(newData)))
        }
        // When the response arrives, both sources are detached, so no further Loading states
        // follow it.
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            /* 3 cases are possible - successful, api error or Rentetor internal error */
            try {
                when (response) {
                    is RentetorApiSuccessResponse -> {
                        // The save runs on the disk IO executor. Failures there go through
                        // postValue because this is not the main thread.
                        appExecutors.diskIO().execute {
                            try {
                                saveCallResult(processResponse(response))
                            } catch (e: Exception) {
                                result.postValue(Resource.Failure(null, Resource.Error(e)))
                                return@execute
                            }
                            // The work returns to the main thread because
                            // MediatorLiveData.addSource must be called there.
                            appExecutors.mainThread().execute {
                                try {
                                    // We specially request a new dbSource created from the database after the results are saved
                                    val newDbSource = loadFromDb()
                                    result.addSource(newDbSource) { newData ->
                                        if (!keepObservingDatabase) {
                                            result.removeSource(newDbSource)
                                        }
                                        setValue(
                                            newData?.let { Resource.Success(mapToDomain(newData)) }
                                                ?: Resource.Failure(null, Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                                        )
                                    }
                                } catch (e: Exception) {
                                    result.postValue(Resource.Failure(null, Resource.Error(e)))
                                }
                            }
                        }
                    }
                    is RentetorApiErrorResponse -> {
                        // On a failed fetch, the cached database data, if any, is still emitted
                        // alongside the error.
                        onFetchFailed()
                        val apiError = Resource.Error(response.apiError)
                        result.addSource(dbSource) { newData ->
                            if (!keepObservingDatabase) {
                                result.removeSource(dbSource)
                            }
                            setValue(Resource.Failure(mapToDomainInternal(newData), apiError))
                        }
                    }
                    is RentetorErrorResponse -> {
                        onFetchFailed()
                        val error = Resource.Error(response.apiError)
                        result.addSource(dbSource) { newData ->
                            if (!keepObservingDatabase) {
                                result.removeSource(dbSource)
                            }
                            setValue(Resource.Failure(mapToDomainInternal(newData), error))
                        }
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions thrown synchronously in this observer, such as those
                // from onFetchFailed.
                result.postValue(Resource.Failure(null, Resource.Error(e)))
            }
        }
    }

    protected open fun onFetchFailed() {
        // left empty
    }

    /**
     * The cast exposes a read-only LiveData, so callers cannot push values into result.
     */
    fun asLiveData() = result.also { started } as LiveData<Resource<DomainModel>>

    /**
     * Decides, based on the [FetchStrategy], whether the resource should fetch new data:
     * - [FetchStrategy.IF_LOCAL_IS_NULL] fetches when the local data is null or an empty collection
     * - [FetchStrategy.ALWAYS] always fetches
     * - [FetchStrategy.NEVER] never fetches
     * Defaults to [FetchStrategy.ALWAYS]
     */
    protected open fun shouldFetch(data: EntityModel?): Boolean = when (fetchStrategy) {
        FetchStrategy.ALWAYS -> true
        // An empty collection counts as missing. For example, emptyList() triggers a fetch, while
        // listOf(x) does not.
        FetchStrategy.IF_LOCAL_IS_NULL -> data == null || data is Collection<*> && data.isEmpty()
        FetchStrategy.NEVER -> false
    }

    /**
     * Called to get the cached data from the database.
     */
    protected abstract fun loadFromDb(): LiveData<EntityModel>

    /**
     * Called to create the API call.
     */
    protected abstract fun createCall(): LiveData<RentetorApiResponse<NetworkModel>>

    /**
     * Called to process the API Response and prepare its data to be stored in the database
     */
    protected open fun processResponse(response: RentetorApiSuccessResponse<NetworkModel>) = response.data

    /**
     * Called to save the result of the API response into the database.
     */
    protected abstract fun saveCallResult(item: NetworkModel)

    /**
     * Called to map from EntityModel (Data Layer) to DomainModel (Domain Layer)
     * This method gives the domain layer the ability to fully decouple data layer from it.
     */
    protected abstract fun mapToDomain(entity: EntityModel): DomainModel

    /**
     * This null-safe wrapper ensures mapToDomain is never called with null.
     */
    private fun mapToDomainInternal(entity: EntityModel?): DomainModel? {
        return entity?.let(::mapToDomain)
    }
}
