/*
 * Wraps MentionSuggestionUserModel as a chainable Epoxy model for one mention suggestion row,
 * inflating R.layout.item_mention_suggestion_user into a MentionSuggestionUserModel.Holder. The
 * user and the click callback are written straight to the superclass fields after onMutation. Four
 * optional lifecycle listeners are fired from handlePostBind, unbind and the two visibility
 * callbacks. equals and hashCode decide whether Epoxy sees a changed row: the user is compared by
 * value, while the click callback and the listeners count only by whether they are set. reset
 * clears all of them.
 */
package com.rentetor.rentetor.ui.mentions;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.MentionSuggestionUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MentionSuggestionUserModel_ extends MentionSuggestionUserModel implements GeneratedModel<MentionSuggestionUserModel.Holder>, MentionSuggestionUserModelBuilder {
  /**
   * Called with the model, the holder and the position after each bind. Null means no callback,
   * and only its presence affects equality.
   */
  private OnModelBoundListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Told after the superclass unbind has run. Null means no callback.
   */
  private OnModelUnboundListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the new visibility state before the superclass does. Null means no callback.
   */
  private OnModelVisibilityStateChangedListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible percentages and pixel sizes before the superclass does. Null means no
   * callback.
   */
  private OnModelVisibilityChangedListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing needs preparing before bind for this row, so the hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MentionSuggestionUserModel.Holder object,
      final int position) {
  }

  /**
   * Runs once the holder has been bound, so the listener sees the user already applied to the row.
   */
  @Override
  public void handlePostBind(final MentionSuggestionUserModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public MentionSuggestionUserModel_ onBind(OnModelBoundListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener) {
    // onMutation comes first so Epoxy can flag a change to a model already in use. Null removes
    // the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MentionSuggestionUserModel.Holder object) {
    // The superclass unbind runs before the listener is told, so the listener sees the holder
    // after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MentionSuggestionUserModel_ onUnbind(OnModelUnboundListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MentionSuggestionUserModel.Holder object) {
    // The listener hears the new state before the superclass handles it, the reverse of the unbind
    // order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MentionSuggestionUserModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MentionSuggestionUserModel.Holder object) {
    // Same order as the state callback: listener first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public MentionSuggestionUserModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ user(MentionSuggestionUser user) {
    // The value is stored directly in the inherited field. A user that equals the old one leaves
    // the model equal, so no rebind follows.
    onMutation();
    this.user = user;
    return this;
  }

  public MentionSuggestionUser user() {
    return this.user;
  }

  @Override
  public MentionSuggestionUserModel_ onUserClicked(
      Function1<? super MentionSuggestionUser, Unit> onUserClicked) {
    // Only null versus non-null counts in equals and hashCode, so a fresh callback object on each
    // build does not by itself make the row differ. The callback kept is whichever was set last.
    onMutation();
    this.onUserClicked = onUserClicked;
    return this;
  }

  public Function1<? super MentionSuggestionUser, Unit> onUserClicked() {
    return onUserClicked;
  }

  @Override
  public MentionSuggestionUserModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MentionSuggestionUserModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MentionSuggestionUserModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new MentionSuggestionUserModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_mention_suggestion_user;
  }

  @Override
  public MentionSuggestionUserModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.user = null;
    this.onUserClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MentionSuggestionUserModel_)) return false;
    if (!super.equals(o)) return false;
    MentionSuggestionUserModel_ that = (MentionSuggestionUserModel_) o;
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
    // The user is compared with equals, and two null users count as equal.
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    // The click callback is compared only by presence, through its accessor, so any two non-null
    // callbacks match.
    if ((onUserClicked() == null) != (that.onUserClicked() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. For example, with super.hashCode() of 0, no listeners, a null user and a
    // click callback set, every step stays 0 until the last, which gives 0*31+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (onUserClicked() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the user is printed. The callback and the listeners are omitted, and EpoxyModel's text
    // follows.
    return "MentionSuggestionUserModel_{user=" + user()
        + "}" + super.toString();
  }
}
