/*
 * Builds a LoadingSimpleModel view in code, applies a Paris style to it when bound, and passes
 * bind, unbind and visibility events on to optional listeners. Each setter calls onMutation before
 * storing its value and returns this, so calls can be chained. When binding, the current style is
 * compared with the previous model's style, or with the style saved on the view as a tag, and the
 * style applier runs only when they differ. equals and hashCode include the style but only whether
 * each listener is set, so two models that differ only in listener instances compare equal.
 */
package com.rentetor.rentetor.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;
import com.rentetor.rentetor.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class LoadingSimpleModelModel_ extends EpoxyModel<LoadingSimpleModel>
    implements GeneratedModel<LoadingSimpleModel>, LoadingSimpleModelModelBuilder {
  private OnModelBoundListener<LoadingSimpleModelModel_, LoadingSimpleModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingSimpleModelModel_, LoadingSimpleModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingSimpleModelModel_, LoadingSimpleModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingSimpleModelModel_, LoadingSimpleModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Built once for the class from the applier's default builder; it is the starting style of every
   * instance and the value reset puts back.
   */
  private static final Style DEFAULT_PARIS_STYLE = new LoadingSimpleModelStyleApplier.StyleBuilder().addDefault().build();

  /**
   * Style applied on bind; replaced through style, styleBuilder or withDefaultStyle.
   */
  private Style style = DEFAULT_PARIS_STYLE;

  @Override
  public LoadingSimpleModel buildView(ViewGroup parent) {
    LoadingSimpleModel loadingSimpleModel = new LoadingSimpleModel(parent.getContext());
    // Wrap-content in both directions, given as MarginLayoutParams so a margin can be set on the
    // view.
    loadingSimpleModel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return loadingSimpleModel;
  }

  /**
   * Empty: nothing has to be prepared before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LoadingSimpleModel object, final int position) {
  }

  @Override
  public void bind(LoadingSimpleModel object) {
    // The view's tag holds the last style applied to it, so a recycled view that already shows an
    // equal style skips the applier; a fresh view has no tag, and Objects.equals treats that null
    // as different.
    if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      new LoadingSimpleModelStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style,style);
    }
    super.bind(object);
  }

  @Override
  public void bind(LoadingSimpleModel object, EpoxyModel previousModel) {
    // A previous model of another class has no style to compare, so this falls back to the tag
    // check in bind(object).
    if (!(previousModel instanceof LoadingSimpleModelModel_)) {
      bind(object);
      return;
    }
    LoadingSimpleModelModel_ that = (LoadingSimpleModelModel_) previousModel;
    // Compares with the previous model's style rather than the view tag, but still updates the tag
    // so a later plain bind sees the right value.
    if (!Objects.equals(style, that.style)) {
      new LoadingSimpleModelStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style,style);
    }
    // Calls super.bind(object), not the two-argument form, on both the changed and unchanged
    // paths.
    super.bind(object);
  }

  @Override
  public void handlePostBind(LoadingSimpleModel object, int position) {
    // Runs after binding and receives the adapter position; nothing happens if no listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public LoadingSimpleModelModel_ onBind(
      OnModelBoundListener<LoadingSimpleModelModel_, LoadingSimpleModel> listener) {
    onMutation();
    // Setting null removes the listener; handlePostBind checks for null before calling it.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingSimpleModel object) {
    // The base unbind runs first, then the listener sees the unbound view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingSimpleModelModel_ onUnbind(
      OnModelUnboundListener<LoadingSimpleModelModel_, LoadingSimpleModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LoadingSimpleModel object) {
    // Here the listener runs before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingSimpleModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingSimpleModelModel_, LoadingSimpleModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingSimpleModel object) {
    // The listener receives the same percentages and pixel sizes that are then passed to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingSimpleModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingSimpleModelModel_, LoadingSimpleModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ style(
      Style value) {
    onMutation();
    this.style = value;
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ styleBuilder(
      StyleBuilderCallback<LoadingSimpleModelStyleApplier.StyleBuilder> builderCallback) {
    // The builder starts from the default style, so the callback adds to the defaults instead of
    // replacing them.
    LoadingSimpleModelStyleApplier.StyleBuilder builder = new LoadingSimpleModelStyleApplier.StyleBuilder();
    builderCallback.buildStyle(builder.addDefault());
    // Goes through style() so onMutation also runs for built styles.
    return style(builder.build());
  }

  /**
   * Shared by all instances and held weakly, so the default style can be reclaimed and is rebuilt
   * on the next request.
   */
  private static WeakReference<Style> parisStyleReference_default;

  @Override
  public LoadingSimpleModelModel_ withDefaultStyle() {
    // A missing reference and a cleared one are handled the same way: both lead to a rebuild.
    Style style = (parisStyleReference_default != null) ? parisStyleReference_default.get() : null;
    if (style == null) {
      style = new LoadingSimpleModelStyleApplier.StyleBuilder().addDefault().build();
      parisStyleReference_default = new WeakReference<>(style);
    }
    return style(style);
  }

  @Override
  public LoadingSimpleModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ layout(int layoutRes) {
    // The view is always created in buildView, so a layout resource has no meaning and is
    // rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingSimpleModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full row; in a grid with 3 spans this returns 3 whatever the position.
    return totalSpanCount;
  }

  @Override
  public LoadingSimpleModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingSimpleModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public LoadingSimpleModelModel_ reset() {
    // Clears every listener and restores the default style before the base reset, returning the
    // model to its initial state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    style = DEFAULT_PARIS_STYLE;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingSimpleModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingSimpleModelModel_ that = (LoadingSimpleModelModel_) o;
    // Only presence is compared; two models each holding a different listener instance count as
    // equal here.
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
    // The style is compared by value, and two null styles count as equal.
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching the presence checks in equals; for
    // example, only a bound listener set gives 31·(super hash) + 1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the style is printed before the base class text; listeners are left out.
    return "LoadingSimpleModelModel_{"
        + "style=" + style
        + "}"
        + super.toString();
  }
}
