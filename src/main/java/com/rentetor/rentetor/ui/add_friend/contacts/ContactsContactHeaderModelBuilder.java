/*
 * Declares the chainable setters for the contacts list header row: the total count it shows, its
 * Epoxy identity, layout, bind, unbind and visibility listeners, and grid span. Every method
 * returns the builder, so a header can be set up in one chained expression before it is added to a
 * list.
 */
package com.rentetor.rentetor.ui.add_friend.contacts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on ContactsContactHeaderModel_
 */
public interface ContactsContactHeaderModelBuilder {

  /**
   * Takes a boxed Integer, so null is accepted; the generated model's reset also puts null here,
   * meaning no count has been set.
   */
  ContactsContactHeaderModelBuilder totalContacts(Integer totalContacts);

  /**
   * Epoxy matches rows across list updates by this id, so it should stay stable for the header
   * between builds.
   */
  ContactsContactHeaderModelBuilder id(long id);

  /**
   * These overloads build one identity from several numbers or text keys; each is another route to
   * the same single id.
   */
  ContactsContactHeaderModelBuilder id(Number... ids);

  ContactsContactHeaderModelBuilder id(long id1, long id2);

  ContactsContactHeaderModelBuilder id(CharSequence key);

  ContactsContactHeaderModelBuilder id(CharSequence key, CharSequence... keys);

  ContactsContactHeaderModelBuilder id(CharSequence key, long id);

  ContactsContactHeaderModelBuilder layout(int layoutRes);

  ContactsContactHeaderModelBuilder onBind(
      OnModelBoundListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener
  );

  ContactsContactHeaderModelBuilder onUnbind(OnModelUnboundListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener
  );

  ContactsContactHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener
  );

  ContactsContactHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener
  );

  /**
   * Lets the header cover a different number of grid columns than the default, for example the
   * full width.
   */
  ContactsContactHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
