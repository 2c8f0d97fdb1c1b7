/*
 * Checks PagingRequestHelper through its listener reports. Only one request of each type runs at a
 * time, a failure keeps its error, and retryAllFailed reruns failed requests.
 */
package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the paged lists' boundary callbacks rest on: one running request per type, its
 * failure reported with its error, and a retry that runs the failed request again.
 */
class PagingRequestHelperTest {
    /**
     * The executor runs each request inline, so runIfNotRunning has finished the request body by
     * the time it returns.
     */
    private val helper = PagingRequestHelper { it.run() }
    /**
     * Holds every status report, so reports.last() is the state after the most recent change.
     */
    private val reports = mutableListOf<PagingRequestHelper.StatusReport>()

    init {
        helper.addListener { reports += it }
    }

    @Test
    fun `a request of a type that is running is dropped`() {
        var pending: PagingRequestHelper.Request.Callback? = null
        // The callback is kept and not completed, so INITIAL stays running.
        assertTrue(helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { pending = it })
        assertTrue(reports.last().hasRunning())

        // Returns false without running the body while INITIAL is still running.
        assertFalse(helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { error("must not run") })
        // AFTER is tracked separately, so it runs even though INITIAL is busy.
        assertTrue(helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { it.recordSuccess() })

        pending!!.recordSuccess()
        assertFalse(reports.last().hasRunning())
        assertFalse(reports.last().hasError())
    }

    @Test
    fun `a failure is reported with its error and a retry runs the request again`() {
        var runs = 0
        // The first run fails and the second succeeds, which shows that the retry reruns the same
        // request.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            runs++
            if (runs == 1) it.recordFailure(Resource.Error(ApiErrorType.NETWORK_ERROR)) else it.recordSuccess()
        }
        assertTrue(reports.last().hasError())
        assertEquals(ApiErrorType.NETWORK_ERROR, reports.last().getErrorFor(PagingRequestHelper.RequestType.AFTER)!!.type)

        // Returns true because there was a failure to retry. The rerun succeeds and clears the
        // error, so the next call finds nothing to retry and returns false.
        assertTrue(helper.retryAllFailed())
        assertEquals(2, runs)
        assertFalse(reports.last().hasError())
        assertFalse(helper.retryAllFailed())
    }
}
