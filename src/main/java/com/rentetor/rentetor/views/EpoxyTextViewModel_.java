/*
 * Describes one full-width text row. It builds an EpoxyTextView in code and holds a title, a click
 * listener, a Paris style and four optional lifecycle listeners, which it pushes onto the view
 * when Epoxy binds it. Setters call onMutation before changing state, so the base class can catch
 * edits to a model already in use. bind(view) applies everything, while bind(view, previousModel)
 * compares with the prior model of the same class and touches only what changed. equals and
 * hashCode check listeners only for null or non-null, so swapping one listener for another is
 * never seen as a change.
 */
package com.rentetor.rentetor.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.paris.styles.Style;
import com.rentetor.rentetor.R;

import java.lang.ref.WeakReference;
import java.util.BitSet;
import java.util.Objects;

public class EpoxyTextViewModel_ extends EpoxyModel<EpoxyTextView> implements GeneratedModel<EpoxyTextView>, EpoxyTextViewModelBuilder {
  /**
   * Every new or reset model points at this one instance, so two default-styled models compare
   * equal without a new style being built.
   */
  private static final Style DEFAULT_PARIS_STYLE = new EpoxyTextViewStyleApplier.StyleBuilder().addDefault().build();

  /**
   * Cache for withDefaultStyle. It is held weakly so the style can be collected when no model uses
   * it, and it is rebuilt on the next request.
   */
  private static WeakReference<Style> parisStyleReference_default;

  private OnModelBoundListener<EpoxyTextViewModel_, EpoxyTextView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyTextViewModel_, EpoxyTextView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyTextViewModel_, EpoxyTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyTextViewModel_, EpoxyTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute. In this class only bit 0 (the title) is ever set, and reset clears it.
   * The 3 is only an initial size.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Holds either literal text or a resource id with its arguments. It becomes text only at bind
   * time, through the view's Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Starts at the shared default, so a model that never sets a style still applies the default on
   * its first full bind.
   */
  private Style style = DEFAULT_PARIS_STYLE;

  @Override
  public EpoxyTextView buildView(ViewGroup parent) {
    // The view fills the parent's width and wraps its text height. It is built in code and no
    // layout resource is inflated, which is why layout() and getDefaultLayout() throw.
    EpoxyTextView v = new EpoxyTextView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EpoxyTextView view) {
    // The last applied style is stored in a view tag. A recycled view that already carries an
    // equal style skips the reapply; for example, two default-styled rows sharing one recycled
    // view apply the style only once.
    if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
      new EpoxyTextViewStyleApplier(view).apply(style);
      view.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(view);

    // Set even when null, so a recycled view drops the listener of the row it showed before.
    view.setClickListener(clickListener_OnClickListener);
    view.setTitle(title_StringAttributeData.toString(view.getContext()));
  }

  @Override
  public void bind(EpoxyTextView view, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so this falls back to a
    // full bind.
    if (!(previousModel instanceof EpoxyTextViewModel_)) {
      bind(view);
      return;
    }
    EpoxyTextViewModel_ that = (EpoxyTextViewModel_) previousModel;
    // Compares with the previous model's style rather than the view tag. The tag is still
    // refreshed, so a later full bind on this view sees the current style.
    if (!Objects.equals(style, that.style)) {
      new EpoxyTextViewStyleApplier(view).apply(style);
      view.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(view);

    // Only a switch between null and non-null sets the listener again. This matches equals, which
    // also compares listeners only for null or non-null.
    boolean clickListener_Is_nullModified = (this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null);
    if (clickListener_Is_nullModified) {
      view.setClickListener(this.clickListener_OnClickListener);
    }

    // The title text is resolved again only when its stored data differs from the previous
    // model's.
    if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view.setTitle(this.title_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public void handlePostBind(final EpoxyTextView view, int position) {
    // Runs after binding is done and passes the adapter position to the onBind listener, if one is
    // set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
  }

  @Override
  public EpoxyTextViewModel_ onBind(
      OnModelBoundListener<EpoxyTextViewModel_, EpoxyTextView> listener) {
    // Each listener setter calls onMutation first, so the base class can reject changes to a model
    // that is already in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EpoxyTextView object) {
    // The base unbind runs first, then the optional listener, and then the click listener is
    // cleared so the view no longer holds this row's handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public EpoxyTextViewModel_ onUnbind(
      OnModelUnboundListener<EpoxyTextViewModel_, EpoxyTextView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EpoxyTextView view) {
    // The custom listener is called before the base class's own handling of the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EpoxyTextViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyTextViewModel_, EpoxyTextView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyTextView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyTextViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyTextViewModel_, EpoxyTextView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyTextViewModel_ style(Style style) {
    onMutation();
    this.style = style;
    return this;
  }

  @Override
  public EpoxyTextViewModel_ styleBuilder(StyleBuilderCallback<EpoxyTextViewStyleApplier.StyleBuilder> builderCallback) {
    EpoxyTextViewStyleApplier.StyleBuilder styleBuilder = new EpoxyTextViewStyleApplier.StyleBuilder();
    // The caller's additions are layered on top of the default rather than starting from an empty
    // style.
    builderCallback.buildStyle(styleBuilder.addDefault());
    return style(styleBuilder.build());
  }

  @Override
  public EpoxyTextViewModel_ withDefaultStyle() {
    // Reuses the cached default while it is still reachable; otherwise it builds a new one and
    // caches it.
    Style style = parisStyleReference_default != null ? parisStyleReference_default.get() : null;
    if (style == null) {
      style = new EpoxyTextViewStyleApplier.StyleBuilder().addDefault().build();
      parisStyleReference_default = new WeakReference<>(style);
    }
    return style(style);
  }

  /**
   * Resolves the stored title with the given Context, which a resource-based title needs.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public EpoxyTextViewModel_ title(CharSequence title) {
    onMutation();
    // Bit 0 marks the title as assigned. All four title overloads set it.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ title(int stringRes) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ titleQuantityRes(int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ clickListener(
      OnModelClickListener<EpoxyTextViewModel_, EpoxyTextView> clickListener) {
    onMutation();
    // A null model-aware listener clears the field instead of being wrapped.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper turns the model-aware callback into a plain View.OnClickListener, so bind
      // hands the view a single type.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public EpoxyTextViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener_OnClickListener;
  }

  @Override
  public EpoxyTextViewModel_ id(long id) {
    // The id overloads hand off to the base class and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ layout(int layoutRes) {
    // Throws for any input, because the view comes from buildView and is not inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyTextViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyTextViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyTextViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyTextViewModel_ reset() {
    // Returns every field to its starting value before the base reset, and replaces the title
    // container with a new one rather than clearing the old one.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.title_StringAttributeData = new StringAttributeData();
    this.clickListener_OnClickListener = null;
    this.style = DEFAULT_PARIS_STYLE;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyTextViewModel_)) {
      return false;
    }
    // The base class compares the state it holds itself before the fields below are checked.
    if (!super.equals(o)) {
      return false;
    }
    EpoxyTextViewModel_ that = (EpoxyTextViewModel_) o;
    // Listeners are compared only for null or non-null. Two models with different non-null
    // listeners are equal, so changing only a listener does not trigger a rebind.
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if (this.style != null ? !this.style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set or 0 if not, while title and style add their own
    // hashes. For example, with only the click listener set, the listener terms fold in 0, 0, 0, 0
    // and later 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyTextViewModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", style=" + style +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width: with a totalSpanCount of 3 it takes all 3 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EpoxyTextView view, int position) {
  }
}
