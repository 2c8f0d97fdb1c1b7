/*
 * Epoxy model for the no-results row of the recent user searches, adding four optional lifecycle
 * listeners to RecentUserSearchEmptyResultModel. Setters call onMutation and then store a
 * listener. The bind, unbind and visibility callbacks that Epoxy invokes forward to a stored
 * listener only when it is non-null. Chainable id, layout, show and hide overrides delegate to the
 * base model and return this type. reset clears all listeners so the instance can be reused.
 */
package com.rentetor.rentetor.ui.add_friend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

public class RecentUserSearchEmptyResultModel_ extends RecentUserSearchEmptyResultModel implements GeneratedModel<RecentUserSearchEmptyResultModel.Holder>, RecentUserSearchEmptyResultModelBuilder {
  /**
   * A null listener field means its callback is skipped. Each field is set only through its
   * matching setter and cleared by reset.
   */
  private OnModelBoundListener<RecentUserSearchEmptyResultModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecentUserSearchEmptyResultModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RecentUserSearchEmptyResultModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RecentUserSearchEmptyResultModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Intentionally empty: nothing happens before binding, and the bound listener is notified
   * afterwards in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final Holder dataBindingHolder, final int position_epoxyGeneratedModel) {
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // Called once binding is complete, so the listener receives the bound holder and the row's
    // adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RecentUserSearchEmptyResultModel_ onBind(
      OnModelBoundListener<RecentUserSearchEmptyResultModel_, Holder> listener) {
    // onMutation lets Epoxy detect changes made after the model joined a controller, so every
    // setter must run while the model is still being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder dataBindingHolder) {
    // The listener is notified only after the base unbind has finished with the holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public RecentUserSearchEmptyResultModel_ onUnbind(
      OnModelUnboundListener<RecentUserSearchEmptyResultModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener runs before the base handler here, the reverse of unbind, so an exception from
    // the listener skips the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentUserSearchEmptyResultModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentUserSearchEmptyResultModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecentUserSearchEmptyResultModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentUserSearchEmptyResultModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ id(long id) {
    // These overrides only return this class instead of the base type, which keeps listener
    // setters reachable in a chain. The ids themselves are handled by the base model.
    super.id(id);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ layout(int layoutRes) {
    // This replaces the default layout resource for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentUserSearchEmptyResultModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    return new Holder();
  }

  @Override
  public RecentUserSearchEmptyResultModel_ reset() {
    // Listeners are nulled before the base reset, so a recycled model cannot call back into
    // listeners from an earlier build.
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
    if (!(o instanceof RecentUserSearchEmptyResultModel_)) return false;
    // After the base check passes, each listener is compared only by presence. New listener
    // objects on every build therefore do not make the models unequal, and Epoxy's diff does not
    // rebind the row for that alone.
    if (!super.equals(o)) return false;
    RecentUserSearchEmptyResultModel_ that = (RecentUserSearchEmptyResultModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by adding 1 for each set listener and 0 otherwise. Starting from a base hash
    // of 0 with only the unbound listener set, the four steps give 0, 1, 31 and 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The empty braces show that this class contributes no attributes beyond the base description.
    return "RecentUserSearchEmptyResultModel_{}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Returned when no layout was set through layout().
    return R.layout.item_recently_searched_no_results;
  }
}
