/*
 * Adds a chainable setter API and four optional listeners to the friend-row Epoxy model. Each
 * property setter calls onMutation() before storing its value and returns this, so calls can be
 * strung together while a controller builds its list. The stored listeners are fired around the
 * base class's bind, unbind and visibility callbacks. equals and hashCode cover every row property
 * but compare listeners only by whether they are set. reset returns all of this state to its
 * defaults.
 */
package com.rentetor.rentetor.views;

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

public class SelectableFriendItemModel_ extends SelectableFriendItemModel implements GeneratedModel<SelectableFriendItemModel.Holder>, SelectableFriendItemModelBuilder {
  /**
   * Listener slots start null. handlePostBind, unbind and both visibility callbacks check for null
   * before calling, so any of them may be left unset.
   */
  private OnModelBoundListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SelectableFriendItemModel.Holder savedState,
      int position) {
  }

  @Override
  public SelectableFriendItemModel_ onBind(
      OnModelBoundListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> listener) {
    // Changing a listener counts as a mutation because equals and hashCode depend on whether a
    // listener is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs first, so the listener is only notified after the base class's own
    // unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SelectableFriendItemModel_ onUnbind(
      OnModelUnboundListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectableFriendItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder){
    // The listener hears about the new state before the base class's handler runs. It takes its
    // arguments in the order model, holder, state, not in the order this method receives them.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SelectableFriendItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder){
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SelectableFriendItemModel_ userId(Long userId) {
    onMutation();
    super.setUserId(userId);
    return this;
  }

  public Long userId() {
    return super.getUserId();
  }

  @Override
  public SelectableFriendItemModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  @Override
  public SelectableFriendItemModel_ username(String username) {
    onMutation();
    this.username = username;
    return this;
  }

  public String username() {
    return this.username;
  }

  @Override
  public SelectableFriendItemModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return this.description;
  }

  @Override
  public SelectableFriendItemModel_ isVerified(boolean isVerified) {
    onMutation();
    this.isVerified = isVerified;
    return this;
  }

  public boolean isVerified() {
    return this.isVerified;
  }

  @Override
  public SelectableFriendItemModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  @Override
  public SelectableFriendItemModel_ selectFriendClicked(Function0<Unit> selectFriendClicked) {
    onMutation();
    super.setSelectFriendClicked(selectFriendClicked);
    return this;
  }

  /**
   * Returns the stored callback as is, which is null after reset.
   */
  public Function0<Unit> selectFriendClicked() {
    return super.getSelectFriendClicked();
  }

  @Override
  public SelectableFriendItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ layout(int layout) {
    super.layout(layout);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectableFriendItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectableFriendItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_selectable_friend;
  }

  @Override
  public SelectableFriendItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setUserId(null);
    super.setAvatarUrl(null);
    this.username = null;
    this.description = null;
    this.isVerified = false;
    super.setSelected(false);
    super.setSelectFriendClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectableFriendItemModel_)) return false;
    if (!super.equals(o)) return false;

    SelectableFriendItemModel_ that = (SelectableFriendItemModel_) o;
    // A listener counts only by whether one is set. Two models with different listener objects but
    // the same content compare equal, while a listener set on only one side makes them differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls match, but a null and a value do not. The same pattern is
    // used for avatarUrl, username, description and the click callback.
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (username != null ? !username.equals(that.username) : that.username != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (isVerified != that.isVerified) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    // Unlike the listeners, the click callback is compared with its own equals. Replacing it with
    // a different object can therefore make two otherwise identical models unequal.
    if (getSelectFriendClicked() != null ? !getSelectFriendClicked().equals(that.getSelectFriendClicked()) : that.getSelectFriendClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term so that equal models hash alike. For example, if
    // super.hashCode() is h and only the bound listener is set, the first step gives 31*h + 1 and
    // the unset unbound listener then gives 31*(31*h + 1).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (isVerified ? 1 : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getSelectFriendClicked() != null ? getSelectFriendClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and the click callback, then appends the base class's toString.
    return "SelectableFriendItemModel_{" +
        "userId=" + getUserId() +
        ", avatarUrl=" + getAvatarUrl() +
        ", username=" + username +
        ", description=" + description +
        ", isVerified=" + isVerified +
        ", selected=" + getSelected() +
        "}" + super.toString();
  }
}
