/*
 * Builds one observable stream of Resource states by combining a local database LiveData with a
 * one-shot network call. The first database value decides whether to fetch. A successful response
 * is processed and optionally completed on the network executor, saved on the disk executor, and
 * then read back from a freshly loaded database source on the main thread. Failures are emitted
 * together with whatever the database currently maps to. All of this runs through the shared
 * result mediator, whose sources are added and removed in a fixed order. Subclasses supply
 * loading, mapping, the call and saving.
 */
package com.rentetor.rentetor.core

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.rentetor.rentetor.network.ApiErrorType

/**
 * EntityModel is what the database source emits, QBModel is what the call yields,
 * QBMissingDataModel is extra data returned by completeQbMissingData, and DomainModel is what
 * observers receive; with keepObservingDatabase false, every database source added after the fetch
 * decision is dropped after its first emission.
 */
abstract class QuickBloxBoundResource<EntityModel, QBModel, QBMissingDataModel, DomainModel>
@MainThread
constructor(
    internal val appExecutors: AppExecutors = AppExecutors(),
    internal val keepObservingDatabase: Boolean = true,
    private val fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
) {
    /**
     * This is the only output, and every write to it goes through setValue on the main thread.
     */
    internal val result = MediatorLiveData<Resource<DomainModel>>()

    init {
        // Observers see Loading with no data until the database source emits for the first time.
        result.value = Resource.Loading(null)

        // loading states carry the current db value; a missing db value
        // after the local-only path is reported as a failure without data.
        val dbSource = loadFromDb()
        // The first emission is used only to choose between fetching and staying local, so the
        // source is removed at once and the choice is made exactly once.
        result.addSource(dbSource) { data: EntityModel? ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                // Re-adding the source makes it deliver its current value again, so the local-only
                // path emits without waiting for a change.
                result.addSource(dbSource) { newData ->
                    if (!keepObservingDatabase) {
                        result.removeSource(dbSource)
                    }
                    setValue(when (newData) {
                        null -> Resource.Failure(error=Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
                        else -> Resource.Success(mapToDomain(newData))
                    })
                }
            }
        }
    }

    /**
     * Skips emissions equal to the current one, so repeated identical database values do not
     * re-notify observers; what counts as equal depends on Resource's equals.
     */
    internal fun setValue(newValue: Resource<DomainModel>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    /**
     * Precondition: dbSource must not currently be a source of result, because MediatorLiveData
     * rejects adding the same source with a different observer; init removes it before calling
     * this.
     */
    internal fun fetchFromNetwork(dbSource: LiveData<EntityModel>) {
        val apiResponse = createCall()
        // we re-attach dbSource as a new source,
        // it will dispatch its latest value quickly
        result.addSource(dbSource) { newData: EntityModel? ->
            setValue(Resource.Loading<DomainModel>(mapToDomainInternal(newData)))
        }
        // Only the first response is handled: both sources are removed, so later call emissions
        // and the interim Loading observer are ignored.
        result.addSource(apiResponse) { response: ResultKt<QBModel>? ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            //noinspection ConstantConditions
            if (response is ResultKt.Success) {
                // processResponse and completeQbMissingData run here off the main thread, so
                // results must be posted back through mainThread before touching result.
                appExecutors.networkIO().execute {
                    val repairResult = try {
                        completeQbMissingData(processResponse(response))
                    } catch (e: Exception) {
                        appExecutors.mainThread().execute {
                            setValue(Resource.Failure(error=Resource.Error(e)))
                        }
                        return@execute
                    }
                    // There are three outcomes: Success saves with the missing data, null (the
                    // default) saves with no missing data, and Failure skips saving and reports
                    // the error with the current database data.
                    when (repairResult) {
                        is ResultKt.Success -> {
                            fun saveAndRetrieve(qbMissingData: QBMissingDataModel?) {
                                appExecutors.diskIO().execute {
                                    try {
                                        // processResponse is called a second time here, so for one
                                        // successful response it runs twice and must give the same
                                        // result on repeated calls.
                                        saveCallResult(processResponse(response), qbMissingData)
                                        appExecutors.mainThread().execute {
                                            // we specially request a new live data,
                                            // otherwise we will get immediately last cached value,
                                            // which may not be updated with latest results received from network.
                                            val newDbSource = loadFromDb()
                                            result.addSource(newDbSource) { newData ->
                                                if (!keepObservingDatabase) {
                                                    result.removeSource(newDbSource)
                                                }
                                                setValue(when (newData) {
                                                    null -> Resource.Failure(error=Resource.Error("Not found"))
                                                    else -> Resource.Success(mapToDomain(newData))
                                                })
                                            }
                                        }
                                    }
                                    catch (e: Exception) {
                                        appExecutors.mainThread().execute {
                                            setValue(Resource.Failure(error=Resource.Error(e)))
                                        }
                                    }
                                }
                            }
                            saveAndRetrieve(repairResult.value)
                        }

                        null -> {
                            fun saveAndRetrieve(qbMissingData: QBMissingDataModel?) {
                                appExecutors.diskIO().execute {
                                    try {
                                        saveCallResult(processResponse(response), qbMissingData)
                                        appExecutors.mainThread().execute {
                                            val newDbSource = loadFromDb()
                                            result.addSource(newDbSource) { newData ->
                                                if (!keepObservingDatabase) {
                                                    result.removeSource(newDbSource)
                                                }
                                                setValue(when (newData) {
                                                    null -> Resource.Failure(error=Resource.Error("Not found"))
                                                    else -> Resource.Success(mapToDomain(newData))
                                                })
                                            }
                                        }
                                    }
                                    catch (e: Exception) {
                                        appExecutors.mainThread().execute {
                                            setValue(Resource.Failure(error=Resource.Error(e)))
                                        }
                                    }
                                }
                            }
                            saveAndRetrieve(null)
                        }

                        is ResultKt.Failure -> {
                            // we assume qb is missing some data, that was supposed to exist in result
                            appExecutors.mainThread().execute {
                                // This is posted to the main thread because the code is running on
                                // a network thread; re-adding is allowed because dbSource was
                                // removed when the response arrived.
                                result.addSource(dbSource) { newData ->
                                    if (!keepObservingDatabase) {
                                        result.removeSource(dbSource)
                                    }
                                    setValue(Resource.Failure(mapToDomainInternal(newData),
                                        repairResult.error))
                                }
                            }
                        }
                    }
                }
            } else if (response is ResultKt.Failure) {
                // The hook runs before the database is re-attached, and the Failure carries the
                // mapped database value, so a missing entity gives a Failure with null data.
                onFetchFailed()
                result.addSource(dbSource) { newData ->
                    if (!keepObservingDatabase) {
                        result.removeSource(dbSource)
                    }
                    setValue(Resource.Failure(mapToDomainInternal(newData), response.error))
                }
            }
        }
    }

    /**
     * The upcast hides the mediator's source methods from callers.
     */
    fun asLiveData() = result as LiveData<Resource<DomainModel>>

    @WorkerThread
    protected open fun processResponse(response: ResultKt.Success<QBModel>) = response.value

    @WorkerThread
    protected abstract fun saveCallResult(qbModel: QBModel,
                                          qbMissingData: QBMissingDataModel?)

    /**
     * Using this method, you define data completely retrieved from network or not,
     * internet connection definitely exists.
     */
    @WorkerThread
    protected open fun completeQbMissingData(result: QBModel): ResultKt<QBMissingDataModel>? {
        // Returning null means nothing needs completing, which sends fetchFromNetwork down its
        // null branch and saves with null missing data.
        return null
    }

    @MainThread
    protected open fun shouldFetch(data: EntityModel?): Boolean {
        // Example: with IF_LOCAL_IS_NULL, an empty list fetches and a list of one item does not;
        // ALWAYS always fetches and NEVER never does.
        return when(fetchStrategy) {
            FetchStrategy.IF_LOCAL_IS_NULL -> {
                data == null || (data is Collection<*> && data.isEmpty())
            }
            FetchStrategy.ALWAYS -> {
                true
            }
            FetchStrategy.NEVER -> {
                false
            }
        }
    }

    @MainThread
    protected abstract fun loadFromDb(): LiveData<EntityModel>

    @MainThread
    protected abstract fun mapToDomain(entity: EntityModel): DomainModel

    /**
     * Used for Loading and Failure states, where the database may not have emitted an entity yet.
     */
    internal fun mapToDomainInternal(entity: EntityModel?): DomainModel? {
        //noinspection ConstantConditions
        return entity?.let(::mapToDomain)
    }

    @MainThread
    protected abstract fun createCall(): LiveData<ResultKt<QBModel>>

    @MainThread
    protected open fun onFetchFailed() {
    }
}
