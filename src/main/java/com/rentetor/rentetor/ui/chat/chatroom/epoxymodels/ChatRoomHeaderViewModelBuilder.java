package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A type-safe builder for ChatRoomHeaderViewModel_ (epoxy-processor form). Every setter returns
 * the builder.
 */
public interface ChatRoomHeaderViewModelBuilder {
  ChatRoomHeaderViewModelBuilder onBind(
      OnModelBoundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener);

  ChatRoomHeaderViewModelBuilder viewHeight(Integer viewHeight);

  ChatRoomHeaderViewModelBuilder avatars(List<String> avatars);

  ChatRoomHeaderViewModelBuilder onClick(Function0<Unit> onClick);

  ChatRoomHeaderViewModelBuilder title(CharSequence title);

  ChatRoomHeaderViewModelBuilder title(int stringRes);

  ChatRoomHeaderViewModelBuilder title(int stringRes, Object... formatArgs);

  ChatRoomHeaderViewModelBuilder titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  ChatRoomHeaderViewModelBuilder id(long id);

  ChatRoomHeaderViewModelBuilder id(Number... ids);

  ChatRoomHeaderViewModelBuilder id(long id1, long id2);

  ChatRoomHeaderViewModelBuilder id(CharSequence key);

  ChatRoomHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ChatRoomHeaderViewModelBuilder id(CharSequence key, long id);

  ChatRoomHeaderViewModelBuilder layout(int layoutRes);

  ChatRoomHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
