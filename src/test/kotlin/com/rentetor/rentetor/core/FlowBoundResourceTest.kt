/*
 * Drives FlowQuickBloxBoundResource with an in-memory database flow and a fixed network answer.
 * The tests check the order of emitted Resource values for each fetch strategy, and how often the
 * network call is made.
 */
package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The database-and-network resources the chat's rooms and messages are read through.
 */
class FlowBoundResourceTest {
    /**
     * Starts with one cached row, so cached data maps to the domain value 1.
     */
    private val database = MutableStateFlow<List<String>?>(listOf("cached"))
    /**
     * Counts createCall runs. It persists across the resources built within one test.
     */
    private var calls = 0

    private fun resource(strategy: FetchStrategy, answer: ResultKt<List<String>>) =
        object : FlowQuickBloxBoundResource<List<String>, List<String>, Int>(strategy) {
            override fun loadFromDb(): Flow<List<String>?> = database
            override suspend fun createCall(): ResultKt<List<String>> = answer.also { calls++ }
            override suspend fun saveCallResult(result: List<String>): ResultKt<Unit> {
                database.value = result
                return ResultKt.Success(Unit)
            }
            // The domain value is the list size, so a cached ["cached"] gives 1 and a fetched
            // ["a","b"] gives 2.
            override suspend fun mapToDomain(entity: List<String>): Int = entity.size
        }.asFlow()

    @Test
    fun `a fetched answer is saved and read back from the database`() = runBlocking {
        val emitted = resource(FetchStrategy.ALWAYS, ResultKt.Success(listOf("a", "b"))).take(3).toList()
        // The flow emits Loading with no data, then Loading with the cached 1, then Success(2)
        // once the saved answer is read back from the database.
        assertEquals(listOf(Resource.Loading(null), Resource.Loading(1), Resource.Success(2)), emitted)
    }

    @Test
    fun `a failed call gives the cached data with the error`() = runBlocking {
        val error = Resource.Error(ApiErrorType.NETWORK_ERROR)
        val emitted = resource(FetchStrategy.ALWAYS, ResultKt.Failure(error)).take(3).toList()
        // A failed call keeps the cached value 1 alongside the error.
        assertEquals(Resource.Failure(1, error), emitted.last())
    }

    @Test
    fun `local data is used without a call unless it is missing`() = runBlocking {
        // With data present, this strategy emits it as Success without calling the network.
        assertEquals(Resource.Success(1), resource(FetchStrategy.IF_LOCAL_IS_NULL, ResultKt.Success(listOf("x"))).take(2).toList().last())
        assertEquals(0, calls)
        // An empty list counts as missing, so the next resource makes exactly one call.
        database.value = emptyList()
        resource(FetchStrategy.IF_LOCAL_IS_NULL, ResultKt.Success(listOf("x"))).take(3).toList()
        assertEquals(1, calls)
    }
}
