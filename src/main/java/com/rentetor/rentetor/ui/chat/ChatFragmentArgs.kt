/*
 * Carries the chat screen's one navigation argument and converts it to and from a Bundle under the
 * key "chatRoomId".
 */
package com.rentetor.rentetor.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
  val chatRoomId: Long = -1L
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("chatRoomId", this.chatRoomId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val __chatRoomId : Long
      // A missing key falls back to -1L, which matches the constructor default, so both ways of
      // building the arguments give the same result.
      if (bundle.containsKey("chatRoomId")) {
        __chatRoomId = bundle.getLong("chatRoomId")
      } else {
        __chatRoomId = -1L
      }
      return ChatFragmentArgs(__chatRoomId)
    }
  }
}
