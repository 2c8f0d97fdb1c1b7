/*
 * Combines a fixed profile result with two later results into one Resource that holds all three,
 * in the order profile, first, second.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource

class ProfileResultMerger(private val profileResult: Resource<Unit>) {

    operator fun invoke(firstResult: Resource<Unit>, secondResult: Resource<Unit>):
            Resource<List<Resource<Unit>>> {
                // Loading takes precedence over Failure, and Failure over Success. For example,
                // Loading with Failure gives Loading, and Success with Failure gives a Failure
                // that carries the error of the first failing argument, checking the first
                // argument before the second. The profile result itself is never checked.
                return if (firstResult is Resource.Loading || secondResult is Resource.Loading) {
                    Resource.Loading(null)
                } else if (firstResult is Resource.Failure || secondResult is Resource.Failure) {
                    val error = (firstResult as? Resource.Failure)?.error
                        ?: (secondResult as? Resource.Failure)?.error
                    Resource.Failure(listOf(profileResult, firstResult, secondResult), error!!)
                } else if (firstResult is Resource.Success && secondResult is Resource.Success) {
                    Resource.Success(listOf(profileResult, firstResult, secondResult))
                } else {
                    throw IllegalStateException()
                }
    }

}
