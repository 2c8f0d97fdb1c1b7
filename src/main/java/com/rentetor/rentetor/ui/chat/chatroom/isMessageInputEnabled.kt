/*
 * Input stays enabled only with at most 15 selected pictures and enabled true.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri

fun isMessageInputEnabled(selectedPictures: List<Uri>, enabled: Boolean): Boolean =
    selectedPictures.size <= 15 && enabled
