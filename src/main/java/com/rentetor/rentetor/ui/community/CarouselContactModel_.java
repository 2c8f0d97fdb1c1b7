/*
 * Concrete contact-card Epoxy model that adds chainable setters, getters and four optional
 * lifecycle listeners on top of CarouselContactModel. Each setter calls onMutation() before it
 * writes a field, then returns this typed as CarouselContactModel_. Bind, unbind and visibility
 * callbacks from Epoxy pass through here, and any listener that was set is forwarded to them. The
 * equals and hashCode methods decide when Epoxy's diffing treats two instances as the same
 * content. Listeners and the click callback count only by whether they are null, so swapping one
 * non-null lambda for another leaves two models equal.
 */
package com.rentetor.rentetor.ui.community;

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

public class CarouselContactModel_ extends CarouselContactModel implements GeneratedModel<CarouselContactModel.Holder>, CarouselContactModelBuilder {

  /**
   * The four listener fields start as null, which means no callback. They are cleared again by
   * reset().
   */
  private OnModelBoundListener<CarouselContactModel_, CarouselContactModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselContactModel_, CarouselContactModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselContactModel_, CarouselContactModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselContactModel_, CarouselContactModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing, so no work happens before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final CarouselContactModel.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final CarouselContactModel.Holder object, int position) {
    // Runs after the holder has been bound, and only when a bound listener was registered, so the
    // listener sees the filled-in holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CarouselContactModel_ onBind(
      OnModelBoundListener<CarouselContactModel_, CarouselContactModel.Holder> listener) {
    // onMutation() comes before the assignment so the base EpoxyModel can react to the change, for
    // example by rejecting it once the model has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselContactModel.Holder object) {
    // The base unbind runs first, so the listener is told after CarouselContactModel has done its
    // own cleanup of the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselContactModel_ onUnbind(
      OnModelUnboundListener<CarouselContactModel_, CarouselContactModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselContactModel.Holder object) {
    // Here the listener is notified before the base class handles the new visibility state. This
    // is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselContactModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselContactModel_, CarouselContactModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselContactModel.Holder object) {
    // Forwards all four visibility measurements unchanged, in the listener's order: height
    // percent, width percent, then pixel height and width.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselContactModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselContactModel_, CarouselContactModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * username and alreadyInvitedToRentetor are written straight to fields. The other properties go
   * through CarouselContactModel's setters and getters.
   */
  public CarouselContactModel_ username(String username) {
    onMutation();
    this.username = username;
    return this;
  }

  public String username() {
    return this.username;
  }

  public CarouselContactModel_ avatarUrl(String avatarUrl) {
    onMutation();
    setAvatarUrl(avatarUrl);
    return this;
  }

  /**
   * Reads through the base getter, so it reflects whatever setAvatarUrl stored.
   */
  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  public CarouselContactModel_ primaryDescription(String primaryDescription) {
    onMutation();
    setPrimaryDescription(primaryDescription);
    return this;
  }

  public String primaryDescription() {
    return super.getPrimaryDescription();
  }

  public CarouselContactModel_ primaryActionClicked(Function0<Unit> onClick) {
    onMutation();
    setPrimaryActionClicked(onClick);
    return this;
  }

  public Function0<Unit> primaryActionClicked() {
    return super.getPrimaryActionClicked();
  }

  public CarouselContactModel_ alreadyInvitedToRentetor(boolean alreadyInvitedToRentetor) {
    onMutation();
    this.alreadyInvitedToRentetor = alreadyInvitedToRentetor;
    return this;
  }

  public boolean alreadyInvitedToRentetor() {
    return this.alreadyInvitedToRentetor;
  }

  /**
   * Each id and layout override only delegates to the base EpoxyModel and narrows the return type,
   * so chaining keeps the concrete model type.
   */
  @Override
  public CarouselContactModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselContactModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselContactModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselContactModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselContactModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CarouselContactModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselContactModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselContactModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show(), show(boolean) and hide() also delegate unchanged and return this for chaining.
   */
  @Override
  public CarouselContactModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselContactModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselContactModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CarouselContactModel.Holder createNewHolder(android.view.ViewParent parent) {
    // A fresh, empty Holder is created for every new view; the parent is not used.
    return new CarouselContactModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call has chosen another resource.
    return R.layout.carousel_user_item_view;
  }

  @Override
  public CarouselContactModel_ reset() {
    // Clears every listener and property back to its null or false default before the base reset.
    // A reused instance therefore carries no leftover contact data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.username = null;
    super.setAvatarUrl(null);
    super.setPrimaryDescription(null);
    super.setPrimaryActionClicked(null);
    this.alreadyInvitedToRentetor = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects any object that is not a CarouselContactModel_, then lets the base class compare its
    // own state before the per-field checks.
    if (!(o instanceof CarouselContactModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselContactModel_ that = (CarouselContactModel_) o;
    // Listeners are compared only by presence. Two models that each have a different bound
    // listener still pass this check.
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
    // The text fields use null-safe equality: two nulls match, while null against a value does
    // not.
    if (username != null ? !username.equals(that.username) : that.username != null) {
      return false;
    }
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (getPrimaryDescription() != null ? !getPrimaryDescription().equals(that.getPrimaryDescription()) : that.getPrimaryDescription() != null) {
      return false;
    }
    // The click callback is compared by presence only, like the listeners, because distinct
    // lambdas are never equal by value.
    if ((getPrimaryActionClicked() == null) != (that.getPrimaryActionClicked() == null)) {
      return false;
    }
    if (alreadyInvitedToRentetor != that.alreadyInvitedToRentetor) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence-only member adds exactly 1 or 0, matching equals. For example, a base hash of
    // 7 with a bound listener gives 31*7+1 = 218 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (getPrimaryDescription() != null ? getPrimaryDescription().hashCode() : 0);
    result = 31 * result + (getPrimaryActionClicked() != null ? 1 : 0);
    result = 31 * result + (alreadyInvitedToRentetor ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the four data fields and then appends the base toString. Listeners and the click
    // callback are left out.
    return "CarouselContactModel_{" +
        "username=" + username +
        ", avatarUrl=" + getAvatarUrl() +
        ", primaryDescription=" + getPrimaryDescription() +
        ", alreadyInvitedToRentetor=" + alreadyInvitedToRentetor +
        "}" + super.toString();
  }
}
