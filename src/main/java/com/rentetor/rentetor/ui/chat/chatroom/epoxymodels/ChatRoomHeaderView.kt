package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes

import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.ChatAvatarsView

/**
 * Title and avatar children are looked up by id on every call, so the inflated layout must contain
 * both.
 */
class ChatRoomHeaderView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTitle(text: CharSequence?) {
        findViewById<TextView>(R.id.tv_chat_user_name).text = text
    }

    // -2 or null wraps the content, -1 matches the parent, anything else is a dimension resource
    @JvmOverloads
    fun setViewHeight(@DimenRes sizeRes: Int? = null) {
        // Needs layout params already set on this view (for example after being added to a
        // parent); only the height is changed.
        layoutParams.height = when {
            sizeRes == -2 || sizeRes == null-> ViewGroup.LayoutParams.WRAP_CONTENT
            sizeRes == -1 -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> resources.getDimensionPixelSize(sizeRes)
        }
    }

    fun setAvatars(avatars: List<String>){
        findViewById<ChatAvatarsView>(R.id.view_chat_avatars).avatars = avatars
    }


    @JvmOverloads
    fun setOnClick(onClick: (() -> Unit)? = null){
        // A null callback clears any listener set earlier; clicks register only on the
        // avatars view, not the whole header.
        if (onClick != null) {
            findViewById<ChatAvatarsView>(R.id.view_chat_avatars).setOnClickListener { onClick() }
        } else {
            findViewById<ChatAvatarsView>(R.id.view_chat_avatars).setOnClickListener(null)
        }
    }
}
