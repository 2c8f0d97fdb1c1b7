/*
 * Concrete header row model for the recently-searched section. It keeps four optional lifecycle
 * callbacks, stores each one through a chainable setter that first calls onMutation, and fires it
 * from the matching Epoxy hook. createNewHolder and getDefaultLayout supply the holder and the
 * header_recently_searched layout. equals and hashCode look only at whether each callback is set,
 * not at which callback it is. Replacing one listener with another therefore does not count as a
 * model change when lists are diffed.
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

public class RecentUserSearchHeaderModel_ extends RecentUserSearchHeaderModel implements GeneratedModel<RecentUserSearchHeaderModel.Holder>, RecentUserSearchHeaderModelBuilder {
  /**
   * Each listener field is null until its setter runs; while null, the matching hook does only the
   * superclass work.
   */
  private OnModelBoundListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * There is nothing to prepare before binding, so the pre-bind hook has no body.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final RecentUserSearchHeaderModel.Holder object, final int position) {
  }

  /**
   * Runs after the view is bound and passes the model, holder and adapter position to the bound
   * listener if one is set.
   */
  @Override
  public void handlePostBind(final RecentUserSearchHeaderModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RecentUserSearchHeaderModel_ onBind(
      OnModelBoundListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // Runs before the assignment so that Epoxy can reject a change to a model already added to a
    // built list before any field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The superclass unbind work finishes first, then the unbound listener gets the same holder.
   */
  @Override
  public void unbind(RecentUserSearchHeaderModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecentUserSearchHeaderModel_ onUnbind(
      OnModelUnboundListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Here the listener runs before the superclass handler, which is the reverse of the order in
   * unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RecentUserSearchHeaderModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentUserSearchHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Forwards the visible fraction and pixel sizes of the row, in both dimensions, to the listener,
   * then to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RecentUserSearchHeaderModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecentUserSearchHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentUserSearchHeaderModel_, RecentUserSearchHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Each id overload delegates to the base id logic and only narrows the return type, so a chain
   * keeps the concrete model type.
   */
  @Override
  public RecentUserSearchHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide likewise just delegate and return this for chaining.
   */
  @Override
  public RecentUserSearchHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentUserSearchHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Builds an empty Holder; parent is not used.
   */
  @Override
  protected RecentUserSearchHeaderModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new RecentUserSearchHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout(int) has not been called.
    return R.layout.header_recently_searched;
  }

  /**
   * Drops all four listeners before the superclass reset, so a reused model carries no callbacks
   * from earlier use.
   */
  @Override
  public RecentUserSearchHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Two models with equal base state are unequal if only one has a bound listener, but they are
   * equal if both have different bound listeners. Only presence is compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecentUserSearchHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecentUserSearchHeaderModel_ that = (RecentUserSearchHeaderModel_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if set and 0 if not, folded with the factor 31. With base hash h and
    // only the bound listener set, the result is (31h+1)·31³, wrapping on int overflow. This
    // matches equals, which also tests presence only.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model has no data fields to print, so an empty brace pair comes before the base string.
    return "RecentUserSearchHeaderModel_{}" + super.toString();
  }
}
