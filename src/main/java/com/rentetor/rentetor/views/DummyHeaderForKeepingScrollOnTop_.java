/*
 * Adds Epoxy's listener handling to the header model. Each builder method either stores a listener
 * or forwards the id, layout, span and visibility calls to the base class, then returns this so
 * chains keep the concrete type. During binding, handlePostBind, unbind and the two visibility
 * callbacks call the stored listener when one is present. The model has no attributes of its own,
 * so equals and hashCode depend only on the base class and on which listeners are present, and
 * reset only clears the listeners.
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

public class DummyHeaderForKeepingScrollOnTop_ extends DummyHeaderForKeepingScrollOnTop implements GeneratedModel<DummyHeaderForKeepingScrollOnTop.Holder>, DummyHeaderForKeepingScrollOnTopBuilder {
  /**
   * Each of the four listeners is null until its setter is called and goes back to null on reset.
   */
  private OnModelBoundListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final DummyHeaderForKeepingScrollOnTop.Holder object, int position) {
    // Called after binding; the bound listener gets this model, the holder and the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ onBind(
      OnModelBoundListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> listener) {
    // onMutation runs before the listener is stored so Epoxy can check the change first; every
    // listener setter here follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DummyHeaderForKeepingScrollOnTop.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder after Epoxy's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ onUnbind(
      OnModelUnboundListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final DummyHeaderForKeepingScrollOnTop.Holder object) {
    // The listener hears the state change before the base class handles it; onVisibilityChanged
    // below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final DummyHeaderForKeepingScrollOnTop.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DummyHeaderForKeepingScrollOnTop_, DummyHeaderForKeepingScrollOnTop.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_dummy_header_for_keeping_scroll_on_top;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ show() {
    super.show();
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DummyHeaderForKeepingScrollOnTop_ hide() {
    super.hide();
    return this;
  }

  /**
   * The header gets a fresh, empty Holder each time; the parent is not used.
   */
  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    return new Holder();
  }

  /**
   * Nothing is needed before binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
  }

  /**
   * Only the listeners need clearing here; everything else is reset by the base class.
   */
  @Override
  public DummyHeaderForKeepingScrollOnTop_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Beyond the base class comparison, two headers differ only in which listeners are present;
    // the listener instances themselves are not compared.
    if (!(o instanceof DummyHeaderForKeepingScrollOnTop_)) return false;
    if (!super.equals(o)) return false;
    DummyHeaderForKeepingScrollOnTop_ that = (DummyHeaderForKeepingScrollOnTop_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 on top of the base hash, matching equals. For example, a header
    // with only a bound listener hashes to 31^4 times the base hash plus 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own to list, so the braces stay empty and the base class text
    // follows.
    return "DummyHeaderForKeepingScrollOnTop_{"
        + "}"
        + super.toString();
  }
}
