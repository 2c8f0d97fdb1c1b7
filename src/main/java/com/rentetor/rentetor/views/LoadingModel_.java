/*
 * Defines a list-item model for the Epoxy RecyclerView library that shows a network-state row from
 * the item_network_state layout, extending LoadingModel with chained setters and optional
 * listeners. Each setter calls onMutation before it writes its field and returns this, so calls
 * can be chained. Bind, unbind and visibility callbacks are passed on to whichever listener is
 * set. equals and hashCode let Epoxy detect changes: the four Resource fields are compared by
 * value, while the listeners and the retry callback count only by whether they are set.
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
import com.rentetor.rentetor.core.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoadingModel_ extends LoadingModel
    implements GeneratedModel<LoadingModel.Holder>, LoadingModelBuilder {
  /**
   * Runs after each bind. It is null when onBind was never called, and reset sets it back to null.
   */
  private OnModelBoundListener<LoadingModel_, LoadingModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so nothing happens before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LoadingModel.Holder object,
      final int position) {
    // Consider the interface methods optional
    }

  @Override
  public void handlePostBind(final LoadingModel.Holder object, int position) {
    // Runs once the holder is bound. It is skipped when no listener was set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    
  }

  public LoadingModel_ onBind(
      OnModelBoundListener<LoadingModel_, LoadingModel.Holder> listener) {
    // Called before the field changes so that Epoxy's base model can reject edits made after the
    // model is already in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingModel.Holder object) {
    // The base class unbind runs first, so the listener sees the holder only after that logic has
    // finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public LoadingModel_ onUnbind(
      OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingModel.Holder object) {
    // Here the listener runs before super, which is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LoadingModel_ onVisibilityStateChanged(
       OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingModel.Holder object) {
    // As with the state callback, the listener runs before the base class handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public LoadingModel_ onVisibilityChanged(
       OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This setter takes any Resource type, while networkState1 below requires exactly
   * Resource<Object>.
   */
  public LoadingModel_ networkState(Resource<? extends Object> networkState) {
    onMutation();
    this.networkState = networkState;
    return this;
  }

  public Resource<? extends Object> networkState() {
    return networkState;
  }

  public LoadingModel_ networkState1(Resource<Object> networkState1) {
    onMutation();
    this.networkState1 = networkState1;
    return this;
  }

  public Resource<Object> networkState1() {
    return networkState1;
  }

  public LoadingModel_ networkState2(Resource<? extends Object> networkState2) {
    onMutation();
    this.networkState2 = networkState2;
    return this;
  }

  public Resource<? extends Object> networkState2() {
    return networkState2;
  }

  public LoadingModel_ networkState3(Resource<? extends Object> networkState3) {
    onMutation();
    this.networkState3 = networkState3;
    return this;
  }

  public Resource<? extends Object> networkState3() {
    return networkState3;
  }

  /**
   * Takes a Kotlin no-argument function. Because equals only checks whether it is set, replacing
   * one lambda with another does not count as a model change.
   */
  public LoadingModel_ onRetryClicked(Function0<Unit> onRetryClicked) {
    onMutation();
    this.onRetryClicked = onRetryClicked;
    return this;
  }

  public Function0<Unit> onRetryClicked() {
    return onRetryClicked;
  }

  @Override
  public LoadingModel_ id(long id) {
    // Each id overload only narrows the return type to LoadingModel_, so a chain keeps access to
    // this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public LoadingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LoadingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoadingModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new LoadingModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.item_network_state;
  }

  @Override
  public LoadingModel_ reset() {
    // Clears this class's fields before super.reset, so the whole model returns to its unset
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    networkState = null;
    networkState1 = null;
    networkState2 = null;
    networkState3 = null;
    onRetryClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingModel_)) return false;
    if (!super.equals(o)) return false;
    LoadingModel_ that = (LoadingModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // non-null listeners are still equal, so swapping one listener for another does not cause a
    // rebind.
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
    // Compared with Resource.equals, where a null field matches only another null field.
    if (networkState != null ? !networkState.equals(that.networkState) : that.networkState != null) {
      return false;
    }
    if (networkState1 != null ? !networkState1.equals(that.networkState1) : that.networkState1 != null) {
      return false;
    }
    if (networkState2 != null ? !networkState2.equals(that.networkState2) : that.networkState2 != null) {
      return false;
    }
    if (networkState3 != null ? !networkState3.equals(that.networkState3) : that.networkState3 != null) {
      return false;
    }
    if ((onRetryClicked == null) != (that.onRetryClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each presence flag adds 1 or 0, each Resource adds its own hash, and every
    // step multiplies by 31 first. For example, if the base hash is 0 and only the bound listener
    // is set, result is 1 after the next line and 31 after the following one.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (networkState != null ? networkState.hashCode() : 0);
    result = 31 * result + (networkState1 != null ? networkState1.hashCode() : 0);
    result = 31 * result + (networkState2 != null ? networkState2.hashCode() : 0);
    result = 31 * result + (networkState3 != null ? networkState3.hashCode() : 0);
    result = 31 * result + (onRetryClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the Resource fields and then appends the base class's text. Listeners and the
    // retry callback are left out.
    return "LoadingModel_{"
        + "networkState=" + networkState
        + ", networkState1=" + networkState1
        + ", networkState2=" + networkState2
        + ", networkState3=" + networkState3
        + "}"
        + super.toString();
  }
}
