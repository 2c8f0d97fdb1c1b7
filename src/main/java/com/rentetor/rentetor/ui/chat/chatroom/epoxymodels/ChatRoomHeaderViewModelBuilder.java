/*
 * Declares the chainable setters for a chat room header model. These cover the header's height,
 * its avatar list, its title and a click callback, four listener hooks typed on ChatRoomHeaderView
 * itself, and the usual id, layout and span options. Each method returns the builder, so calls can
 * be chained.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.lang.CharSequence;
import java.lang.Integer;
import java.lang.Number;
import java.lang.Object;
import java.lang.String;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ChatRoomHeaderViewModelBuilder {
  ChatRoomHeaderViewModelBuilder onBind(
      OnModelBoundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder viewHeight(@Nullable Integer viewHeight);

  ChatRoomHeaderViewModelBuilder avatars(@NonNull List<String> avatars);

  /**
   * There are four ways to set the title: plain text, a string resource, a string resource with
   * format arguments, or a plurals resource.
   */
  ChatRoomHeaderViewModelBuilder title(@Nullable CharSequence title);

  ChatRoomHeaderViewModelBuilder title(@StringRes int stringRes);

  ChatRoomHeaderViewModelBuilder title(@StringRes int stringRes, Object... formatArgs);

  /**
   * quantity picks the plural form and formatArgs fill its placeholders. For example, quantity 1
   * and quantity 3 can select different strings from the same plurals resource.
   */
  ChatRoomHeaderViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  ChatRoomHeaderViewModelBuilder onClick(@Nullable Function0<Unit> onClick);

  ChatRoomHeaderViewModelBuilder id(long id);

  ChatRoomHeaderViewModelBuilder id(@Nullable Number... ids);

  ChatRoomHeaderViewModelBuilder id(long id1, long id2);

  ChatRoomHeaderViewModelBuilder id(@Nullable CharSequence key);

  ChatRoomHeaderViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  ChatRoomHeaderViewModelBuilder id(@Nullable CharSequence key, long id);

  ChatRoomHeaderViewModelBuilder layout(@LayoutRes int layoutRes);

  ChatRoomHeaderViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
