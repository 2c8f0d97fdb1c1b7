/*
 * Declares the chained setters for the simple user row: ids, layout, span size, the four lifecycle
 * listeners, the user and a click callback. Each method returns the builder so calls can be strung
 * together. UserItemSimpleModel_ implements it and returns itself from each method.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserItemSimpleModelBuilder {
    /**
     * The six id overloads build the row's identity from a long, several numbers, two longs, a
     * text key, several keys, or a key plus a long.
     */
    UserItemSimpleModelBuilder id(long id);

    UserItemSimpleModelBuilder id(Number... ids);

    UserItemSimpleModelBuilder id(long id, long id2);

    UserItemSimpleModelBuilder id(CharSequence key);

    UserItemSimpleModelBuilder id(CharSequence key, CharSequence... keys);

    UserItemSimpleModelBuilder id(CharSequence key, long id);

    UserItemSimpleModelBuilder layout(int layoutRes);

    UserItemSimpleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    UserItemSimpleModelBuilder onBind(OnModelBoundListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelBoundListener_epoxyGeneratedModel);

    UserItemSimpleModelBuilder onUnbind(OnModelUnboundListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelUnboundListener_epoxyGeneratedModel);

    UserItemSimpleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel);

    UserItemSimpleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserItemSimpleModel_, UserItemSimpleModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel);

    /**
     * user and userClicked are the only row content. The other methods shape how the list handles
     * the row.
     */
    UserItemSimpleModelBuilder user(User user);

    UserItemSimpleModelBuilder userClicked(Function0<Unit> userClicked);
}
