/*
 * Extends TryoutPlaceItemModel with a chainable setter and a getter for each value the item shows:
 * the place, its reminder status, its place type and the two place callbacks. It also holds
 * optional bind, unbind and visibility listeners, which it calls around the superclass's own
 * handling. Each setter calls onMutation before writing, so Epoxy can flag changes made to a model
 * after it was added to a controller. Equality and hash code compare place, reminderStatus and
 * placeType by value, but callbacks and listeners only by whether they are set. reset clears all
 * of these values before handing off to the superclass.
 */
package com.rentetor.rentetor.ui.favorites_tryouts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.Place;
import com.rentetor.rentetor.domain.model.PlacePrimaryType;
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy drives binding through the GeneratedModel hooks, and the builder interface lets callers
 * chain the setters because each one returns this concrete type.
 */
public class TryoutPlaceItemModel_ extends TryoutPlaceItemModel implements GeneratedModel<TryoutPlaceItemModel.Holder>, TryoutPlaceItemModelBuilder {
  /**
   * Each listener slot stays null until its registration method is called, and a null slot means
   * that hook calls nothing.
   */
  private OnModelBoundListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to happen before bind here, so the body is empty and only satisfies
   * GeneratedModel.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TryoutPlaceItemModel.Holder object,
      final int position) {
  }

  /**
   * Epoxy calls this after bind, so a registered listener sees a holder whose views have already
   * been filled in.
   */
  @Override
  public void handlePostBind(final TryoutPlaceItemModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public TryoutPlaceItemModel_ onBind(
      OnModelBoundListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener) {
    // onMutation runs before the listener is stored, so a change to a model Epoxy already holds is
    // caught rather than silently kept.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TryoutPlaceItemModel.Holder object) {
    // The superclass unbinds first, so the listener runs only after the model's own cleanup of the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TryoutPlaceItemModel_ onUnbind(
      OnModelUnboundListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final TryoutPlaceItemModel.Holder object) {
    // Unlike unbind, the listener is called before the superclass handles the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TryoutPlaceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final TryoutPlaceItemModel.Holder object) {
    // The listener gets the same four measurements as the superclass, but with the holder passed
    // first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TryoutPlaceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TryoutPlaceItemModel_, TryoutPlaceItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ place(Place place) {
    onMutation();
    this.place = place;
    return this;
  }

  /**
   * Getters only read the field, so they skip onMutation and work even after the model has been
   * added.
   */
  public Place place() {
    return place;
  }

  @Override
  public TryoutPlaceItemModel_ reminderStatus(ReminderPlaceStatus reminderStatus) {
    onMutation();
    this.reminderStatus = reminderStatus;
    return this;
  }

  public ReminderPlaceStatus reminderStatus() {
    return reminderStatus;
  }

  @Override
  public TryoutPlaceItemModel_ placeType(PlacePrimaryType placeType) {
    onMutation();
    this.placeType = placeType;
    return this;
  }

  public PlacePrimaryType placeType() {
    return placeType;
  }

  @Override
  public TryoutPlaceItemModel_ placeClicked(Function1<? super Place, Unit> placeClicked) {
    onMutation();
    this.placeClicked = placeClicked;
    return this;
  }

  public Function1<? super Place, Unit> placeClicked() {
    return placeClicked;
  }

  @Override
  public TryoutPlaceItemModel_ mapClicked(Function1<? super Place, Unit> mapClicked) {
    onMutation();
    this.mapClicked = mapClicked;
    return this;
  }

  public Function1<? super Place, Unit> mapClicked() {
    return mapClicked;
  }

  @Override
  public TryoutPlaceItemModel_ id(long id) {
    // Each id overload hands the id to the superclass and returns this type, so chaining keeps
    // access to this class's own setters.
    super.id(id);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ id(Number... others) {
    super.id(others);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ layout(int layoutRes) {
    // The resource set here replaces the one from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TryoutPlaceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TryoutPlaceItemModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The holder starts empty; Epoxy fills in its view references when it binds the holder to the
    // inflated layout.
    return new TryoutPlaceItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) was never called on this model.
    return R.layout.item_place_tryout;
  }

  @Override
  public TryoutPlaceItemModel_ reset() {
    // Every value this class adds is nulled, and super.reset then clears the superclass state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.place = null;
    this.reminderStatus = null;
    this.placeType = null;
    this.placeClicked = null;
    this.mapClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TryoutPlaceItemModel_)) return false;
    if (!super.equals(o)) return false;
    TryoutPlaceItemModel_ that = (TryoutPlaceItemModel_) o;
    // Listeners are compared only by whether they are set. Two models that both have an onBind
    // listener are equal even if the listeners differ, but one with a listener and one without are
    // not.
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
    // Null-safe value check: both null counts as equal, while a null on only one side makes the
    // models unequal.
    if (place != null ? !place.equals(that.place) : that.place != null) {
      return false;
    }
    if (reminderStatus != null ? !reminderStatus.equals(that.reminderStatus) : that.reminderStatus != null) {
      return false;
    }
    if (placeType != null ? !placeType.equals(that.placeType) : that.placeType != null) {
      return false;
    }
    // Like the listeners, click callbacks are compared only by presence, so building a new lambda
    // on every pass does not make the item look changed.
    if ((placeClicked == null) != (that.placeClicked == null)) {
      return false;
    }
    if ((mapClicked == null) != (that.mapClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = super.hashCode();
    // Presence-only fields add 1 or 0 to match how equals treats them. For example, with only
    // onBind set, that step gives 31*h + 1, and the other listener steps give 31*h + 0.
    hashCode = 31 * hashCode + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Value fields use their own hashCode, with 0 for null, so models that equals treats as equal
    // get the same hash.
    hashCode = 31 * hashCode + (place != null ? place.hashCode() : 0);
    hashCode = 31 * hashCode + (reminderStatus != null ? reminderStatus.hashCode() : 0);
    hashCode = 31 * hashCode + (placeType != null ? placeType.hashCode() : 0);
    hashCode = 31 * hashCode + (placeClicked != null ? 1 : 0);
    hashCode = 31 * hashCode + (mapClicked != null ? 1 : 0);
    return hashCode;
  }

  @Override
  public String toString() {
    // Only the three value fields are printed, and the callbacks and listeners are left out,
    // followed by the superclass's own text.
    return "TryoutPlaceItemModel_{"
        + "place=" + place
        + ", reminderStatus=" + reminderStatus
        + ", placeType=" + placeType
        + "}"
        + super.toString();
  }
}
