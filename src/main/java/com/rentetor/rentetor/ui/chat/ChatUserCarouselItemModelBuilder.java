/*
 * Declares the chained setters for one user entry in the chat user carousel: the User shown, a
 * click callback that receives a User, and the shared identity, layout, span size and
 * lifecycle-listener options. Every method returns the builder so calls chain; unlike the
 * chat-room builder, it has no online flag and no long-press callback.
 */
package com.rentetor.rentetor.ui.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the model of a user item in the chat user carousel.
 */
public interface ChatUserCarouselItemModelBuilder {
    /**
     * These overloads set the item's identity from a long, two longs, text keys or a mix of text
     * and a long.
     */
    ChatUserCarouselItemModelBuilder id(long id);

    ChatUserCarouselItemModelBuilder id(long key1, long key2);

    ChatUserCarouselItemModelBuilder id(CharSequence key);

    ChatUserCarouselItemModelBuilder id(CharSequence key1, long key2);

    ChatUserCarouselItemModelBuilder id(CharSequence key1, CharSequence... keys);

    ChatUserCarouselItemModelBuilder id(Number... ids);

    ChatUserCarouselItemModelBuilder layout(int layoutRes);

    /**
     * The listener types name ChatUserCarouselItemModel_ and its Holder, so listeners get the
     * concrete model and holder.
     */
    ChatUserCarouselItemModelBuilder onBind(OnModelBoundListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener);

    ChatUserCarouselItemModelBuilder onUnbind(OnModelUnboundListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener);

    ChatUserCarouselItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener);

    ChatUserCarouselItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener);

    ChatUserCarouselItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ChatUserCarouselItemModelBuilder user(User user);

    ChatUserCarouselItemModelBuilder userClicked(Function1<? super User, Unit> userClicked);
}
