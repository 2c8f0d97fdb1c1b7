/*
 * Declares the chainable setters for a system message model in the chat room. These cover
 * avatarUrl and text, four listener hooks that receive SystemMessageModel_ with its Holder, and
 * the id, layout and span options. Each method returns the builder, so calls can be chained.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.lang.CharSequence;
import java.lang.Number;
import java.lang.String;

@EpoxyBuildScope
public interface SystemMessageModelBuilder {
  SystemMessageModelBuilder onBind(
      OnModelBoundListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder onUnbind(
      OnModelUnboundListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder avatarUrl(String avatarUrl);

  SystemMessageModelBuilder text(String text);

  SystemMessageModelBuilder id(long id);

  SystemMessageModelBuilder id(@Nullable Number... ids);

  SystemMessageModelBuilder id(long id1, long id2);

  SystemMessageModelBuilder id(@Nullable CharSequence key);

  SystemMessageModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SystemMessageModelBuilder id(@Nullable CharSequence key, long id);

  SystemMessageModelBuilder layout(@LayoutRes int layoutRes);

  SystemMessageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
