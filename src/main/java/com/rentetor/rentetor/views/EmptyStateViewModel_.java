/*
 * Describes an empty-state row for an Epoxy list and pushes its settings onto an EmptyStateView.
 * Chained builder setters store each value, and for four optional values they also set a bit in a
 * shared BitSet. Each setter calls onMutation before storing. When the list binds a view,
 * bind(view) writes every value. bind(view, previousModel) compares against the model last bound
 * to that view and calls only the setters whose values differ. Optional values that were never set
 * fall back to the view's no-argument setters, and reset returns all state to the constructor's
 * defaults.
 */
package com.rentetor.rentetor.views;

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
 * The type parameter ties the model to EmptyStateView. The overriding setters return this so that
 * calls from the builder interface can be chained.
 */
public class EmptyStateViewModel_ extends EpoxyModel<EmptyStateView>
    implements GeneratedModel<EmptyStateView>, EmptyStateViewModelBuilder {
  /**
   * The four listener fields stay null until set through onBind, onUnbind or the two onVisibility
   * registrations, and reset nulls them again. equals and hashCode look only at whether each one
   * is null, never at which listener it is.
   */
  private OnModelBoundListener<EmptyStateViewModel_, EmptyStateView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyStateViewModel_, EmptyStateView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyStateViewModel_, EmptyStateView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyStateViewModel_, EmptyStateView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which optional attributes were set explicitly: bit 0 for actionButtonOnClick, 2 for
   * imageSize, 3 for viewHeight and 4 for buttonStyle, while 7 is only the initial size. A set bit
   * makes bind pass the stored value, even if that value is null. A clear bit makes bind call the
   * view's no-argument setter instead. Bits stay set until reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * The setter sets bit 0 and then stores this callback. Both the diffing bind and equals compare
   * it with equals, so a new callback instance that does not override equals counts as a change.
   */
  private Function0<Unit> actionButtonOnClick_Function0 = (Function0<Unit>) null;

  /**
   * Has no assigned bit, so every bind passes it to setImage as it is, null included.
   */
  private Integer image;

  private Integer imageSize;

  private Integer viewHeight;

  private Integer buttonStyle;

  /**
   * Both text holders keep either a CharSequence or a string or plural resource with format args,
   * resolved against the view's Context at bind time. They start as StringAttributeData(null), and
   * the setters change the holder's value rather than replacing the holder.
   */
  private StringAttributeData subtitleText;

  private StringAttributeData buttonText;

  /**
   * Starts every attribute unset. reset repeats these same assignments, so a reset model compares
   * equal to a new one apart from base-class state.
   */
  public EmptyStateViewModel_() {
    this.image = null;
    this.imageSize = null;
    this.viewHeight = null;
    this.buttonStyle = null;
    this.subtitleText = new StringAttributeData(null);
    this.buttonText = new StringAttributeData(null);
  }

  /**
   * Full bind, used for a fresh view or a view last bound to a model of another class, and every
   * attribute is written. Texts are resolved with the view's Context. Each bit-tracked attribute
   * uses its value setter when its bit is set, otherwise the view's no-argument setter, which
   * applies whatever default the view defines.
   */
  @Override
  public void bind(EmptyStateView view) {
    super.bind(view);
    view.setButtonText(buttonText.toString(view.getContext()));
    // Example: a model built with only imageSize(48) has bits {2}. So this branch calls
    // setActionButtonOnClick(), the next calls setImageSize(48), and height and style also take
    // their no-argument forms.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      view.setActionButtonOnClick(actionButtonOnClick_Function0);
    } else {
      view.setActionButtonOnClick();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      view.setImageSize(imageSize);
    } else {
      view.setImageSize();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      view.setViewHeight(viewHeight);
    } else {
      view.setViewHeight();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      view.setButtonStyle(buttonStyle);
    } else {
      view.setButtonStyle();
    }
    view.setSubtitleText(subtitleText.toString(view.getContext()));
    view.setImage(image);
  }

  /**
   * Diffing bind, used when a view is rebound for the same item: the previous model's values stand
   * for the view's current state, so only setters whose values differ are called. If previousModel
   * is of another class, this falls back to the full bind.
   */
  @Override
  public void bind(final EmptyStateView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptyStateViewModel_)) {
      bind(view);
      return;
    }
    EmptyStateViewModel_ that = (EmptyStateViewModel_) previousModel;
    super.bind(view);
    // A null-safe inequality test: the text is resolved and set only when it differs from the
    // previous model's, so an unchanged text is not resolved again.
    if ((buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)) {
      view.setButtonText(buttonText.toString(view.getContext()));
    }
    // Each bit-tracked attribute has three cases. If it is set in both models, the value is
    // written only if it differs. If it is set only here, it is written unconditionally, because
    // the view holds its default. If it is set only in the previous model, the no-argument setter
    // restores the default. If it is clear in both, nothing happens.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if ((actionButtonOnClick_Function0 != null ? !actionButtonOnClick_Function0.equals(that.actionButtonOnClick_Function0) : that.actionButtonOnClick_Function0 != null)) {
          view.setActionButtonOnClick(actionButtonOnClick_Function0);
        }
      } else {
        view.setActionButtonOnClick(actionButtonOnClick_Function0);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      view.setActionButtonOnClick();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if ((imageSize != null ? !imageSize.equals(that.imageSize) : that.imageSize != null)) {
          view.setImageSize(imageSize);
        }
      } else {
        view.setImageSize(imageSize);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      view.setImageSize();
    }
    // Example: the previous model had viewHeight(200) and this one never set it. Bit 3 is clear
    // here but set there, so the else-branch calls setViewHeight() and the view returns to its
    // default height.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        if ((viewHeight != null ? !viewHeight.equals(that.viewHeight) : that.viewHeight != null)) {
          view.setViewHeight(viewHeight);
        }
      } else {
        view.setViewHeight(viewHeight);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      view.setViewHeight();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
        if ((buttonStyle != null ? !buttonStyle.equals(that.buttonStyle) : that.buttonStyle != null)) {
          view.setButtonStyle(buttonStyle);
        }
      } else {
        view.setButtonStyle(buttonStyle);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      view.setButtonStyle();
    }
    if ((subtitleText != null ? !subtitleText.equals(that.subtitleText) : that.subtitleText != null)) {
      view.setSubtitleText(subtitleText.toString(view.getContext()));
    }
    // image has no bit, so the only check is a value comparison: a change from 5 to null calls
    // setImage(null).
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      view.setImage(image);
    }
  }

  /**
   * Runs after the view is bound and passes the adapter position to the listener registered by
   * onBind. Without a listener it does nothing.
   */
  @Override
  public void handlePostBind(final EmptyStateView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * Note: If you set this listener the object you receive in {@link OnModelBoundListener#onModelBound(EpoxyModel, Object, int)} will be your view, after it has been bound.
   * Do not store a reference to the view to avoid memory leaks. This is also important because views are
   * recycled, so you may get a different view instance each time.
   */
  @Override
  public EmptyStateViewModel_ onBind(
      OnModelBoundListener<EmptyStateViewModel_, EmptyStateView> listener) {
    // Registering a listener counts as a change to the model, so onMutation runs before the
    // listener is stored. A non-null listener also changes the results of equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, then the optional listener receives the view being released.
   */
  @Override
  public void unbind(EmptyStateView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * Note: If you set this listener the object you receive in {@link OnModelUnboundListener#onModelUnbound(EpoxyModel, Object)} will be your view.
   * Do not store a reference to the view to avoid memory leaks. This is also important because views are
   * recycled, so you may get a different view instance each time.
   */
  @Override
  public EmptyStateViewModel_ onUnbind(
      OnModelUnboundListener<EmptyStateViewModel_, EmptyStateView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, this calls the listener before the base class handles the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyStateView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   * This can be used to help with impression tracking.
   * <p>
   * Note: If you set this listener the object you receive in {@link OnModelVisibilityStateChangedListener#onVisibilityStateChanged(EpoxyModel, Object, int)} will be your view.
   * Do not store a reference to the view to avoid memory leaks. This is also important because views are
   * recycled, so you may get a different view instance each time, and you may also get it when the view is not
   * visible.
   */
  @Override
  public EmptyStateViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyStateViewModel_, EmptyStateView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible fractions and pixel sizes to the listener first, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyStateView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   * This can be used to help with impression tracking.
   * <p>
   * Note: If you set this listener the object you receive in {@link OnModelVisibilityChangedListener#onVisibilityChanged(EpoxyModel, Object, float, float, int, int)} will be your view.
   * Do not store a reference to the view to avoid memory leaks. This is also important because views are
   * recycled, so you may get a different view instance each time, and you may also get it when the view is not
   * visible.
   */
  @Override
  public EmptyStateViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyStateViewModel_, EmptyStateView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Setting bit 0 even for a null callback makes bind pass null to setActionButtonOnClick rather
   * than calling its no-argument form.
   */
  @Override
  public EmptyStateViewModel_ actionButtonOnClick(Function0<Unit> actionButtonOnClick) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.actionButtonOnClick_Function0 = actionButtonOnClick;
    return this;
  }

  public Function0<Unit> actionButtonOnClick() {
    return actionButtonOnClick_Function0;
  }

  /**
   * Unlike the other Integer setters this sets no bit, so for image there is no "unset" state
   * distinct from null.
   */
  @Override
  public EmptyStateViewModel_ image(Integer image) {
    onMutation();
    this.image = image;
    return this;
  }

  public Integer image() {
    return image;
  }

  @Override
  public EmptyStateViewModel_ imageSize(Integer imageSize) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.imageSize = imageSize;
    return this;
  }

  public Integer imageSize() {
    return imageSize;
  }

  @Override
  public EmptyStateViewModel_ viewHeight(Integer viewHeight) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.viewHeight = viewHeight;
    return this;
  }

  public Integer viewHeight() {
    return viewHeight;
  }

  @Override
  public EmptyStateViewModel_ buttonStyle(Integer buttonStyle) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.buttonStyle = buttonStyle;
    return this;
  }

  public Integer buttonStyle() {
    return buttonStyle;
  }

  /**
   * Resolves the subtitle with the given Context, the same way bind does.
   */
  public CharSequence getSubtitleText(Context context) {
    return subtitleText.toString(context);
  }

  /**
   * All four subtitleText overloads write into the same StringAttributeData, so the last call
   * wins, whether it set literal text, a string resource or a plural.
   */
  @Override
  public EmptyStateViewModel_ subtitleText(CharSequence subtitleText) {
    onMutation();
    this.subtitleText.setValue(subtitleText);
    return this;
  }

  @Override
  public EmptyStateViewModel_ subtitleText(int stringRes, Object... formatArgs) {
    onMutation();
    this.subtitleText.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural form picks the resource variant for quantity and applies formatArgs when the text
   * is resolved.
   */
  @Override
  public EmptyStateViewModel_ subtitleTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    subtitleText.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public EmptyStateViewModel_ subtitleText(int stringRes) {
    onMutation();
    subtitleText.setValue(stringRes);
    return this;
  }

  public CharSequence getButtonText(Context context) {
    return buttonText.toString(context);
  }

  /**
   * The same four forms as subtitleText, feeding the button label that bind passes to
   * setButtonText.
   */
  @Override
  public EmptyStateViewModel_ buttonText(CharSequence buttonText) {
    onMutation();
    this.buttonText.setValue(buttonText);
    return this;
  }

  @Override
  public EmptyStateViewModel_ buttonText(int stringRes, Object... formatArgs) {
    onMutation();
    this.buttonText.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public EmptyStateViewModel_ buttonTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    buttonText.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public EmptyStateViewModel_ buttonText(int stringRes) {
    onMutation();
    buttonText.setValue(stringRes);
    return this;
  }

  /**
   * The id, layout, span and visibility overrides only delegate to the base model and return this,
   * so they chain with the setters above.
   */
  @Override
  public EmptyStateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyStateViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyStateViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyStateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyStateViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EmptyStateViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyStateViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyStateViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyStateViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyStateViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyStateViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its constructor state. Listeners are dropped, all assigned bits are
   * cleared and the texts get fresh empty holders, all before the base class resets its own state.
   */
  @Override
  public EmptyStateViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    actionButtonOnClick_Function0 = (Function0<Unit>) null;
    this.image = null;
    this.imageSize = null;
    this.viewHeight = null;
    this.buttonStyle = null;
    this.subtitleText = new StringAttributeData(null);
    this.buttonText = new StringAttributeData(null);
    super.reset();
    return this;
  }

  /**
   * This layout is used when no layout(...) call has chosen another.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.partial_empty_state;
  }

  /**
   * Listeners are compared by presence only, so two models with different non-null bound listeners
   * can be equal. Every attribute value, including the click callback, must match by equals, on
   * top of the base model's own checks.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyStateViewModel_)) return false;
    if (!super.equals(o)) return false;

    EmptyStateViewModel_ that = (EmptyStateViewModel_) o;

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
    if ((actionButtonOnClick_Function0 != null ? !actionButtonOnClick_Function0.equals(that.actionButtonOnClick_Function0) : that.actionButtonOnClick_Function0 != null)) {
      return false;
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    if ((imageSize != null ? !imageSize.equals(that.imageSize) : that.imageSize != null)) {
      return false;
    }
    if ((viewHeight != null ? !viewHeight.equals(that.viewHeight) : that.viewHeight != null)) {
      return false;
    }
    if ((buttonStyle != null ? !buttonStyle.equals(that.buttonStyle) : that.buttonStyle != null)) {
      return false;
    }
    if ((subtitleText != null ? !subtitleText.equals(that.subtitleText) : that.subtitleText != null)) {
      return false;
    }
    return !(buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null);
  }

  /**
   * Mirrors equals field by field, so equal models hash alike. Each step multiplies by 31 and adds
   * the next part, using 1 or 0 for each listener's presence. Example: starting from a base hash
   * h, a bound listener alone gives 31*h+1 after the first step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actionButtonOnClick_Function0 != null ? actionButtonOnClick_Function0.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (imageSize != null ? imageSize.hashCode() : 0);
    result = 31 * result + (viewHeight != null ? viewHeight.hashCode() : 0);
    result = 31 * result + (buttonStyle != null ? buttonStyle.hashCode() : 0);
    result = 31 * result + (subtitleText != null ? subtitleText.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    return result;
  }

  /**
   * Lists the attribute values only; the listeners and the click callback are left out.
   */
  @Override
  public String toString() {
    return "EmptyStateViewModel_{" +
        "image_Integer=" + image +
        ", imageSize_Integer=" + imageSize +
        ", viewHeight_Integer=" + viewHeight +
        ", buttonStyle_Integer=" + buttonStyle +
        ", subtitleText_StringAttributeData=" + subtitleText +
        ", buttonText_StringAttributeData=" + buttonText +
        "}" + super.toString();
  }

  /**
   * No pre-bind work is done, and the holder and position are unused.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, EmptyStateView object, int position) {
  }

  /**
   * Always returns the full span count, so in a grid of 3 columns this row takes all 3 and spans
   * the whole width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
