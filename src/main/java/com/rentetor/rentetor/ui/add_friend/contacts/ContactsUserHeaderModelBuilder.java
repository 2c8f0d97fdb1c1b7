package com.rentetor.rentetor.ui.add_friend.contacts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.rentetor.rentetor.ui.add_friend.contacts.ContactsUserHeaderModel} instances.
 */
public interface ContactsUserHeaderModelBuilder {
  /**
   * @param id The first id for this model
   */
  ContactsUserHeaderModelBuilder id(long id);

  /**
   * @param id The first id for this model
   */
  ContactsUserHeaderModelBuilder id(long id, long id2);

  /**
   * @param key The key that uniquely identifies this model within its parent controller
   */
  ContactsUserHeaderModelBuilder id(CharSequence key);

  /**
   * @param key The first part of a key that uniquely identifies this model within its parent controller
   */
  ContactsUserHeaderModelBuilder id(CharSequence key, long id);

  /**
   * @param key The first part of a key that uniquely identifies this model within its parent controller
   */
  ContactsUserHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids Numbers combined into this model's id.
   */
  ContactsUserHeaderModelBuilder id(Number... ids);

  /**
   * @param layoutRes The layout resource used by this model.
   */
  ContactsUserHeaderModelBuilder layout(int layoutRes);

  /**
   * Each listener setter returns the builder for chaining. Passing null clears that listener, and
   * whether one is set affects model equality.
   */
  ContactsUserHeaderModelBuilder onBind(
      OnModelBoundListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelBoundListener);

  ContactsUserHeaderModelBuilder onUnbind(
      OnModelUnboundListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelUnboundListener);

  ContactsUserHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelVisibilityStateChangedListener);

  ContactsUserHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelVisibilityChangedListener);

  /**
   * Null is accepted, and null is also the value reset restores.
   */
  ContactsUserHeaderModelBuilder totalContactsOnRentetor(Integer totalContactsOnRentetor);

  /**
   * The callback is handed to the base model unchanged.
   */
  ContactsUserHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
