package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A type-safe builder for SystemMessageModel_ (epoxy-processor form). Every setter returns the builder.
 */
public interface SystemMessageModelBuilder {
  SystemMessageModelBuilder id(long id);

  SystemMessageModelBuilder id(long id1, long id2);

  SystemMessageModelBuilder id(CharSequence key);

  SystemMessageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SystemMessageModelBuilder id(CharSequence key, long id);

  SystemMessageModelBuilder id(Number... ids);

  SystemMessageModelBuilder layout(int layoutRes);

  SystemMessageModelBuilder avatarUrl(String avatarUrl);

  SystemMessageModelBuilder text(String text);

  SystemMessageModelBuilder onBind(OnModelBoundListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder onUnbind(OnModelUnboundListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener);

  SystemMessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
