/*
 * Describes one contact row for an Epoxy list. It holds an avatar URL, username, phone number,
 * selection flag and click callback, and binds to a ContactsContactModel.Holder inflated from the
 * item_contacts_contact layout. Each setter calls onMutation, stores its value and returns this so
 * a controller can chain calls, and the matching no-argument method reads the value back. Four
 * optional listeners are stored here and called from the bind, unbind and visibility hooks, each
 * only when non-null. equals and hashCode decide when Epoxy sees the row as changed: values are
 * compared by content, while the callback and listeners count only by whether they are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ContactsContactModel_ extends ContactsContactModel
    implements GeneratedModel<ContactsContactModel.Holder>, ContactsContactModelBuilder {
  /**
   * Called from handlePostBind once the row is bound; null means nothing extra runs.
   */
  private OnModelBoundListener<ContactsContactModel_, ContactsContactModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called at the end of unbind, after the superclass has done its own unbinding.
   */
  private OnModelUnboundListener<ContactsContactModel_, ContactsContactModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives each visibility state before the superclass handles it.
   */
  private OnModelVisibilityStateChangedListener<ContactsContactModel_, ContactsContactModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible sizes and percentages before the superclass handles them.
   */
  private OnModelVisibilityChangedListener<ContactsContactModel_, ContactsContactModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so nothing runs before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ContactsContactModel.Holder contactsHolder, final int position) {
  }

  /**
   * Runs after binding, so the bound listener gets this model, the holder and the adapter
   * position.
   */
  @Override
  public void handlePostBind(final ContactsContactModel.Holder contactsHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, contactsHolder, position);
    }
  }

  @Override
  public ContactsContactModel_ onBind(
      OnModelBoundListener<ContactsContactModel_, ContactsContactModel.Holder> listener) {
    // Setting a listener counts as a change to the model, so onMutation runs before the field is
    // written, the same as in every data setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactsContactModel.Holder holder) {
    // The superclass unbinds first, and only then is the listener told, so it sees the holder
    // after that cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ContactsContactModel_ onUnbind(
      OnModelUnboundListener<ContactsContactModel_, ContactsContactModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContactsContactModel.Holder holder) {
    // Here the listener runs before the superclass handler, the opposite order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ContactsContactModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactsContactModel_, ContactsContactModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactsContactModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ContactsContactModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactsContactModel_, ContactsContactModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContactsContactModel_ avatarUrl(String avatarUrl) {
    onMutation();
    // Unlike the other values, the avatar URL goes through the superclass setter, so this class
    // reads and clears it with getAvatarUrl and setAvatarUrl rather than a field.
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  @Override
  public ContactsContactModel_ username(String username) {
    onMutation();
    this.username = username;
    return this;
  }

  public String username() {
    return this.username;
  }

  @Override
  public ContactsContactModel_ phoneNumber(String phoneNumber) {
    onMutation();
    this.phoneNumber = phoneNumber;
    return this;
  }

  public String phoneNumber() {
    return this.phoneNumber;
  }

  @Override
  public ContactsContactModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  @Override
  public ContactsContactModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return this.onClick;
  }

  /**
   * The id, layout, span and show overloads only forward to EpoxyModel and return this, so a chain
   * keeps this type and can still reach the setters above.
   */
  @Override
  public ContactsContactModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactsContactModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactsContactModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactsContactModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactsContactModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContactsContactModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContactsContactModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ContactsContactModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContactsContactModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactsContactModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactsContactModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ContactsContactModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used; each call returns a new, empty Holder.
    return new ContactsContactModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is passed through layout(int).
    return R.layout.item_contacts_contact;
  }

  @Override
  public ContactsContactModel_ reset() {
    // Every field goes back to its default, null or false for isSelected, before super.reset
    // clears the base state, so a reused model keeps nothing from its previous row.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAvatarUrl(null);
    this.username = null;
    this.phoneNumber = null;
    this.isSelected = false;
    this.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactsContactModel_)) return false;
    if (!super.equals(o)) return false;
    ContactsContactModel_ that = (ContactsContactModel_) o;
    // Listeners are compared only by being set or not: two models that each have a bound listener
    // are equal even if the listeners differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Strings use null-safe equals: both null counts as equal, one null does not.
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) return false;
    if (username != null ? !username.equals(that.username) : that.username != null) return false;
    if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
    if (isSelected != that.isSelected) return false;
    if ((onClick == null) != (that.onClick == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies by 31 and adds the next part, in the same order and with the same null
    // rules as equals, so equal models hash alike. For example, since one more step follows it,
    // flipping isSelected from false to true raises the result by 31, wrapping on int overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    _result = 31 * _result + (username != null ? username.hashCode() : 0);
    _result = 31 * _result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    _result = 31 * _result + (isSelected ? 1 : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the four data values and then the superclass text; onClick and the listeners are left
    // out.
    return "ContactsContactModel_{" +
        "avatarUrl=" + getAvatarUrl() +
        ", username=" + username +
        ", phoneNumber=" + phoneNumber +
        ", isSelected=" + isSelected +
        "}" + super.toString();
  }
}
