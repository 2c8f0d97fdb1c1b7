/*
 * Wraps the MapPlaceModel list item in an Epoxy model that adds chainable setters, per-model
 * lifecycle listeners, value equality and reset for one place row in the map list. Each setter
 * first calls onMutation() and then stores the value in the parent model, so the parent's bind
 * code reads what was set here. Epoxy calls handlePreBind, handlePostBind, unbind and the two
 * visibility callbacks in turn, and each one forwards to a listener only when one has been
 * registered. Epoxy uses equals and hashCode to decide whether a row must be rebound, so every
 * bound field takes part in both.
 */
package com.rentetor.rentetor.ui.map.map_list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.UserAvatar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every setter returns this, so calls can be chained, for example
 * placeId(7L).placeName(name).showBadge(true), before the model is added to a controller.
 */
public class MapPlaceModel_ extends MapPlaceModel implements GeneratedModel<MapPlaceModel.Holder>, MapPlaceModelBuilder {
  /**
   * The four listener fields are null until registered. equals and hashCode look only at whether
   * each is null, never at which listener it is.
   */
  private OnModelBoundListener<MapPlaceModel_, MapPlaceModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MapPlaceModel_, MapPlaceModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MapPlaceModel_, MapPlaceModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MapPlaceModel_, MapPlaceModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy inflates this row layout unless layout(int) has supplied another one.
   */
  @Override
  protected int getDefaultLayout() {
    return com.rentetor.rentetor.R.layout.item_map_place_list;
  }

