/*
 * Implements the header builder on top of ContactsContactHeaderModel and adds four optional
 * listeners that Epoxy calls during the row's lifecycle. Each listener setter and the count setter
 * call onMutation before storing the value and return this, so a model is configured in one chain
 * and then handed to Epoxy. Binding uses item_contacts_contact_header unless layout(int) overrides
 * it, and after binding the bound listener runs; unbind runs the parent cleanup first and then the
 * unbound listener. equals and hashCode look at the total count and only at whether each listener
 * is set, which is what Epoxy's diffing uses to decide whether a row changed.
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

public class ContactsContactHeaderModel_ extends ContactsContactHeaderModel implements GeneratedModel<ContactsContactHeaderModel.Holder>, ContactsContactHeaderModelBuilder {
  /**
   * Each listener is null until its setter is called and is cleared again by reset.
   */
  private OnModelBoundListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> boundListener;
  private OnModelUnboundListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> visibilityChangedListener;

  @Override
  protected ContactsContactHeaderModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new ContactsContactHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_contacts_contact_header;
  }

  /**
   * Does nothing, so the only extra bind step this model adds is the post-bind listener call.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ContactsContactHeaderModel.Holder object,
      int position) {
  }

  @Override
  public void handlePostBind(ContactsContactHeaderModel.Holder holder, int position) {
    // The listener is optional; with none set, binding finishes without a callback.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public ContactsContactHeaderModel_ onBind(
      OnModelBoundListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener
  ) {
    // onMutation runs before the field is written so Epoxy can check that the model may still be
    // changed.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ContactsContactHeaderModel.Holder holder) {
    // The parent unbind runs first, so the unbound listener sees the holder after the model's own
    // cleanup.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ContactsContactHeaderModel_ onUnbind(OnModelUnboundListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener
  ) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContactsContactHeaderModel.Holder holder
  ) {
    // The listener fires before the parent handles the same state change, and the parent still
    // runs when no listener is set.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ContactsContactHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactsContactHeaderModel.Holder holder) {
    // Same order as the state callback: listener first, then the parent's handling of the
    // visibility numbers.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ContactsContactHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactsContactHeaderModel_, ContactsContactHeaderModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ totalContacts(Integer totalContacts) {
    onMutation();
    // Stored through the parent's setter; null is allowed and is the same state reset leaves.
    super.setTotalContacts(totalContacts);
    return this;
  }

  /**
   * Argument-free overload that reads the stored count, which may be null.
   */
  public Integer totalContacts() {
    return super.getTotalContacts();
  }

  @Override
  public ContactsContactHeaderModel_ id(long id) {
    // The id, layout, span and show or hide setters only forward to EpoxyModel and narrow the
    // return type, so a chain keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ContactsContactHeaderModel_ reset() {
    // Clears every listener and the count before the parent reset, so a reused model carries no
    // callbacks or data from its last use.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setTotalContacts(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactsContactHeaderModel_)) return false;
    // Parent equality covers the state EpoxyModel compares; the checks below add this model's own
    // fields.
    if (!super.equals(o)) return false;
    ContactsContactHeaderModel_ that = (ContactsContactHeaderModel_) o;
    // Listeners are compared by presence only: replacing one non-null listener with another leaves
    // the models equal, so diffing does not treat that alone as a change.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Null-safe count check: 5 and 5 are equal, 5 and null are not, and two nulls are equal.
    if (getTotalContacts() != null ? !getTotalContacts().equals(that.getTotalContacts()) : that.getTotalContacts() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0. For example, with parent hash h, only
    // boundListener set and a null count, the result is (31h+1) multiplied by 31 four times.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTotalContacts() != null ? getTotalContacts().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the count, then appends the parent's description.
    return "ContactsContactHeaderModel_{" +
        "totalContacts=" + getTotalContacts() +
        "}" + super.toString();
  }
}
