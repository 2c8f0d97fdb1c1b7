/*
 * Stores typed chat metadata on a QBChatMessage as string custom properties: message type, sender
 * external id, recipient ids, target user id and place ids. List values are encoded as JSON with a
 * Moshi instance that MoshiFactory builds anew on every access. The placeIds property depends on
 * type. Its setter marks the message as PLACE, and its getter returns nothing for any other type.
 */
package com.rentetor.rentetor.extensions

import com.quickblox.chat.model.QBChatMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import com.squareup.moshi.Types
import com.rentetor.rentetor.network.mapper.MoshiFactory
import com.rentetor.rentetor.network.model.ChatMessageTypeResult

/**
 * Reads null when the property is missing, is not a String, or is turned down by fromApiValue.
 * Assigning null leaves any stored type in place rather than clearing it.
 */
var QBChatMessage.type
    get() = (getProperty(messageTypeKey) as? String)?.let(ChatMessageTypeResult::fromApiValue)
    set(value) {
        value?.let {
            setProperty(messageTypeKey, it.toApiValue())
        }
    }

/**
 * A non-numeric stored string reads back as null.
 */
var QBChatMessage.externalUserId: Long?
    get() = (getProperty(messageExternalUserIdKey) as? String)?.toLongOrNull()
    set(value) {
        setProperty(messageExternalUserIdKey, value?.toString())
    }

/**
 * Missing, malformed or mistyped JSON all read as an empty list. For example, "[3,7]" reads as [3,
 * 7].
 */
var QBChatMessage.recipientIds
    get() = (getProperty(recipientIdsKey) as? String)?.let { listIds ->
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> =
            MoshiFactory.build().adapter(type)
        try {
            adapter.fromJson(listIds)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    } ?: listOf()
    set(value) {
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> =
            MoshiFactory.build().adapter(type)
        setProperty(recipientIdsKey, adapter.toJson(value))
    }

var QBChatMessage.targetQbUserId: Int?
    get() = (getProperty(messageTargetQbUserIdKey) as? String)?.toIntOrNull()
    set(value) {
        // Null is stored as "null", which toIntOrNull turns back into null on read.
        setProperty(messageTargetQbUserIdKey, value.toString())
    }

var QBChatMessage.placeIds: List<Long>
    get() {
        // Stored ids are hidden unless the type is PLACE.
        if (type != ChatMessageTypeResult.PLACE) return listOf()

        return (getProperty(placeIdsKey) as? String)?.let { listIds ->
            val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
            val adapter: JsonAdapter<List<Long>> =
                MoshiFactory.build().adapter(type)
            // Unlike recipientIds, a parse failure here is not caught and reaches the caller.
            adapter.fromJson(listIds)
        } ?: listOf()

    }
    set(value) {
        // This must run before the local val below, which shadows the type property inside this
        // setter.
        type = ChatMessageTypeResult.PLACE

        val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<List<Long>> =
            MoshiFactory.build().adapter(type)
        setProperty(placeIdsKey, adapter.toJson(value))
    }

/**
 * These names are the property keys used above, so renaming one leaves values already stored under
 * the old key unreadable.
 */
val QBChatMessage.messageTypeKey: String get() = "type"
val QBChatMessage.messageExternalUserIdKey: String get() = "senderExternalID"
val QBChatMessage.recipientIdsKey: String get() = "recipientIds"
val QBChatMessage.messageTargetQbUserIdKey: String get() = "target_qbUserId"
val QBChatMessage.placeIdsKey: String get() = "placeIds"

// The chat files call these accessors in their function form (e.g. message.getType()).
@JvmName("typeOf") fun QBChatMessage.getType() = type
@JvmName("assignType") fun QBChatMessage.setType(value: ChatMessageTypeResult?) { type = value }
@JvmName("externalUserIdOf") fun QBChatMessage.getExternalUserId() = externalUserId
@JvmName("assignExternalUserId") fun QBChatMessage.setExternalUserId(value: Long?) { externalUserId = value }
@JvmName("targetQbUserIdOf") fun QBChatMessage.getTargetQbUserId() = targetQbUserId
@JvmName("assignTargetQbUserId") fun QBChatMessage.setTargetQbUserId(value: Int?) { targetQbUserId = value }
/**
 * This is a non-extension form that takes the message as an argument.
 */
@JvmName("targetQbUserIdOfMessage") fun getTargetQbUserId(message: QBChatMessage) = message.targetQbUserId
