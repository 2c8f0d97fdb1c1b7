package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The Flow form of [RentetorApiNetworkBoundResource]: emits [Resource.Loading], reads the database
 * once to decide (by [FetchStrategy]) whether to call the Api, saves a successful answer and then
 * keeps emitting the database's data. A failed call emits [Resource.Failure] with the database
 * data; missing database data is a failure with [ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID].
 */
abstract class FlowNetworkBoundResource<NetworkModel, EntityModel, DomainModel>(
    private val fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
) {

    fun asFlow(): Flow<Resource<DomainModel>> = flow {
        emit(Resource.Loading(null))
        val dbData = loadFromDb().first()
        if (!shouldFetch(dbData)) {
            emitAll(loadFromDb().map(::toSuccess))
            return@flow
        }
        emit(Resource.Loading(dbData?.let { mapToDomain(it) }))
        val error = when (val response = createCall()) {
            is ResultKt.Success -> try {
                saveCallResult(response.value)
                null
            } catch (e: Exception) {
                emit(Resource.Failure(null, Resource.Error(e)))
                return@flow
            }
            is ResultKt.Failure -> response.error
        }
        if (error == null) {
            emitAll(loadFromDb().map(::toSuccess))
        } else {
            emitAll(loadFromDb().map { Resource.Failure(it?.let { data -> mapToDomain(data) }, error) })
        }
    }.distinctUntilChanged()

    private suspend fun toSuccess(data: EntityModel?): Resource<DomainModel> =
        data?.let { Resource.Success(mapToDomain(it)) }
            ?: Resource.Failure(null, Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))

    protected open fun shouldFetch(data: EntityModel?): Boolean = when (fetchStrategy) {
        FetchStrategy.ALWAYS -> true
        FetchStrategy.IF_LOCAL_IS_NULL -> data == null || data is Collection<*> && data.isEmpty()
        FetchStrategy.NEVER -> false
    }

    protected abstract fun loadFromDb(): Flow<EntityModel?>

    protected abstract suspend fun createCall(): ResultKt<NetworkModel>

    protected abstract suspend fun saveCallResult(result: NetworkModel)

    protected abstract suspend fun mapToDomain(entity: EntityModel): DomainModel
}