  /**
   * Intentionally empty, so nothing runs before the parent binds the holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MapPlaceModel.Holder object,
      final int position) {
  }

  /**
   * Runs after the parent has bound the holder, so a bound listener sees views that are already
   * filled in.
   */
  @Override
  public void handlePostBind(final MapPlaceModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Registering a listener counts as a change to the model, which is why onMutation() runs before
   * the field is assigned.
   */
  @Override
  public MapPlaceModel_ onBind(
      OnModelBoundListener<MapPlaceModel_, MapPlaceModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs first, and the unbound listener is notified only after that.
   */
  @Override
  public void unbind(MapPlaceModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MapPlaceModel_ onUnbind(
      OnModelUnboundListener<MapPlaceModel_, MapPlaceModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The order is the reverse of unbind: the registered listener is told first, and the parent's
   * handling runs after it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MapPlaceModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Only one visibility-state listener is kept, so a second call replaces the first one.
   */
  @Override
  public MapPlaceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MapPlaceModel_, MapPlaceModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible percentages and pixel sizes unchanged, first to the listener and then to
   * the parent.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MapPlaceModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MapPlaceModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MapPlaceModel_, MapPlaceModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The three click callbacks are stored in the parent. They are compared with equals, so a new
   * lambda passed on each build makes the model unequal to the previous one and causes a rebind.
   */
  @Override
  public MapPlaceModel_ placeClicked(Function0<Unit> placeClicked) {
    onMutation();
    super.setPlaceClicked(placeClicked);
    return this;
  }

  /**
   * Reads the value back through the parent's getter. Nothing is kept in this class.
   */
  public Function0<Unit> placeClicked() {
    return super.getPlaceClicked();
  }

  @Override
  public MapPlaceModel_ placeMapButtonClicked(Function0<Unit> placeMapButtonClicked) {
    onMutation();
    super.setPlaceMapButtonClicked(placeMapButtonClicked);
    return this;
  }

  public Function0<Unit> placeMapButtonClicked() {
    return super.getPlaceMapButtonClicked();
  }

  @Override
  public MapPlaceModel_ favouritesClicked(Function0<Unit> favouritesClicked) {
    onMutation();
    super.setFavouritesClicked(favouritesClicked);
    return this;
  }

  public Function0<Unit> favouritesClicked() {
    return super.getFavouritesClicked();
  }

  /**
   * The place id is nullable. A null id is treated as equal only to another null id.
   */
  @Override
  public MapPlaceModel_ placeId(Long placeId) {
    onMutation();
    super.setPlaceId(placeId);
    return this;
  }

  public Long placeId() {
    return super.getPlaceId();
  }

  @Override
  public MapPlaceModel_ placeImageUrl(String placeImageUrl) {
    onMutation();
    super.setPlaceImageUrl(placeImageUrl);
    return this;
  }

  public String placeImageUrl() {
    return super.getPlaceImageUrl();
  }

  /**
   * Unlike the other properties, placeName is written straight to the inherited field rather than
   * through a setter.
   */
  @Override
  public MapPlaceModel_ placeName(String placeName) {
    onMutation();
    this.placeName = placeName;
    return this;
  }

  public String placeName() {
    return placeName;
  }

  /**
   * A primitive, so it cannot be null. reset() restores it to false.
   */
  @Override
  public MapPlaceModel_ showBadge(boolean showBadge) {
    onMutation();
    super.setShowBadge(showBadge);
    return this;
  }

  public boolean showBadge() {
    return super.getShowBadge();
  }

  /**
   * A primitive, so reset() restores it to 0.
   */
  @Override
  public MapPlaceModel_ favouritesCount(int favouritesCount) {
    onMutation();
    super.setFavouritesCount(favouritesCount);
    return this;
  }

  public int favouritesCount() {
    return super.getFavouritesCount();
  }

  /**
   * The distance is nullable and compared with Double.equals.
   */
  @Override
  public MapPlaceModel_ distance(Double distance) {
    onMutation();
    super.setDistance(distance);
    return this;
  }

  public Double distance() {
    return super.getDistance();
  }

  /**
   * The list is stored as given. equals later compares its elements in order, so a list with the
   * same avatars in the same order counts as equal.
   */
  @Override
  public MapPlaceModel_ first3CommunityFavoriteUserAvatars(
      List<UserAvatar> first3CommunityFavoriteUserAvatars) {
    onMutation();
    super.setFirst3CommunityFavoriteUserAvatars(first3CommunityFavoriteUserAvatars);
    return this;
  }

  public List<UserAvatar> first3CommunityFavoriteUserAvatars() {
    return super.getFirst3CommunityFavoriteUserAvatars();
  }

  /**
   * Each id overload only delegates to EpoxyModel and returns this with the narrower type, so
   * chaining keeps working.
   */
  @Override
  public MapPlaceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MapPlaceModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MapPlaceModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MapPlaceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MapPlaceModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MapPlaceModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout given by getDefaultLayout for this instance.
   */
  @Override
  public MapPlaceModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * The callback lets a grid layout choose a span size for this row.
   */
  @Override
  public MapPlaceModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The show and hide overloads return this so visibility can be set in the middle of a chain.
   */
  @Override
  public MapPlaceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MapPlaceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MapPlaceModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Builds an empty Holder without using parent. Epoxy fills it in later when it binds the view.
   */
  @Override
  protected MapPlaceModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new MapPlaceModel.Holder();
  }

  /**
   * Brings the model back to its initial state so it can be configured again.
   */
  @Override
  public MapPlaceModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Callbacks, ids, strings and lists go back to null.
    super.setPlaceClicked(null);
    super.setPlaceMapButtonClicked(null);
    super.setFavouritesClicked(null);
    super.setPlaceId(null);
    super.setPlaceImageUrl(null);
    this.placeName = null;
    // Primitives go back to false and 0.
    super.setShowBadge(false);
    super.setFavouritesCount(0);
    super.setDistance(null);
    super.setFirst3CommunityFavoriteUserAvatars(null);
    // Runs last so that the parent can clear its own state as well.
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing decides from this whether a row must be bound again.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Rejects other types before the cast, and super.equals handles the state held by the parent.
    if (!(o instanceof MapPlaceModel_)) return false;
    if (!super.equals(o)) return false;
    MapPlaceModel_ that = (MapPlaceModel_) o;
    // Listeners count as equal whenever both are set or both are null. Swapping one listener for
    // another therefore does not trigger a rebind.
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
    // Each nullable field follows the same pattern: two nulls match, and otherwise equals decides.
    if (getPlaceClicked() != null ? !getPlaceClicked().equals(that.getPlaceClicked()) : that.getPlaceClicked() != null) {
      return false;
    }
    if (getPlaceMapButtonClicked() != null ? !getPlaceMapButtonClicked().equals(that.getPlaceMapButtonClicked()) : that.getPlaceMapButtonClicked() != null) {
      return false;
    }
    if (getFavouritesClicked() != null ? !getFavouritesClicked().equals(that.getFavouritesClicked()) : that.getFavouritesClicked() != null) {
      return false;
    }
    if (getPlaceId() != null ? !getPlaceId().equals(that.getPlaceId()) : that.getPlaceId() != null) {
      return false;
    }
    if (getPlaceImageUrl() != null ? !getPlaceImageUrl().equals(that.getPlaceImageUrl()) : that.getPlaceImageUrl() != null) {
      return false;
    }
    if (placeName != null ? !placeName.equals(that.placeName) : that.placeName != null) {
      return false;
    }
    // Primitives are compared with != directly.
    if (getShowBadge() != that.getShowBadge()) {
      return false;
    }
    if (getFavouritesCount() != that.getFavouritesCount()) {
      return false;
    }
    if (getDistance() != null ? !getDistance().equals(that.getDistance()) : that.getDistance() != null) {
      return false;
    }
    if (getFirst3CommunityFavoriteUserAvatars() != null ? !getFirst3CommunityFavoriteUserAvatars().equals(that.getFirst3CommunityFavoriteUserAvatars()) : that.getFirst3CommunityFavoriteUserAvatars() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the fields in the same order as equals, so equal models always produce equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A listener adds only 1 or 0. With super.hashCode() equal to h and a bound listener set,
    // result becomes 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPlaceClicked() != null ? getPlaceClicked().hashCode() : 0);
    result = 31 * result + (getPlaceMapButtonClicked() != null ? getPlaceMapButtonClicked().hashCode() : 0);
    result = 31 * result + (getFavouritesClicked() != null ? getFavouritesClicked().hashCode() : 0);
    result = 31 * result + (getPlaceId() != null ? getPlaceId().hashCode() : 0);
    result = 31 * result + (getPlaceImageUrl() != null ? getPlaceImageUrl().hashCode() : 0);
    result = 31 * result + (placeName != null ? placeName.hashCode() : 0);
    // true adds 1. On the next line favouritesCount is added unchanged, so a count of 5
    // contributes 5 after the previous result has been multiplied by 31.
    result = 31 * result + (getShowBadge() ? 1 : 0);
    result = 31 * result + getFavouritesCount();
    result = 31 * result + (getDistance() != null ? getDistance().hashCode() : 0);
    result = 31 * result + (getFirst3CommunityFavoriteUserAvatars() != null ? getFirst3CommunityFavoriteUserAvatars().hashCode() : 0);
    return result;
  }

  /**
   * Lists the data fields and leaves out the callbacks and listeners, then appends the parent's
   * own string.
   */
  @Override
  public String toString() {
    return "MapPlaceModel_{"
        + "placeId=" + getPlaceId()
        + ", placeImageUrl=" + getPlaceImageUrl()
        + ", placeName=" + placeName
        + ", showBadge=" + getShowBadge()
        + ", favouritesCount=" + getFavouritesCount()
        + ", distance=" + getDistance()
        + ", first3CommunityFavoriteUserAvatars=" + getFirst3CommunityFavoriteUserAvatars()
        + "}"
        + super.toString();
  }
}
