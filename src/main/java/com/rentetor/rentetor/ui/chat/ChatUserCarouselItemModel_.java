/*
 * Describes one carousel row for a chat user as an Epoxy model. It holds the User to show and a
 * click callback, plus optional bound, unbound and visibility listeners, and every setter returns
 * the model itself so calls can be chained. A controller calls addTo, which records the model's
 * state, and the pre- and post-bind hooks then check that no setter changed it in between. equals
 * and hashCode decide whether a row counts as changed, so they cover the user and the click
 * callback fully but each listener only by whether it is set. reset clears all of these before the
 * base reset runs.
 */
package com.rentetor.rentetor.ui.chat;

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
import com.rentetor.rentetor.domain.model.User;
import java.lang.CharSequence;
import java.lang.Number;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public class ChatUserCarouselItemModel_ extends ChatUserCarouselItemModel implements GeneratedModel<ChatUserCarouselItemModel.Holder>, ChatUserCarouselItemModelBuilder {
  /**
   * Set through onBind and called after each bind. Only its presence, not which listener it is,
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called after the base unbind has finished.
   */
  private OnModelUnboundListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * This field and the next one are set through the two onVisibility... setters. Each is called
   * before the base model's own visibility handling.
   */
  private OnModelVisibilityStateChangedListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ChatUserCarouselItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model first. addWithDebugValidation then records the state that
    // handlePreBind and handlePostBind check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatUserCarouselItemModel.Holder object, final int position) {
    // Runs before binding. If any setter changed the model after addTo, the state check fails here
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChatUserCarouselItemModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model during bind is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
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
  public ChatUserCarouselItemModel_ onBind(
      OnModelBoundListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener) {
    // onMutation lets the base model check the change before the field is written. Every setter in
    // this model calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatUserCarouselItemModel.Holder object) {
    // The base unbind runs before the listener, so the listener only sees the holder after the
    // model's own unbind work is done.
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
  public ChatUserCarouselItemModel_ onUnbind(
      OnModelUnboundListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ChatUserCarouselItemModel.Holder object) {
    // The listener hears of the new state before super handles it. onVisibilityChanged below keeps
    // the same order.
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
  public ChatUserCarouselItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChatUserCarouselItemModel.Holder object) {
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
  public ChatUserCarouselItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserCarouselItemModel_, ChatUserCarouselItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ChatUserCarouselItemModel_ user(User user) {
    onMutation();
    // Writes the inherited field directly, while userClicked goes through the base class's setter
    // and getter.
    super.user = user;
    return this;
  }

  public User user() {
    return user;
  }

  public ChatUserCarouselItemModel_ userClicked(Function1<? super User, Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function1<? super User, Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public ChatUserCarouselItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatUserCarouselItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChatUserCarouselItemModel.Holder createNewHolder(ViewParent parent) {
    // A fresh holder is made for each created view; the parent argument is not used.
    return new ChatUserCarouselItemModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.item_chat_user_carousel;
  }

  @Override
  public ChatUserCarouselItemModel_ reset() {
    // The listeners and both data fields are cleared before super.reset, so a reused model carries
    // none of its earlier values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.user = null;
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatUserCarouselItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatUserCarouselItemModel_ that = (ChatUserCarouselItemModel_) o;
    // Listeners are compared by presence only. Swapping one non-null listener for another leaves
    // two models equal, so the row is not treated as changed.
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
    // Uses User.equals; a null user equals only another null user.
    if ((user != null ? !user.equals(that.user) : that.user != null)) {
      return false;
    }
    // The click callback uses its own equals, so a different function object makes the two models
    // unequal.
    if ((getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in as 31 * result + value, with listeners as 1 or 0. Example: a base hash
    // of 0 with only the bound listener set gives 1, then 31, 961 and 29791 after the other three
    // flags, before user and the callback are added.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (user != null ? user.hashCode() : 0);
    _result = 31 * _result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows user and the base model's fields. The click callback and the listeners are left out.
    return "ChatUserCarouselItemModel_{" +
        "user=" + user +
        "}" + super.toString();
  }
}
