/*
 * Builds a shareable invite short link for the current user through the Branch SDK, offered both
 * as a LiveData stream and as a suspend function. Both paths first load the user profile, then
 * describe the invite with a BranchUniversalObject whose metadata carries the stored user id,
 * alias the link to the profile identifier and request a short URL. A successful URL, or the
 * fallback built on error code -105, is written to preferenceStorage.currentUserInviteLink before
 * being delivered. Any other Branch error becomes a failure carrying the error message.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData

import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * The context is used for string resources and as the context passed to the Branch calls.
 */
class ExternalInviteIntentHelper(
    private val preferenceStorage: PreferenceStorage,
    private val userProfileRepository: UserProfileRepository,
    private val context: Context
) {

    /**
     * Mirrors the profile resource's Loading and Failure states. On each Success it starts a
     * short-URL request whose result arrives later in the Branch callback. If the profile source
     * emits Success more than once, each emission starts a new request and each result overwrites
     * the stored link.
     */
    fun generateInviteLink(): LiveData<Resource<String>> {
        // Seeding with Loading(null) means observers receive a value as soon as they attach,
        // before the profile source emits.
        val inviteLinkMutableLiveData = NonnullMediatorLiveData<Resource<String>>(Resource.Loading(null))

        val userProfileResourceState =
            userProfileRepository.loadUserProfile(false, FetchStrategy.IF_LOCAL_IS_NULL)

        inviteLinkMutableLiveData.addSource(userProfileResourceState) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    inviteLinkMutableLiveData.value = Resource.Loading(null)
                }

                is Resource.Failure -> {
                    // Only the error is forwarded; any data on the profile failure is dropped.
                    inviteLinkMutableLiveData.value = Resource.Failure(null, error = resource.error)
                }

                is Resource.Success -> {
                    val buo = BranchUniversalObject()
                        .setTitle(context.resources.getString(R.string.share_invite_title))
                        .setContentDescription(context.resources.getString(R.string.share_invite_description))
                        .setContentImageUrl(context.resources.getString(R.string.share_invite_image_url))
                        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                        .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                        .setContentMetadata(
                            ContentMetadata().addCustomMetadata("opt", "friend").addCustomMetadata(
                                "id", preferenceStorage.rentetorUserId.toString()
                            )
                        )

                    buo.listOnGoogleSearch(context)

                    // The alias is the profile identifier, and the -105 fallback reuses the same
                    // identifier. A Success with null data throws here because of the non-null
                    // assertion.
                    val lp = LinkProperties().setChannel("Android App")
                        .setFeature("Sharing")
                        .setStage("Friend")
                        .setAlias(resource.data!!.identifier)
                        .addTag("Friend")
                        .addTag("Share")

                    buo.generateShortUrl(context, lp) { url, error ->
                        if (error == null) {
                            preferenceStorage.currentUserInviteLink = url
                            inviteLinkMutableLiveData.value = Resource.Success(url)
                        } else {
                            // Error -105: fall back to a link built from the user's identifier
                            if (error.errorCode == -105) {
                                val secondBestLink = Uri.Builder().scheme("https")
                                    .authority("invites.example").appendPath(resource.data!!.identifier).build().toString()
                                preferenceStorage.currentUserInviteLink = secondBestLink
                                inviteLinkMutableLiveData.value = Resource.Success(secondBestLink)
                            } else {
                                // The failure keeps whatever url the callback supplied, possibly
                                // null, as its data.
                                inviteLinkMutableLiveData.value = Resource.Failure(
                                    data = url, error = Resource.Error(error.message)
                                )
                            }

                        }
                    }
                }
            }
        }

        return inviteLinkMutableLiveData
    }


    /**
     * Skips Loading emissions and suspends until the first settled profile resource. A Failure
     * returns at once without contacting Branch. Any other resource goes on to generate the link.
     */
    suspend fun generateInviteLinkSus(): ResultKt<String> {
        val userProfileDeferred = userProfileRepository.loadUserProfileFlow(
            FetchStrategy.IF_LOCAL_IS_NULL
        ).filterNot { it is Resource.Loading }.first()

        return when (userProfileDeferred) {
            is Resource.Failure -> {
                // The profile error is passed through unchanged, with no data.
                ResultKt.Failure(error = userProfileDeferred.error)
            }
            else -> {
                // Bridges the Branch callback into the coroutine: the caller stays suspended until
                // one of the callback branches resumes it. Resuming a second time would throw
                // IllegalStateException, and a callback that never fires leaves the caller
                // suspended.
                suspendCoroutine { continuation ->
                    val buo = BranchUniversalObject()
                        .setTitle(context.resources.getString(R.string.share_invite_title))
                        .setContentDescription(context.resources.getString(R.string.share_invite_description))
                        .setContentImageUrl(context.resources.getString(R.string.share_invite_image_url))
                        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                        .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                        .setContentMetadata(
                            ContentMetadata().addCustomMetadata("opt", "friend").addCustomMetadata(
                                "id", preferenceStorage.rentetorUserId.toString()
                            )
                        )

                    buo.listOnGoogleSearch(context)

                    val lp = LinkProperties().setChannel("Android App")
                        .setFeature("Sharing")
                        .setStage("Friend")
                        .setAlias(userProfileDeferred.data!!.identifier)
                        .addTag("Friend")
                        .addTag("Share")

                    buo.generateShortUrl(context, lp) { url, error ->
                        if (error == null) {
                            preferenceStorage.currentUserInviteLink = url
                            continuation.resume(ResultKt.Success(url))
                        } else {
                            // Error -105: fall back to a link built from the user's identifier
                            if (error.errorCode == -105) {
                                val secondBestLink = Uri.Builder().scheme("https")
                                    .authority("invites.example")
                                    .appendPath(userProfileDeferred.data!!.identifier)
                                    .build().toString()
                                preferenceStorage.currentUserInviteLink = secondBestLink
                                continuation.resume(ResultKt.Success(secondBestLink))
                            } else {
                                // The error is logged with both message and code. Unlike the
                                // LiveData path, the failure returned here carries no url.
                                Timber.e("generateShortUrl error: message ${error.message} code: ${error.errorCode}")
                                continuation.resume(ResultKt.Failure(error = Resource.Error(error.message)))
                            }
                        }
                    }
                }
            }
        }
    }

}
