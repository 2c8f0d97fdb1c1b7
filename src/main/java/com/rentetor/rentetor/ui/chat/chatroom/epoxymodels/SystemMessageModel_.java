/*
 * Describes one system message row in a chat room as an Epoxy model. It holds an avatar URL and a
 * text string plus optional bound, unbound and visibility listeners. Setters run the base mutation
 * check, store the data fields through the base class's setters, and return the model for
 * chaining. addTo records the state, and the bind hooks check that it has not changed since then.
 * equals and hashCode compare avatarUrl and text by value but each listener only by whether it is
 * set, and reset clears everything to null before the base reset.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import android.view.ViewParent;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import java.lang.CharSequence;
import java.lang.Number;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;

/**
 * Generated file. Do not modify!
 */
public class SystemMessageModel_ extends SystemMessageModel implements GeneratedModel<SystemMessageModel.Holder>, SystemMessageModelBuilder {
  /**
   * Set through onBind and called after each bind. Its presence, not its identity, counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<SystemMessageModel_, SystemMessageModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called once the base unbind is done.
   */
  private OnModelUnboundListener<SystemMessageModel_, SystemMessageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * This field and the next one are set through the onVisibility... setters and called before the
   * base handling.
   */
  private OnModelVisibilityStateChangedListener<SystemMessageModel_, SystemMessageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SystemMessageModel_, SystemMessageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SystemMessageModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, then its state is recorded for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SystemMessageModel.Holder object,
      final int position) {
    // Fails with this message if avatarUrl, text or a listener changed after addTo and before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SystemMessageModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model during
      // bind is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public SystemMessageModel_ onBind(
      OnModelBoundListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    // onMutation lets the base model check the change before the field is written. Each setter
    // here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SystemMessageModel.Holder object) {
    // The base unbind runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public SystemMessageModel_ onUnbind(
      OnModelUnboundListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SystemMessageModel.Holder object) {
    // The listener sees the new state before super handles it. onVisibilityChanged below uses the
    // same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   */
  public SystemMessageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SystemMessageModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   */
  public SystemMessageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SystemMessageModel_ avatarUrl(String avatarUrl) {
    onMutation();
    // Both data fields go through the base class's setter and getter rather than being written
    // directly.
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  public SystemMessageModel_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public SystemMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SystemMessageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SystemMessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SystemMessageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SystemMessageModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SystemMessageModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SystemMessageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SystemMessageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SystemMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SystemMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SystemMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SystemMessageModel.Holder createNewHolder(ViewParent parent) {
    // A fresh holder is made for each created view; the parent argument is not used.
    return new SystemMessageModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.item_chat_system_message;
  }

  @Override
  public SystemMessageModel_ reset() {
    // Listeners and both strings are cleared before super.reset, so a reused model keeps none of
    // its earlier values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAvatarUrl(null);
    super.setText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SystemMessageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SystemMessageModel_ that = (SystemMessageModel_) o;
    // Listeners count only by presence. Replacing one non-null listener with another leaves the
    // models equal, so the row is not seen as changed.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // avatarUrl and text compare with String.equals, and null matches only null.
    if ((getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null)) {
      return false;
    }
    if ((getText() != null ? !getText().equals(that.getText()) : that.getText() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in as 31 * result + value. Since text comes last, two models that differ
    // only in text "a" versus "b" (String hashes 97 and 98) get hashes exactly 1 apart.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    _result = 31 * _result + (getText() != null ? getText().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows avatarUrl and text followed by the base fields. The listeners are left out.
    return "SystemMessageModel_{" +
        "avatarUrl=" + getAvatarUrl() +
        ", text=" + getText() +
        "}" + super.toString();
  }
}
