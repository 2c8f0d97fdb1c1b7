/*
 * Describes one place entry in an Epoxy RecyclerView list: it holds a Place, its primary type and
 * two click callbacks, inflates R.layout.item_place, and offers chainable setters that return
 * this. Each setter calls onMutation before changing anything, which lets Epoxy catch edits made
 * after the model was handed to a controller. Four optional lifecycle listeners are stored here
 * and called around the parent class's bind, unbind and visibility handling. equals and hashCode
 * compare the place data by value but the callbacks only by whether they are set, and Epoxy's
 * diffing relies on that.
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
import com.rentetor.rentetor.domain.model.Place;
import com.rentetor.rentetor.domain.model.PlacePrimaryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PlaceItemModel_ extends PlaceItemModel implements GeneratedModel<PlaceItemModel.Holder>, PlaceItemModelBuilder {
  /**
   * Null until set through onBind. reset clears it, and equals and hashCode only look at whether
   * it is set.
   */
  private OnModelBoundListener<PlaceItemModel_, PlaceItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlaceItemModel_, PlaceItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlaceItemModel_, PlaceItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlaceItemModel_, PlaceItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PlaceItemModel_() {
  }

  @Override
  protected PlaceItemModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent argument is not used. Every call returns a fresh, empty holder.
    return new PlaceItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) supplies another resource.
    return R.layout.item_place;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PlaceItemModel.Holder view, int position) {
  }

  @Override
  public void handlePostBind(PlaceItemModel.Holder holder, int position) {
    // Runs after the parent's bind logic, so the listener gets a holder already filled from this
    // model, plus the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public PlaceItemModel_ onBind(
      OnModelBoundListener<PlaceItemModel_, PlaceItemModel.Holder> listener) {
    // onMutation comes before the assignment, so a model that may no longer change fails before
    // any field is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlaceItemModel.Holder holder) {
    // The parent unbinds first, so the listener sees the holder after the model's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PlaceItemModel_ onUnbind(
      OnModelUnboundListener<PlaceItemModel_, PlaceItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PlaceItemModel.Holder holder) {
    // The listener runs before the parent's handling here, which is the reverse of the order used
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public PlaceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PlaceItemModel_, PlaceItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PlaceItemModel.Holder holder) {
    // Percentages and pixel sizes are passed to the listener unchanged, in the same order as Epoxy
    // supplies them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public PlaceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PlaceItemModel_, PlaceItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlaceItemModel_ place(Place place) {
    onMutation();
    // place and placeClicked are written straight to inherited fields. placeType and mapClicked go
    // through the parent's setters and getters instead.
    this.place = place;
    return this;
  }

  public Place place() {
    return place;
  }

  @Override
  public PlaceItemModel_ placeType(PlacePrimaryType placeType) {
    onMutation();
    super.setPlaceType(placeType);
    return this;
  }

  public PlacePrimaryType placeType() {
    return super.getPlaceType();
  }

  @Override
  public PlaceItemModel_ placeClicked(
      Function1<? super Place, Unit> placeClicked) {
    onMutation();
    this.placeClicked = placeClicked;
    return this;
  }

  public Function1<? super Place, Unit> placeClicked() {
    return placeClicked;
  }

  @Override
  public PlaceItemModel_ mapClicked(Function1<? super Place, Unit> mapClicked) {
    onMutation();
    super.setMapClicked(mapClicked);
    return this;
  }

  public Function1<? super Place, Unit> mapClicked() {
    return super.getMapClicked();
  }

  @Override
  public PlaceItemModel_ id(long id) {
    // Each id overload only delegates and narrows the return type, so a chain like id(1).place(p)
    // keeps this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public PlaceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlaceItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlaceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlaceItemModel_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public PlaceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlaceItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlaceItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlaceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlaceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlaceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlaceItemModel_ reset() {
    // Clears every listener, the place data and both callbacks, then lets the parent reset its own
    // state. The model can then be reused as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    place = null;
    super.setPlaceType(null);
    placeClicked = null;
    super.setMapClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlaceItemModel_)) return false;
    if (!super.equals(o)) return false;
    PlaceItemModel_ that = (PlaceItemModel_) o;
    // Listeners count only by presence. Two models with different bound listeners are still equal,
    // so swapping a listener alone does not make Epoxy rebind.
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
    // Place's own equals decides this. A changed Place value makes the models unequal and triggers
    // a rebind.
    if (place != null ? !place.equals(that.place) : that.place != null) {
      return false;
    }
    if (getPlaceType() != null ? !getPlaceType().equals(that.getPlaceType()) : that.getPlaceType() != null) {
      return false;
    }
    // As with the listeners, a new placeClicked lambda for the same place leaves the models equal.
    // The old lambda stays on screen until something else differs.
    if ((placeClicked == null) != (that.placeClicked == null)) {
      return false;
    }
    if ((getMapClicked() == null) != (that.getMapClicked() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Kept in step with equals, so models that are equal always hash the same. For example, a
    // model whose only set callback is placeClicked adds 1 at that step before the next multiply
    // by 31, whatever the lambda is.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (place != null ? place.hashCode() : 0);
    result = 31 * result + (getPlaceType() != null ? getPlaceType().hashCode() : 0);
    result = 31 * result + (placeClicked != null ? 1 : 0);
    result = 31 * result + (getMapClicked() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks and listeners are left out. Only the place data and the parent's text are printed.
    return "PlaceItemModel_{" +
        "place=" + place +
        ", placeType=" + getPlaceType() +
        "}" + super.toString();
  }
}
