/*
 * Hands the message to the wrapper's createMessage, always passing true.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage

suspend fun ChatRepository.createChatMessage(message: QBChatMessage) = qbRestChatWrapper.createMessage(message, true)
