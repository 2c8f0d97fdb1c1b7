/*
 * Describes one full-width text row for an Epoxy list and applies its settings to a TextRowView.
 * Chained setters record margins, a text appearance style and text (a literal, or a string,
 * formatted or plural resource), and each calls onMutation. The one-argument bind copies every
 * setting onto the view, while the two-argument bind copies only what differs from the model the
 * same view showed before. equals and hashCode cover the same settings, so Epoxy's diffing can
 * tell when a row needs rebinding, and reset returns every field to its default.
 */
package com.rentetor.rentetor.views;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.rentetor.rentetor.R;

import java.util.BitSet;

public class TextRowViewModel_ extends EpoxyModel<TextRowView> implements GeneratedModel<TextRowView>, TextRowViewModelBuilder {

  /**
   * Optional callbacks, each set through its matching setter and invoked from handlePostBind,
   * unbind or the visibility hooks only when non-null.
   */
  private OnModelBoundListener<TextRowViewModel_, TextRowView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TextRowViewModel_, TextRowView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TextRowViewModel_, TextRowView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TextRowViewModel_, TextRowView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set once marginsDp is called, even with null, and bit 2 once any text setter is
   * called; textAppearance sets no bit, so bind always applies its stored value, which is 0 by
   * default.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private TextRowView.Margins marginsDp_Margins;

  private int textAppearance_Int = 0;

  /**
   * Holds the text as either a literal or a resource reference; it becomes a CharSequence only
   * when a Context is supplied, as in bind or getText.
   */
  private StringAttributeData text_StringAttributeData = new StringAttributeData();

  public TextRowViewModel_() {
  }

  @Override
  public void bind(@NonNull TextRowView object) {
    super.bind(object);
    // Without an explicit margins call, the view's no-argument setter applies the view's own
    // default; an explicit null still takes the first branch and passes null to the view.
    if (assignedAttributes.get(0)) {
      object.setMarginsDp(marginsDp_Margins);
    } else {
      object.setMarginsDp();
    }
    object.setTextAppearance(textAppearance_Int);
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Rebinding path: when the view last showed another TextRowViewModel_, only changed values are
   * pushed to it, which avoids repeated setter calls when views are recycled.
   */
  @Override
  public void bind(@NonNull TextRowView object, @NonNull EpoxyModel previousModel) {
    // A model of a different type gives nothing to compare against, so this falls back to a full
    // bind.
    if (!(previousModel instanceof TextRowViewModel_)) {
      bind(object);
      return;
    }
    TextRowViewModel_ that = (TextRowViewModel_) previousModel;
    super.bind(object);

    // Four margin cases: newly assigned sets them, assigned in both and equal skips, assigned in
    // both and different sets them, and assigned before but not now restores the view default
    // through the no-argument setter.
    if (assignedAttributes.get(0)) {
      if (!that.assignedAttributes.get(0)) {
        object.setMarginsDp(marginsDp_Margins);
      } else if (!(marginsDp_Margins != null ? !marginsDp_Margins.equals(that.marginsDp_Margins) : that.marginsDp_Margins != null)) {
      } else {
        object.setMarginsDp(marginsDp_Margins);
      }
    } else if (that.assignedAttributes.get(0)) {
      object.setMarginsDp();
    }
    // For example, a previous style of 0 and a new non-zero style triggers the call, while equal
    // ints skip it.
    if (textAppearance_Int != that.textAppearance_Int) {
      object.setTextAppearance(textAppearance_Int);
    }
    // Compares the unresolved text data, so the same resource id with equal format arguments
    // counts as unchanged and is not resolved again.
    if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * Layout inflated for this row unless layout(int) overrides it.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_text_row;
  }

  /**
   * A hook for performing actions before the view is bound. This method is called just before
   * {@link #bind(TextRowView)}
   */
  public void handlePreBind(final EpoxyViewHolder viewHolder, TextRowView object,
      final int position) {
  }

  /**
   * Always fills the whole row of a grid; with 3 columns the span is 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Runs after the view is bound, so the bound listener sees the finished view together with its
   * adapter position.
   */
  @Override
  public void handlePostBind(TextRowView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public TextRowViewModel_ onBind(
      OnModelBoundListener<TextRowViewModel_, TextRowView> listener) {
    // onMutation runs before any field changes, so the Epoxy base class can reject changes to a
    // model it already treats as in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TextRowView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TextRowViewModel_ onUnbind(
      OnModelUnboundListener<TextRowViewModel_, TextRowView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextRowView object) {
    // The listener is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TextRowViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextRowViewModel_, TextRowView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextRowView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TextRowViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextRowViewModel_, TextRowView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextRowViewModel_ marginsDp(@Nullable TextRowView.Margins marginsDp) {
    assignedAttributes.set(0);
    onMutation();
    this.marginsDp_Margins = marginsDp;
    return this;
  }

  public TextRowView.Margins marginsDp() {
    return marginsDp_Margins;
  }

  @Override
  public TextRowViewModel_ textAppearance(@StyleRes int textAppearance) {
    onMutation();
    this.textAppearance_Int = textAppearance;
    return this;
  }

  public int textAppearance() {
    return textAppearance_Int;
  }

  /**
   * Resolves the stored text against the given Context, so resource-based text needs a Context
   * here, just as in bind.
   */
  public CharSequence getText(Context context) {
    return text_StringAttributeData.toString(context);
  }

  @Override
  public TextRowViewModel_ text(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes.set(2);
    this.text_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public TextRowViewModel_ text(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(2);
    text_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TextRowViewModel_ text(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TextRowViewModel_ textQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads below delegate to the base class and
   * only narrow the return type, so chaining keeps this model type.
   */
  @Override
  public TextRowViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextRowViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextRowViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextRowViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextRowViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextRowViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextRowViewModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextRowViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TextRowViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextRowViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextRowViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TextRowViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    marginsDp_Margins = null;
    textAppearance_Int = 0;
    text_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextRowViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextRowViewModel_ that = (TextRowViewModel_) o;
    // Listeners count only by presence: replacing one non-null listener with another leaves the
    // models equal, so a new lambda alone does not cause a rebind.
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
    if (marginsDp_Margins != null ? !marginsDp_Margins.equals(that.marginsDp_Margins) : that.marginsDp_Margins != null) {
      return false;
    }
    if (textAppearance_Int != that.textAppearance_Int) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 for its presence and each attribute adds its own
    // hash, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (marginsDp_Margins != null ? marginsDp_Margins.hashCode() : 0);
    result = 31 * result + textAppearance_Int;
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and the assigned bits; the base class description follows the
    // closing brace.
    return "TextRowViewModel_{"
        + "marginsDp_Margins=" + marginsDp_Margins
        + ", textAppearance_Int=" + textAppearance_Int
        + ", text_StringAttributeData=" + text_StringAttributeData
        + "}"
        + super.toString();
  }
}
