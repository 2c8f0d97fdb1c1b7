/*
 * Card that fills two text views from a MutualFriendsNameAndCounter and forwards card clicks to a
 * lambda. Children are looked up by id on each call, so their layout must already be inside this
 * view.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter

class MutualFriendsCardView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setMutualCounter(mutualFriendsNameAndCounter: MutualFriendsNameAndCounter) {
        val mutualFriendName = findViewById<TextView>(R.id.tv_non_friends_mutual_name)
        // Shows the first mutual friend's name, or null text when the list is empty.
        mutualFriendName.text = mutualFriendsNameAndCounter.mutualFriends.getOrNull(0)

        val mutualText = findViewById<TextView>(R.id.tv_non_friends_mutual)
        // The other label is formatted with the counter minus one, so a counter of 5 passes 4. A
        // counter of 0 shows empty text.
        mutualText.text = when (mutualFriendsNameAndCounter.mutualCounter) {
            0 -> ""
            1 -> resources.getString(R.string.friend_mutual_list_non_friend_label_one)
            2 -> resources.getString(R.string.friend_mutual_list_non_friend_label_two)
            else -> resources.getString(R.string.friend_mutual_list_non_friend_label_other, mutualFriendsNameAndCounter.mutualCounter - 1)
        }
    }

    /**
     * Lets Java callers use setOnClick() with no argument, which clears the listener.
     */
    @JvmOverloads
    fun setOnClick(onClick: (() -> Unit)? = null) {
        // Null clears any existing click listener.
        if (onClick != null) {
            findViewById<CardView>(R.id.card_mutual_friends).setOnClickListener {
                onClick()
            }
        } else {
            findViewById<CardView>(R.id.card_mutual_friends).setOnClickListener(null)
        }
    }
}
