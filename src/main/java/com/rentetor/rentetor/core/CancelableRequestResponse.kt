/*
 * Represents a request that is either running, paired with its response, or cancelled and carrying
 * no data.
 */
package com.rentetor.rentetor.core

sealed class CancelableRequestResponse<Request, Response> {
    data class Running<Request, Response>(val request: Request, val response: Response) :
        CancelableRequestResponse<Request, Response>()

    class Cancelled<Request, Response>: CancelableRequestResponse<Request, Response>()
}
