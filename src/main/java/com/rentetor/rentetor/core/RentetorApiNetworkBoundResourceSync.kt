package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiErrorType

/**
 * A synchronous generic class that can provide a resource backed by both the local database and the network.
 *
 * It loads the data from the database and, depending on [shouldFetch], either returns the database
 * data directly or calls the Api:
 * - on success the response is saved and the data is loaded again from the database,
 * - on failure a [Resource.Failure] is returned together with the database data.
 * A missing database entry is returned as a [Resource.Failure] with
 * [ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID].
 */
abstract class RentetorApiNetworkBoundResourceSync<EntityModel, NetworkModel, DomainModel>(
    private val fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
){

    private lateinit var result: Resource<out DomainModel>

    /**
     * Construction performs the database read, the network call and the save on the calling
     * thread, and blocks until they finish.
     */
    init {
        val dbData = loadFromDb()
        if (shouldFetch(dbData)) {
            fetchFromNetwork(dbData)
        } else {
            setValue(
                dbData?.let { Resource.Success(mapToDomain(dbData)) }
                    ?: Resource.Failure(null, Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
            )
        }

    }

    private fun setValue(newValue: Resource<out DomainModel>) {
        // The isInitialized check is needed because reading an unset lateinit property throws
        // UninitializedPropertyAccessException.
        if (!this::result.isInitialized || result != newValue) {
            result = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: EntityModel?) {
        val response = createCall()
        /* 3 cases are possible - successful, api error or Rentetor internal error */
        try {
            when (response) {
                is RentetorApiSuccessResponse -> {
                    try {
                        // If the save fails, a Failure without data is returned and the database
                        // is not read again.
                        saveCallResult(processResponse(response))
                    } catch (e: Exception) {
                        setValue(Resource.Failure(null, Resource.Error(e)))
                        return
                    }
                    try {
                        // We specially request a new dbSource created from the database after the results are saved
                        val newDbSource = loadFromDb()
                        setValue(
                            newDbSource?.let { Resource.Success(mapToDomain(newDbSource)) }
                                ?: Resource.Failure(null, Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                        )
                    } catch (e: Exception) {
                        setValue(Resource.Failure(null, Resource.Error(e)))
                        return
                    }
                }
                is RentetorApiErrorResponse -> {
                    onFetchFailed()
                    val apiError = Resource.Error(response.apiError)
                    // The data loaded before the call is returned with the error. The database is
                    // not read a second time.
                    setValue(Resource.Failure(mapToDomainInternal(dbSource), apiError))
                }
                is RentetorErrorResponse -> {
                    onFetchFailed()
                    val error = Resource.Error(response.apiError)
                    setValue(Resource.Failure(mapToDomainInternal(dbSource), error))
                }
            }
        } catch (e: Exception) {
            // This catches exceptions from onFetchFailed or mapToDomain in the error branches.
            setValue(Resource.Failure(null, Resource.Error(e)))
        }
    }

    protected open fun onFetchFailed() {
        // left empty
    }

    /**
     * This is an unchecked cast from Resource<out DomainModel>. If result was never assigned
     * during init, the lateinit read throws.
     */
    fun asResource() = result as Resource<DomainModel>

    /**
     * Decides, based on the [FetchStrategy], whether the resource should fetch new data:
     * - [FetchStrategy.IF_LOCAL_IS_NULL] fetches when the local data is null or an empty collection
     * - [FetchStrategy.ALWAYS] always fetches
     * - [FetchStrategy.NEVER] never fetches
     * Defaults to [FetchStrategy.ALWAYS]
     */
    protected open fun shouldFetch(data: EntityModel?): Boolean = when (fetchStrategy) {
        FetchStrategy.ALWAYS -> true
        // An empty collection counts as missing, so emptyList() causes a fetch.
        FetchStrategy.IF_LOCAL_IS_NULL -> data == null || data is Collection<*> && data.isEmpty()
        FetchStrategy.NEVER -> false
    }

    /**
     * Called to get the cached data from the database.
     */
    protected abstract fun loadFromDb(): EntityModel?

    /**
     * Called to create the API call.
     */
    protected abstract fun createCall(): RentetorApiResponse<NetworkModel>

    /**
     * Called to process the API Response and prepare its data to be stored in the database
     */
    @Suppress("MemberVisibilityCanBePrivate")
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

    private fun mapToDomainInternal(entity: EntityModel?): DomainModel? {
        return entity?.let(::mapToDomain)
    }
}
