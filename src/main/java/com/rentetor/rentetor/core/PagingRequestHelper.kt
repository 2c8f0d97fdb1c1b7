/*
 * Keeps one slot per RequestType with its status, error, running flag and failed request.
 * runIfNotRunning claims a slot under the lock and runs the request, whose Callback must report
 * once; finish frees the slot and stores the outcome. Each change sends a StatusReport snapshot to
 * every listener, outside the lock, on the thread that made the change.
 */
package com.rentetor.rentetor.core

import java.util.concurrent.Executor

/**
 * Keeps at most one running request per [RequestType] for a paged list's boundary callback, and
 * tells its listeners the status of each type (running, succeeded, failed with an error) whenever
 * it changes.
 */
class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType { INITIAL, BEFORE, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(
            private val type: RequestType,
            private val helper: PagingRequestHelper,
            private val request: Request
        ) {
            private var called = false

            fun recordSuccess() {
                markCalled()
                helper.finish(type, null, null)
            }

            fun recordFailure(error: Resource.Error) {
                markCalled()
                // The failing request goes to finish so retryAllFailed can run it again.
                helper.finish(type, error, request)
            }

            // Under this Callback's own lock: a second recordSuccess or recordFailure throws
            // IllegalStateException before finish is reached, so one run can finish its slot only
            // once.
            private fun markCalled() = synchronized(this) {
                check(!called) { "already called recordSuccess or recordFailure" }
                called = true
            }
        }
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    class StatusReport internal constructor(
        private val initial: Status,
        private val before: Status,
        private val after: Status,
        private val errors: Map<RequestType, Resource.Error>
    ) {
        fun hasRunning() = initial == Status.RUNNING || before == Status.RUNNING || after == Status.RUNNING
        fun hasError() = initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED
        fun getErrorFor(type: RequestType): Resource.Error? = errors[type]
    }

    private class TypeState {
        /**
         * A type that never ran reads as SUCCESS, so a new helper reports nothing running and no
         * error.
         */
        var status = Status.SUCCESS
        var error: Resource.Error? = null
        var running = false
        var failedRequest: Request? = null
    }

    private val lock = Any()
    private val states = RequestType.values().associateWith { TypeState() }
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    /**
     * Runs the request on the calling thread unless one of the same type is running; returns
     * whether it ran.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report = synchronized(lock) {
            val state = states.getValue(type)
            // Returning inside synchronized releases the lock; the running type is left as it is
            // and this request is not run.
            if (state.running) return false
            state.running = true
            state.status = Status.RUNNING
            state.error = null
            state.failedRequest = null
            report()
        }
        dispatch(report)
        // Runs outside the lock on the caller's thread; if the request reports synchronously,
        // finish dispatches before this returns true.
        request.run(Request.Callback(type, this, request))
        return true
    }

    /**
     * Runs again, on the retry executor, each request whose last run failed; returns whether any did.
     */
    fun retryAllFailed(): Boolean {
        // Failed requests are cleared while the lock is held, so two concurrent calls can't both
        // take the same request.
        val toRetry = synchronized(lock) {
            RequestType.values().mapNotNull { type ->
                states.getValue(type).failedRequest?.let { type to it }
            }.onEach { (type, _) -> states.getValue(type).failedRequest = null }
        }
        // Each retry goes through runIfNotRunning, so a type that started running meanwhile skips
        // it.
        toRetry.forEach { (type, request) -> retryService.execute { runIfNotRunning(type, request) } }
        return toRetry.isNotEmpty()
    }

    private fun finish(type: RequestType, error: Resource.Error?, failedRequest: Request?) {
        val report = synchronized(lock) {
            val state = states.getValue(type)
            state.running = false
            // Example: recordFailure(e) leaves FAILED with e stored and the request kept;
            // recordSuccess clears both.
            state.status = if (error == null) Status.SUCCESS else Status.FAILED
            state.error = error
            state.failedRequest = failedRequest
            report()
        }
        dispatch(report)
    }

    private fun report() = StatusReport(
        states.getValue(RequestType.INITIAL).status,
        states.getValue(RequestType.BEFORE).status,
        states.getValue(RequestType.AFTER).status,
        states.mapNotNull { (type, state) -> state.error?.let { type to it } }.toMap()
    )

    private fun dispatch(report: StatusReport) = listeners.forEach { it.onStatusChange(report) }
}
