/*
 * Marks a request as either cancelled or running with its payload.
 */
package com.rentetor.rentetor.core

sealed class CancelableRequest<Request> {
    class Cancelled<Request> : CancelableRequest<Request>()
    data class Running<Request>(val request: Request) : CancelableRequest<Request>()
}
