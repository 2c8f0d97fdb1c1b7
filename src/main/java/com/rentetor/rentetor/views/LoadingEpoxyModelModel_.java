/*
 * An Epoxy model that builds a LoadingEpoxyModel view in code, applies a Paris style to it when
 * bound, and passes bind, unbind and visibility events to optional listeners. Each fluent setter
 * calls onMutation before it changes a field and returns this, so calls can be chained. The style
 * starts as DEFAULT_PARIS_STYLE and can be replaced through style, styleBuilder or
 * withDefaultStyle. Binding reapplies the style only when it differs from the one the view or the
 * previous model last used. equals and hashCode look at the style and at whether each listener is
 * set, not at which listener it is, so Epoxy's diffing sees the same thing.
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

public class LoadingEpoxyModelModel_
    extends EpoxyModel<LoadingEpoxyModel>
    implements GeneratedModel<LoadingEpoxyModel>, LoadingEpoxyModelModelBuilder {
  /**
   * Static cache for withDefaultStyle, shared by every instance; being weak, it lets the style be
   * collected once no model holds it.
   */
  private static WeakReference<Style> parisStyleReference_default;
  /**
   * Built once when the class loads; both the initial value of style and the value reset restores.
   */
  private static final Style DEFAULT_PARIS_STYLE =
      new LoadingEpoxyModelStyleApplier.StyleBuilder().addDefault().build();

  /**
   * A null listener means no callback for that event; the four listener fields count only by
   * presence in equals and hashCode.
   */
  private OnModelBoundListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The style bind applies to the view; never null unless a caller passes null to style.
   */
  private Style style = DEFAULT_PARIS_STYLE;

  public LoadingEpoxyModelModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingEpoxyModel object, final int position) {
  }

  @Override
  public void handlePostBind(final LoadingEpoxyModel object, int position) {
    // Runs after the view is bound, so the listener sees the view with the style already applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public LoadingEpoxyModelModel_ onBind(
      OnModelBoundListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the assignment, as in every setter here, so EpoxyModel's check
    // against changing a model already added to a controller runs before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(LoadingEpoxyModel object) {
    // Base unbind runs first and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingEpoxyModel object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingEpoxyModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ style(Style style) {
    onMutation();
    this.style = style;
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ styleBuilder(
      StyleBuilderCallback<LoadingEpoxyModelStyleApplier.StyleBuilder> builderCallback) {
    LoadingEpoxyModelStyleApplier.StyleBuilder builder = new LoadingEpoxyModelStyleApplier.StyleBuilder();
    // The callback gets a builder already holding the default style, so whatever it adds layers on
    // top of the default rather than replacing it.
    builderCallback.buildStyle(builder.addDefault());
    // Goes through style so the change is also recorded with onMutation.
    return style(builder.build());
  }

  @Override
  public LoadingEpoxyModelModel_ withDefaultStyle() {
    // get returns null once the cached style has been collected; in that case a fresh default is
    // built and cached again.
    Style existingStyle = parisStyleReference_default != null ? parisStyleReference_default.get() : null;
    if (existingStyle == null) {
      existingStyle = new LoadingEpoxyModelStyleApplier.StyleBuilder().addDefault().build();
      parisStyleReference_default = new WeakReference<>(existingStyle);
    }
    return style(existingStyle);
  }

  @Override
  public void bind(LoadingEpoxyModel object) {
    // The view's tag holds the style last applied to it, so a recycled view already styled with an
    // equal style is not styled again; Objects.equals also covers null on either side.
    if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      (new LoadingEpoxyModelStyleApplier(object)).apply(style);
      // Saving the style in the tag lets the next plain bind of this view skip the same work.
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
  }

  @Override
  public void bind(LoadingEpoxyModel object, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to compare with, so the full bind
    // runs.
    if (!(previousModel instanceof LoadingEpoxyModelModel_)) {
      bind(object);
      return;
    }
    LoadingEpoxyModelModel_ that = (LoadingEpoxyModelModel_) previousModel;
    // Compares with the previous model's style rather than the view tag, but still writes the tag
    // so a later plain bind stays in step.
    if (!Objects.equals(style, that.style)) {
      (new LoadingEpoxyModelStyleApplier(object)).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
  }

  @Override
  public LoadingEpoxyModel buildView(ViewGroup parent) {
    LoadingEpoxyModel v = new LoadingEpoxyModel(parent.getContext());
    // The view fills its parent in both width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole row in a grid, e.g. 3 of 3
    // columns.
    return spanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes only from buildView, so a layout resource can be neither given nor set;
    // layout(int) throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoadingEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingEpoxyModelModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // A fixed view type; the layout-based one cannot be used because getDefaultLayout throws.
    return 0;
  }

  @Override
  public LoadingEpoxyModelModel_ reset() {
    // Clears every listener and restores the default style before the base reset, leaving the
    // model as freshly constructed.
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
    if (!(o instanceof LoadingEpoxyModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingEpoxyModelModel_ that = (LoadingEpoxyModelModel_) o;
    // Listeners are compared by presence only, so two models with different lambda instances are
    // equal and do not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Style comparison is null-safe: two null styles are equal, and a null style never equals a
    // set one.
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals, so equal models hash
    // alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the style is printed; the listeners are left out.
    return "LoadingEpoxyModelModel_{"
        + "style=" + style
        + "}"
        + super.toString();
  }
}
