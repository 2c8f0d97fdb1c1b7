/*
 * Concrete recent-search user row model. It stores the User, the click callback and four optional
 * lifecycle listeners through chainable setters that each call onMutation first. It fires each
 * listener from the matching Epoxy hook. createNewHolder and getDefaultLayout supply the holder
 * and the item_recent_user_search layout. equals compares the User by value but the callbacks only
 * by whether they are set. A changed User marks the row as changed, while a fresh lambda passed on
 * each rebuild does not.
 */
package com.rentetor.rentetor.ui.add_friend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecentUserSearchModel_ extends RecentUserSearchModel implements GeneratedModel<RecentUserSearchModel.Holder>, RecentUserSearchModelBuilder {
  /**
   * Each listener stays null until its setter is called; a null listener means that hook does only
   * the superclass work.
   */
  private OnModelBoundListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * No pre-bind work is needed, so this hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final RecentUserSearchModel.Holder object, final int position) {
  }

  /**
   * After binding, hands the model, holder and adapter position to the bound listener if present.
   */
  @Override
  public void handlePostBind(final RecentUserSearchModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RecentUserSearchModel_ onBind(
      OnModelBoundListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // Called before the field changes so that Epoxy can refuse to change a model that is already
    // in a built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The superclass unbind runs first, then the unbound listener sees the holder.
   */
  @Override
  public void unbind(RecentUserSearchModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecentUserSearchModel_ onUnbind(
      OnModelUnboundListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The listener runs before the superclass handler, unlike unbind, where the superclass goes
   * first.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RecentUserSearchModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentUserSearchModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Passes the visible fractions and pixel sizes to the listener first, then to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RecentUserSearchModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecentUserSearchModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Stores into the superclass field after the mutation check; a null user is accepted.
   */
  @Override
  public RecentUserSearchModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  /**
   * A plain getter with no mutation check, so it can be read even after the model is built.
   */
  public User user() {
    return user;
  }

  /**
   * Stores the click callback after the mutation check.
   */
  @Override
  public RecentUserSearchModel_ onRecentUserClicked(
      Function1<? super User, Unit> onRecentUserClicked) {
    onMutation();
    this.onRecentUserClicked = onRecentUserClicked;
    return this;
  }

  public Function1<? super User, Unit> onRecentUserClicked() {
    return onRecentUserClicked;
  }

  /**
   * Each id overload delegates to the base logic and returns this as the concrete type, so
   * chaining continues.
   */
  @Override
  public RecentUserSearchModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentUserSearchModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecentUserSearchModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentUserSearchModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentUserSearchModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecentUserSearchModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecentUserSearchModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecentUserSearchModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide only delegate and narrow the return type.
   */
  @Override
  public RecentUserSearchModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecentUserSearchModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentUserSearchModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Builds an empty Holder; parent is not used.
   */
  @Override
  protected RecentUserSearchModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new RecentUserSearchModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless layout(int) overrides it.
    return R.layout.item_recent_user_search;
  }

  /**
   * Clears the listeners, the user and the click callback before the superclass reset, so a reused
   * model starts with none of them.
   */
  @Override
  public RecentUserSearchModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.user = null;
    this.onRecentUserClicked = null;
    super.reset();
    return this;
  }

  /**
   * The User is compared null-safely: both null counts as equal, one null as unequal, and
   * otherwise User.equals decides. Callbacks count only as set or unset.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecentUserSearchModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecentUserSearchModel_ that = (RecentUserSearchModel_) o;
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
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if ((onRecentUserClicked == null) != (that.onRecentUserClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The User adds its own hashCode, or 0 if null, while each callback adds only 1 or 0. Two
    // models that differ only in which lambda they hold therefore hash alike, consistent with
    // equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (onRecentUserClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the user, because it is the only data field of this model, followed by the base
    // string.
    return "RecentUserSearchModel_{"
        + "user=" + user
        + "}" + super.toString();
  }
}
