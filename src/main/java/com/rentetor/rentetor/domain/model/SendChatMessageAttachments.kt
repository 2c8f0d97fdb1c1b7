/*
 * A closed set of chat message attachment payloads: places, picture URIs, or a single user id.
 */
package com.rentetor.rentetor.domain.model

import android.net.Uri

sealed class SendChatMessageAttachments {

    data class Places(val places: List<Place>) : SendChatMessageAttachments()
    data class Pictures(val pictureUris: List<Uri>) : SendChatMessageAttachments()
    data class TargetUser(val qbUserId: Int) : SendChatMessageAttachments()
}
