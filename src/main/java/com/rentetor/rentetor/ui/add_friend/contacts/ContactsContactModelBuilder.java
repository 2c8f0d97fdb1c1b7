/*
 * Declares the chainable setters for one contact row: Epoxy identity, layout, lifecycle and
 * visibility listeners, grid span, and the row's data, namely a selection flag, avatar URL,
 * username and phone number, plus a click callback. Each setter returns the builder, so a row is
 * configured in one expression, and the listener types are parameterised on ContactsContactModel_
 * and its Holder.
 */
package com.rentetor.rentetor.ui.add_friend.contacts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set attributes on ContactsContactModel_
 */
public interface ContactsContactModelBuilder {

  /**
   * Epoxy matches rows across list updates by this id, so each contact row needs a value that is
   * stable and unique within the list.
   */
  ContactsContactModelBuilder id(long id);

  ContactsContactModelBuilder id(Number... ids);

  ContactsContactModelBuilder id(long id1, long id2);

  ContactsContactModelBuilder id(CharSequence key);

  ContactsContactModelBuilder id(CharSequence key, CharSequence... keys);

  ContactsContactModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the row's default layout resource for this model only.
   */
  ContactsContactModelBuilder layout(int layoutRes);

  ContactsContactModelBuilder onBind(
      OnModelBoundListener<ContactsContactModel_, ContactsContactModel.Holder> listener
  );

  ContactsContactModelBuilder onUnbind(OnModelUnboundListener<ContactsContactModel_, ContactsContactModel.Holder> listener
  );

  ContactsContactModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactsContactModel_, ContactsContactModel.Holder> listener
  );

  ContactsContactModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactsContactModel_, ContactsContactModel.Holder> listener
  );

  ContactsContactModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * A primitive boolean, so unlike the String fields the selection flag cannot be set to null
   * through this setter.
   */
  ContactsContactModelBuilder isSelected(boolean isSelected);

  ContactsContactModelBuilder avatarUrl(String avatarUrl);

  ContactsContactModelBuilder username(String username);

  ContactsContactModelBuilder phoneNumber(String phoneNumber);

  /**
   * Takes a Kotlin Function0 returning Unit, so Kotlin callers can pass a no-argument lambda
   * directly, while Java callers must return Unit.INSTANCE.
   */
  ContactsContactModelBuilder onClick(Function0<Unit> onClick);
}
