/*
 * Holds the settings for one empty-state item in a carousel list and pushes them onto a
 * CarouselEmptyState view when Epoxy binds it. Chained setters record an image, a height resource,
 * a click action and subtitle and button texts, each calling onMutation before it changes state.
 * The one-argument bind copies every value to the view, while the two-argument bind copies only
 * what differs from the previously bound model. A BitSet marks whether heightRes was set, so the
 * view can fall back to its own default height. equals and hashCode compare all attribute values
 * but only whether each of the four listeners is present.
 */
package com.rentetor.rentetor.ui.community;

import android.content.Context;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! 
 */
public class CarouselEmptyStateModel_ extends EpoxyModel<CarouselEmptyState>
    implements GeneratedModel<CarouselEmptyState>, CarouselEmptyStateModelBuilder {
  /**
   * Optional callbacks. Each is set through its matching fluent method and cleared by reset;
   * equals and hashCode look only at whether it is null, not at which instance it is.
   */
  private OnModelBoundListener<CarouselEmptyStateModel_, CarouselEmptyState> onModelBoundListener;
  private OnModelUnboundListener<CarouselEmptyStateModel_, CarouselEmptyState> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<CarouselEmptyStateModel_, CarouselEmptyState> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CarouselEmptyStateModel_, CarouselEmptyState> onModelVisibilityChangedListener;

  /**
   * Bit 1 is set by heightRes(int) and bit 2 by actionButton(...). Only bit 1 is read, to choose
   * between the view's explicit and default height setters.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  /**
   * Nullable image value, passed to the view as is, null included.
   */
  private Integer image = (Integer) null;

  /**
   * Defaults to 0, but bind only applies it when bit 1 is set. Unset, the view's no-argument
   * setHeightRes() is used instead.
   */
  private int heightRes;

  private Function0<Unit> actionButton;

  /**
   * Keeps a literal text, a string resource, a formatted resource or a plural resource, and turns
   * it into text only when a Context is supplied at bind time or through getSubtitleText.
   */
  private StringAttributeData subtitleText = new StringAttributeData((CharSequence) null);

  private StringAttributeData buttonText = new StringAttributeData((CharSequence) null);

  @Override
  public void bind(CarouselEmptyState object) {
    super.bind(object);
    // A height of 0 set on purpose is still applied, because the bit, not the value, decides which
    // setter runs.
    if (assignedAttributes.get(1)) {
      object.setHeightRes(heightRes);
    } else {
      object.setHeightRes();
    }
    // Texts are resolved with the view's own Context, so resource-based values follow that
    // Context's configuration.
    object.setButtonText(buttonText.toString(object.getContext()));

    object.setActionButton(actionButton);

    object.setSubtitleText(subtitleText.toString(object.getContext()));

    object.setImage(image);

  }

  @Override
  public void bind(CarouselEmptyState object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof CarouselEmptyStateModel_)) {
      bind(object);
      return;
    }
    CarouselEmptyStateModel_ that = (CarouselEmptyStateModel_) previousModel;
    super.bind(object);
    // Four cases: set now and changed means apply the new value; set now and unchanged means do
    // nothing; unset now but set before means restore the default; unset in both means do nothing.
    if (assignedAttributes.get(1)) {
      int newHeightRes = heightRes;
      if (newHeightRes != that.heightRes) {
         object.setHeightRes(heightRes);
      }
    } else if (that.assignedAttributes.get(1)) {
      object.setHeightRes();
     }
    // Null-safe comparison. A field is pushed to the view only when it is not equal to the
    // previous model's value, so unchanged text is neither re-resolved nor reassigned.
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      object.setButtonText(buttonText.toString(object.getContext()));
    }

    // The click function is compared with equals, so a function object that is not equal to the
    // old one causes the view to receive it again.
    if (actionButton != null ? !actionButton.equals(that.actionButton) : that.actionButton != null) {
      object.setActionButton(actionButton);
    }

    if (subtitleText != null ? !subtitleText.equals(that.subtitleText) : that.subtitleText != null) {
      object.setSubtitleText(subtitleText.toString(object.getContext()));
    }

    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }

  }

  @Override
  public void handlePostBind(CarouselEmptyState object, int position) {
    // Runs after the view has been bound and passes the adapter position to the listener.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public CarouselEmptyStateModel_ onBind(
      OnModelBoundListener<CarouselEmptyStateModel_, CarouselEmptyState> listener) {
    // onMutation is called before the listener is replaced, as every setter here does, so the base
    // model sees each change.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(CarouselEmptyState object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselEmptyStateModel_ onUnbind(
      OnModelUnboundListener<CarouselEmptyStateModel_, CarouselEmptyState> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselEmptyState object) {
    // The listener is told first, then the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselEmptyStateModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselEmptyStateModel_, CarouselEmptyState> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselEmptyState object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselEmptyStateModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselEmptyStateModel_, CarouselEmptyState> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ image(Integer image) {
    onMutation();
    this.image = image;
    return this;
  }

  public Integer image() {
    return image;
  }

  @Override
  public CarouselEmptyStateModel_ heightRes(int heightRes) {
    // The bit is set before the value is stored, and it stays set until reset, even if the value
    // is later set back to 0.
    assignedAttributes.set(1);
    onMutation();
    this.heightRes = heightRes;
    return this;
  }

  public int heightRes() {
    return heightRes;
  }

  @Override
  public CarouselEmptyStateModel_ actionButton(Function0<Unit> onClick) {
    assignedAttributes.set(2);
    onMutation();
    this.actionButton = onClick;
    return this;
  }

  public Function0<Unit> actionButton() {
    return actionButton;
  }

  /**
   * The Context is needed because the stored value may be a resource ID rather than plain text.
   */
  public CharSequence getSubtitleText(Context context) {
    return subtitleText.toString(context);
  }

  @Override
  public CarouselEmptyStateModel_ subtitleText(CharSequence subtitleText) {
    onMutation();
    this.subtitleText.setValue(subtitleText);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ subtitleText(int stringRes) {
    onMutation();
    this.subtitleText.setValue(stringRes);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ subtitleText(int stringRes,
      Object... formatArgs) {
    onMutation();
    this.subtitleText.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ subtitleTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.subtitleText.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getButtonText(Context context) {
    return buttonText.toString(context);
  }

  @Override
  public CarouselEmptyStateModel_ buttonText(CharSequence buttonText) {
    onMutation();
    this.buttonText.setValue(buttonText);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ buttonText(int stringRes) {
    onMutation();
    this.buttonText.setValue(stringRes);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ buttonText(int stringRes, Object... formatArgs) {
    onMutation();
    this.buttonText.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ buttonTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.buttonText.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselEmptyStateModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Empty, so nothing runs between view-holder creation and bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselEmptyState object,
      final int position) {
  }

  @Override
  public CarouselEmptyStateModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // Clearing the bits means heightRes counts as unset again, and bind goes back to the view's
    // default height.
    assignedAttributes.clear();
    image = (Integer) null;
    heightRes = 0;
    actionButton = null;
    // Fresh StringAttributeData instances replace the old ones rather than clearing them, so none
    // of the old stored text remains.
    subtitleText = new StringAttributeData((CharSequence) null);
    buttonText = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarouselEmptyStateModel_)) {
      return false;
    }
    // Base-class equality is checked before any field here is compared.
    if (!super.equals(o)) {
      return false;
    }
    CarouselEmptyStateModel_ that = (CarouselEmptyStateModel_) o;
    // Two models with different listener instances still compare equal when both have one, so a
    // changed listener alone does not make them differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    // heightRes is compared even when unset; since reset zeroes it, an unset model and one set
    // explicitly to 0 compare equal here.
    if (heightRes != that.heightRes) {
      return false;
    }
    if (actionButton != null ? !actionButton.equals(that.actionButton) : that.actionButton != null) {
      return false;
    }
    if (subtitleText != null ? !subtitleText.equals(that.subtitleText) : that.subtitleText != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A present listener adds 1 and an absent one adds 0 before each multiply by 31. For example,
    // a base hash h with only the bound listener present becomes (31*h+1), then (31*h+1)*31 for
    // the next absent listener, in step with equals.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + heightRes;
    result = 31 * result + (actionButton != null ? actionButton.hashCode() : 0);
    result = 31 * result + (subtitleText != null ? subtitleText.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the image, height and both texts. The click function and the listeners are not
    // included.
    return "CarouselEmptyStateModel_{"
        + "image_Integer=" + image
        + ", heightRes_Int=" + heightRes
        + ", subtitleText_StringAttributeData=" + subtitleText
        + ", buttonText_StringAttributeData=" + buttonText
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_carousel_empty_state;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count gives the item a whole row of a grid. With 3 spans per row, it
    // takes all 3.
    return totalSpanCount;
  }
}
