/*
 * Describes a header row for an Epoxy list that carries one nullable Integer,
 * totalContactsOnRentetor, and binds to a ContactsUserHeaderModel.Holder inflated from the
 * item_contacts_user_header layout. The setter calls onMutation, stores the count and returns this
 * for chaining, and totalContactsOnRentetor() reads it back. Four optional listeners are kept here
 * and invoked from the bind, unbind and visibility hooks only when set. equals and hashCode
 * compare the count by value and the listeners only by whether they are present, which decides
 * whether Epoxy treats two header models as the same.
 */
package com.rentetor.rentetor.ui.add_friend.contacts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

public class ContactsUserHeaderModel_ extends ContactsUserHeaderModel
    implements GeneratedModel<ContactsUserHeaderModel.Holder>, ContactsUserHeaderModelBuilder {
  /**
   * Invoked from handlePostBind with the holder and adapter position; null skips it.
   */
  private OnModelBoundListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked after the superclass unbind has finished.
   */
  private OnModelUnboundListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Told of each visibility state change before the superclass handles it.
   */
  private OnModelVisibilityStateChangedListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Told of the visible sizes and percentages before the superclass handles them.
   */
  private OnModelVisibilityChangedListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty, so nothing happens before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ContactsUserHeaderModel.Holder contactsUserHolder, final int position) {
  }

  /**
   * Runs once binding is done, so the listener gets the bound holder and its position.
   */
  @Override
  public void handlePostBind(final ContactsUserHeaderModel.Holder contactsUserHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, contactsUserHolder, position);
    }
  }

  @Override
  public ContactsUserHeaderModel_ onBind(
      OnModelBoundListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> listener) {
    // Replacing a listener is a change to the model, so onMutation is called before the field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactsUserHeaderModel.Holder holder) {
    // Superclass cleanup runs first and the unbound listener is told afterwards.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ContactsUserHeaderModel_ onUnbind(
      OnModelUnboundListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ContactsUserHeaderModel.Holder contactsUserHolder) {
    // The listener hears of the change first, then the superclass handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, contactsUserHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, contactsUserHolder);
  }

  @Override
  public ContactsUserHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactsUserHeaderModel.Holder contactsUserHolder) {
    // Same order as above: listener first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, contactsUserHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, contactsUserHolder);
  }

  @Override
  public ContactsUserHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactsUserHeaderModel_, ContactsUserHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ totalContactsOnRentetor(Integer totalContactsOnRentetor) {
    // The count is stored through the superclass setter, so every read below uses
    // getTotalContactsOnRentetor.
    onMutation();
    super.setTotalContactsOnRentetor(totalContactsOnRentetor);
    return this;
  }

  /**
   * Returns null after reset, since reset clears the count to null.
   */
  public Integer totalContactsOnRentetor() {
    return super.getTotalContactsOnRentetor();
  }

  /**
   * These overloads forward to EpoxyModel and return this, so chained calls stay typed as this
   * class and can still reach totalContactsOnRentetor.
   */
  @Override
  public ContactsUserHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactsUserHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ContactsUserHeaderModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used; each call returns a fresh Holder.
    return new ContactsUserHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless a layout is given through layout(int).
    return R.layout.item_contacts_user_header;
  }

  @Override
  public ContactsUserHeaderModel_ reset() {
    // Listeners and the count are cleared before super.reset so nothing from a previous header
    // survives reuse.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTotalContactsOnRentetor(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactsUserHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    ContactsUserHeaderModel_ that = (ContactsUserHeaderModel_) o;
    // Listeners match when both are set or both are null; which listener is set does not matter.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // A null count equals only another null count, and Integer.equals compares values, so two
    // separately boxed counts of 1000 still match.
    if (getTotalContactsOnRentetor() != null ? !getTotalContactsOnRentetor().equals(that.getTotalContactsOnRentetor()) : that.getTotalContactsOnRentetor() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Four flags follow, each adding 1 when its listener is set and 0 otherwise, after multiplying
    // the running total by 31.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Integer.hashCode is the value itself, so a count of 5 adds exactly 5 after the total is
    // multiplied by 31. A null count adds 0, the same as a count of 0, though equals still tells
    // the two apart.
    _result = 31 * _result + (getTotalContactsOnRentetor() != null ? getTotalContactsOnRentetor().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only the count and then the superclass text; the listeners are not printed.
    return "ContactsUserHeaderModel_{" +
        "totalContactsOnRentetor=" + getTotalContactsOnRentetor() +
        "}" + super.toString();
  }
}
