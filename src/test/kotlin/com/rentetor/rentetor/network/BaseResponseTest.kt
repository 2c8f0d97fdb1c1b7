/*
 * Reads the backend envelope with a Moshi that has FromJsonToErrorMessage added, for a
 * BaseResponse whose data is a list of strings. The parsed status is then passed to
 * ApiErrorConverter.parseError. A known code maps to its type and drops the message, an unknown
 * code becomes a generic error that keeps the server text, and a msg given as an object becomes
 * per-field errors.
 */
package com.rentetor.rentetor.network

import com.rentetor.rentetor.network.mapper.FromJsonToErrorMessage
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The backend's envelope, read by the generated adapters, and the errors the app makes of it.
 */
@RunWith(RobolectricTestRunner::class)
class BaseResponseTest {
    private val moshi = Moshi.Builder().add(FromJsonToErrorMessage()).build()
    /**
     * Types.newParameterizedType builds the full generic type, since a class literal alone would
     * lose the List<String> argument.
     */
    private val adapter = moshi.adapter<BaseResponse<List<String>>>(
        Types.newParameterizedType(BaseResponse::class.java, Types.newParameterizedType(List::class.java, String::class.java))
    )

    @Test
    fun `a page of data comes with its pagination`() {
        val response = adapter.fromJson(
            """{"data":["a","b"],"meta":{"pagination":{"total":5,"count":2,"per_page":2,"current_page":1,"total_pages":3,
               "links":{"next":"p2"}}},"response":{"status":"OK","code":"200","msg":"done"}}"""
        )!!
        assertEquals(listOf("a", "b"), response.data)
        // meta carries the pagination: 3 total pages and a next link of p2.
        assertEquals(3, response.meta!!.pagination.total_pages)
        assertEquals("p2", response.meta!!.pagination.links!!.next)
    }

    @Test
    fun `a known error code gives its type and drops the server text, an unknown one keeps it`() {
        val known = adapter.fromJson("""{"response":{"status":"NOK","code":"LOG003","msg":"bad password"}}""")!!
        val unknown = adapter.fromJson("""{"response":{"status":"NOK","code":"X999","msg":"try later"}}""")!!

        // parseError reads the status that the adapter filled from the response object.
        val knownError = ApiErrorConverter.parseError(known.status) as ApiError.Normal
        assertEquals(ApiErrorType.LOGIN_EMAIL_INVALID_CREDENTIALS, knownError.type)
        assertNull(knownError.message)
        val unknownError = ApiErrorConverter.parseError(unknown.status) as ApiError.Normal
        // A code the converter does not map falls back to GENERIC_SERVER_ERROR and keeps msg as
        // the message.
        assertEquals(ApiErrorType.GENERIC_SERVER_ERROR, unknownError.type)
        assertEquals("try later", unknownError.message)
    }

    @Test
    fun `field errors keep the message list of each field`() {
        // Here msg is an object of lists, not a string. parseError then returns ApiError.Fields,
        // with each field's messages in order.
        val response = adapter.fromJson(
            """{"response":{"status":"NOK","code":"VAL001","msg":{"username":["taken","too short"]}}}"""
        )!!
        val error = ApiErrorConverter.parseError(response.status) as ApiError.Fields
        assertEquals(listOf("taken", "too short"), error.fieldsToListOfErrorsString["username"])
    }

    @Test(expected = JsonDataException::class)
    fun `an answer without its response status is refused`() {
        // With no response object in the JSON, the adapter throws JsonDataException instead of
        // returning an envelope.
        adapter.fromJson("""{"data":["a"]}""")
    }
}
