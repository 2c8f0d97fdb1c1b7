/*
 * Fetches the signed-in user's friends from the Graph API "me/friends" edge and turns the reply
 * into app result types in two forms: a LiveData that starts as Loading and is updated when the
 * request's callback fires, and a suspend function that resumes its coroutine with the same
 * outcome. Both paths parse the response JSON with the Moshi instance passed in and log Graph
 * errors to Crashlytics. A Graph error maps to GENERIC_SERVER_ERROR, and an absent or unparsable
 * body maps to NETWORK_ERROR.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiErrorType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FacebookGraphRequestService(val moshi: Moshi) {

    /**
     * Mirrors the JSON of the friends edge: data is required, while paging and summary may be
     * absent and then stay null.
     */
    @JsonClass(generateAdapter = true)
    data class GraphApiFriendsResponse(val data: List<FacebookFriend>, val paging: Paging?, val summary: Summary?) {
        @JsonClass(generateAdapter = true)
        data class Summary(val total_count: Int)

        @JsonClass(generateAdapter = true)
        data class Paging(val cursors: Cursors) {
            @JsonClass(generateAdapter = true)
            data class Cursors(val before: String, val after: String)
        }

        @JsonClass(generateAdapter = true)
        data class FacebookFriend(val name: String, val id: String)
    }

    /**
     * Returns at once holding a Loading value with no data; the request runs through executeAsync,
     * and its callback later replaces that value with Success or Failure.
     */
    fun getFriendsList(facebookToken: AccessToken):
            LiveData<Resource<GraphApiFriendsResponse?>> {
        val result: NonnullMediatorLiveData<Resource<GraphApiFriendsResponse?>> =
            NonnullMediatorLiveData(Resource.Loading(null))
        GraphRequest(
            facebookToken, "me/friends", null, HttpMethod.GET
        ) { response ->
            val adapter = moshi.adapter(GraphApiFriendsResponse::class.java)
            // A missing jsonObject, or a body the adapter reads as null, leaves parsedJson null,
            // which the when below reports as a network error.
            val parsedJson = response.jsonObject?.toString()?.let { adapter.fromJson(it) }

            result.value = when {
                // The error check comes first, so a Graph error is reported even when a body was
                // also parsed.
                response.error != null -> {
                    FirebaseCrashlytics.getInstance()
                        .log("FacebookGraphRequest Error: ${response.error}")
                    Resource.
                    Failure(null, Resource.Error(ApiErrorType.GENERIC_SERVER_ERROR))
                }
                parsedJson == null -> {
                    Resource.Failure(null, Resource.Error(ApiErrorType.NETWORK_ERROR))
                }
                else -> {
                    Resource.Success(parsedJson)
                }
            }
        }.executeAsync()
        return result
    }

    /**
     * Sends the same request and applies the same mapping as getFriendsList, but suspends until
     * the callback runs instead of returning LiveData.
     */
    suspend fun getFacebookFriendsSus(facebookToken: AccessToken): ResultKt<GraphApiFriendsResponse?> =
        suspendCoroutine { continuation ->
            GraphRequest(
                facebookToken, "me/friends", null, HttpMethod.GET
            ) { rawResponse ->
                val adapter = moshi.adapter(GraphApiFriendsResponse::class.java)
                val parsedJson = rawResponse.jsonObject?.toString()?.let { adapter.fromJson(it) }

                val result: ResultKt<GraphApiFriendsResponse?> = when {
                    rawResponse.error != null -> {
                        FirebaseCrashlytics.getInstance()
                            .log("FacebookGraphRequest Error: ${rawResponse.error}")
                        ResultKt.
                        Failure(error = Resource.Error(ApiErrorType.GENERIC_SERVER_ERROR))
                    }
                    parsedJson == null -> {
                        ResultKt.
                        Failure(error = Resource.Error(ApiErrorType.NETWORK_ERROR))
                    }
                    else -> {
                        ResultKt.Success(parsedJson)
                    }
                }
                // This resume is what lets the suspended caller continue, so the callback has to
                // run once; resuming the same continuation a second time throws.
                continuation.resume(result)
            }.executeAsync()
        }

}
