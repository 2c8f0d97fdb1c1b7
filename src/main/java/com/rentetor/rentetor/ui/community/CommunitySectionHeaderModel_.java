/*
 * Chainable Epoxy model for a section header shown with R.layout.item_community_section_header. It
 * adds setters and getters for title, view-all action, background color and view-all flag to
 * CommunitySectionHeaderModel, plus optional bind, unbind and visibility callbacks. Every setter
 * calls onMutation before writing and returns this. title and isViewAllVisible are written as
 * inherited fields, while the other two values go through the base class's setters and getters.
 * equals and hashCode use all four data values but only whether each callback is present, so a
 * changed title or color counts as a different model while a swapped callback does not.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class CommunitySectionHeaderModel_ extends CommunitySectionHeaderModel implements GeneratedModel<CommunitySectionHeaderModel.Holder>, CommunitySectionHeaderModelBuilder {
  /**
   * Invoked from handlePostBind once binding is done; null means none. The other three callback
   * fields follow the same null rule.
   */
  private OnModelBoundListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CommunitySectionHeaderModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CommunitySectionHeaderModel.Holder voidObject, final int position) {
  }

  /**
   * Runs after the bind step, so the callback only ever sees a holder that is already bound.
   */
  @Override
  public void handlePostBind(final CommunitySectionHeaderModel.Holder voidObject, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, voidObject, position);
    }
  }

  @Override
  public CommunitySectionHeaderModel_ onBind(OnModelBoundListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the callback is told.
   */
  @Override
  public void unbind(CommunitySectionHeaderModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommunitySectionHeaderModel_ onUnbind(OnModelUnboundListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the callback first and then lets the base class handle the state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CommunitySectionHeaderModel.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CommunitySectionHeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommunitySectionHeaderModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CommunitySectionHeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CommunitySectionHeaderModel_, CommunitySectionHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * onMutation runs before the field changes, so Epoxy can reject edits to a model already in use.
   * Null is accepted and compares equal to another null title.
   */
  @Override
  public CommunitySectionHeaderModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * Writes through the base setter rather than a field. The stored function is later compared with
   * equals, so unless its type overrides equals, only the same instance counts as unchanged.
   */
  @Override
  public CommunitySectionHeaderModel_ viewAllClicked(Function0<Unit> viewAllClicked) {
    onMutation();
    super.setViewAllClicked(viewAllClicked);
    return this;
  }

  public Function0<Unit> viewAllClicked() {
    return super.getViewAllClicked();
  }

  /**
   * Null is accepted and is the value reset restores.
   */
  @Override
  public CommunitySectionHeaderModel_ backgroundColor(Integer backgroundColor) {
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  public Integer backgroundColor() {
    return super.getBackgroundColor();
  }

  /**
   * Set to false by reset.
   */
  @Override
  public CommunitySectionHeaderModel_ isViewAllVisible(boolean isViewAllVisible) {
    onMutation();
    this.isViewAllVisible = isViewAllVisible;
    return this;
  }

  public boolean isViewAllVisible() {
    return isViewAllVisible;
  }

  /**
   * The id, layout, span and show overloads delegate to EpoxyModel and return this typed as
   * CommunitySectionHeaderModel_, so the header setters stay reachable in a chain.
   */
  @Override
  public CommunitySectionHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommunitySectionHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The holder is built without arguments, and the parent view is not used.
   */
  @Override
  protected CommunitySectionHeaderModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new CommunitySectionHeaderModel.Holder();
  }

  /**
   * Used when no layout(int) value has been set.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_community_section_header;
  }

  /**
   * Clears the callbacks, sets title, viewAllClicked and backgroundColor to null and the flag to
   * false, and then lets the base class reset its own state.
   */
  @Override
  public CommunitySectionHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.setViewAllClicked(null);
    super.setBackgroundColor(null);
    this.isViewAllVisible = false;
    super.reset();
    return this;
  }

  /**
   * Data values are compared null-safely, while callbacks are compared only by presence. For
   * example, two headers titled Popular that differ only in isViewAllVisible are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommunitySectionHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommunitySectionHeaderModel_ that = (CommunitySectionHeaderModel_) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Compares the function objects themselves with equals, read through the getters on both
    // models.
    if (getViewAllClicked() != null ? !getViewAllClicked().equals(that.getViewAllClicked()) : that.getViewAllClicked() != null) {
      return false;
    }
    if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) {
      return false;
    }
    if (isViewAllVisible != that.isViewAllVisible) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals, so equal models hash alike. A null title, action or color adds
   * 0 at its step, and the last step is 31r+1 when isViewAllVisible is true or 31r when it is
   * false.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getViewAllClicked() != null ? getViewAllClicked().hashCode() : 0);
    result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    result = 31 * result + (isViewAllVisible ? 1 : 0);
    return result;
  }

  /**
   * viewAllClicked and the callbacks are left out, so only title, background color and the flag
   * print before the base class text.
   */
  @Override
  public String toString() {
    return "CommunitySectionHeaderModel_{"
    + "title=" + title
    + ", backgroundColor=" + getBackgroundColor()
    + ", isViewAllVisible=" + isViewAllVisible
    + "}"
    + super.toString();
  }
}
