/*
 * Declares the chained setters that configure a chat-room list item: the ChatRoom it shows,
 * whether that room's user is online, click and long-press callbacks that receive the ChatRoom,
 * and the item's identity, layout, span size and lifecycle listeners. Each method returns the
 * builder so calls can be strung together, and ChatRoomModel_ implements every one of them.
 */
package com.rentetor.rentetor.ui.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.ChatRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the model of the item_chatroom layout.
 */
public interface ChatRoomModelBuilder {
    ChatRoomModelBuilder chatRoom(ChatRoom chatRoom);

    ChatRoomModelBuilder chatRoomClicked(Function1<? super ChatRoom, Unit> chatRoomClicked);

    ChatRoomModelBuilder chatRoomLongPressed(Function1<? super ChatRoom, Unit> chatRoomLongPressed);

    /**
     * These overloads give the item its identity from a long, two longs, text keys or a mix of
     * text and a long.
     */
    ChatRoomModelBuilder id(long id);

    ChatRoomModelBuilder id(long key1, long key2);

    ChatRoomModelBuilder id(CharSequence key);

    ChatRoomModelBuilder id(CharSequence key1, long key2);

    ChatRoomModelBuilder id(CharSequence key1, CharSequence... keys);

    ChatRoomModelBuilder id(Number... ids);

    ChatRoomModelBuilder isUserOnline(boolean isUserOnline);

    ChatRoomModelBuilder layout(int layoutRes);

    /**
     * The listener types name ChatRoomModel_ and its Holder, so each listener gets the concrete
     * model and holder rather than a base type.
     */
    ChatRoomModelBuilder onBind(OnModelBoundListener<ChatRoomModel_, ChatRoomModel.Holder> listener);

    ChatRoomModelBuilder onUnbind(OnModelUnboundListener<ChatRoomModel_, ChatRoomModel.Holder> listener);

    ChatRoomModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatRoomModel_, ChatRoomModel.Holder> listener);

    ChatRoomModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatRoomModel_, ChatRoomModel.Holder> listener);

    ChatRoomModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
