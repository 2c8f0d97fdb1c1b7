/*
 * Adds chainable setters to OtherMessageHeaderModel for the user, its click callback, ids, layout
 * and four optional lifecycle listeners, and returns this type from each so a builder chain keeps
 * its type. Each setter that changes state calls onMutation before writing, which lets Epoxy check
 * that the model may still be changed. When Epoxy binds, unbinds or reports visibility, the
 * overrides forward the event to whichever listener is set. equals and hashCode compare the user
 * and click callback but only the presence of each listener, and reset clears all of these back to
 * null.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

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
import kotlin.jvm.functions.Function0;

public class OtherMessageHeaderModel_ extends OtherMessageHeaderModel
    implements GeneratedModel<OtherMessageHeaderModel.Holder>, OtherMessageHeaderModelBuilder {
  /**
   * Each listener stays null until its setter is called, and a null listener means that event is
   * simply not forwarded.
   */
  private OnModelBoundListener<OtherMessageHeaderModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OtherMessageHeaderModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OtherMessageHeaderModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OtherMessageHeaderModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public OtherMessageHeaderModel_() {
    super();
  }

  /**
   * Runs after the view is bound and passes the adapter position to the bound listener, if one is
   * set.
   */
  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, final Holder holder, final int position) {
    // no-op
  }

  /**
   * onMutation runs before the field is written, so a rejected change leaves the old listener in
   * place.
   */
  @Override
  public OtherMessageHeaderModel_ onBind(
      OnModelBoundListener<OtherMessageHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs first, so the unbound listener sees the holder after the model's own
   * cleanup.
   */
  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public OtherMessageHeaderModel_ onUnbind(
      OnModelUnboundListener<OtherMessageHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told before the parent handles the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public OtherMessageHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OtherMessageHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public OtherMessageHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OtherMessageHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes the inherited field directly, while userClicked below goes through the parent's setter;
   * both are guarded by onMutation.
   */
  @Override
  public OtherMessageHeaderModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  /**
   * The no-argument overload reads the value back without mutating, so it needs no onMutation
   * call.
   */
  public User user() {
    return user;
  }

  @Override
  public OtherMessageHeaderModel_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  /**
   * The id and layout overloads below only delegate to the parent and narrow the return type for
   * chaining.
   */
  @Override
  public OtherMessageHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OtherMessageHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Used when no layout has been set through layout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_chat_message_other_header;
  }

  /**
   * The holder does not depend on the parent view passed in.
   */
  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    return new Holder();
  }

  /**
   * Listeners and data are cleared before super.reset, so the parent's reset runs on an already
   * empty model.
   */
  @Override
  public OtherMessageHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    user = null;
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  /**
   * Epoxy uses this comparison when diffing to decide whether a model changed and must be rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OtherMessageHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    OtherMessageHeaderModel_ that = (OtherMessageHeaderModel_) o;
    // Listeners count only by whether they are set, so replacing one listener with another does
    // not make two models unequal.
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
    // Unless the callback's type overrides equals, it compares by identity, so passing a newly
    // created callback on each build makes otherwise equal models differ.
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0. For example, with parent hash h and only the bound
   * listener set, the first step gives 31h + 1 and the next three multiply by 31 and add 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    return result;
  }

  /**
   * Only the user is printed, followed by the parent's own text.
   */
  @Override
  public String toString() {
    return "OtherMessageHeaderModel_{" +
        "user=" + user +
        "}" + super.toString();
  }
}
