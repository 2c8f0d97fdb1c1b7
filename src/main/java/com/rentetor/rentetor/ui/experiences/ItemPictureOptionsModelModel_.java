/*
 * Binds an Epoxy list item with camera and gallery picture options to an ItemPictureOptionsModel
 * view. Callers set collapsed, viewHeight and the two click callbacks through chained setters,
 * each of which marks its slot in a bit set and calls onMutation first. On a full bind the stored
 * values are pushed to the view. When binding against a previous model of the same class, only the
 * values that differ are pushed. equals and hashCode cover the same values so Epoxy can tell when
 * an item changed, and the item always fills a whole grid row.
 */
package com.rentetor.rentetor.ui.experiences;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemPictureOptionsModelModel_ extends EpoxyModel<ItemPictureOptionsModel> implements GeneratedModel<ItemPictureOptionsModel>, ItemPictureOptionsModelModelBuilder {
  private OnModelBoundListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which setters were called: bit 0 is collapsed, 1 is cameraOptionOnClick, 2 is
   * galleryOptionOnClick and 3 is viewHeight. Bind reads bits 0 and 3 to choose between pushing a
   * stored value and calling the view's no-argument default setter.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private boolean collapsed;

  private Function0<Unit> cameraOptionOnClick;

  private Function0<Unit> galleryOptionOnClick;

  /**
   * Starts null. A null that was set on purpose is still told apart from "never set", because bind
   * checks bit 3 rather than this field.
   */
  private Integer viewHeight_Integer = null;

  @Override
  public void bind(ItemPictureOptionsModel object) {
    super.bind(object);
    // Both click callbacks are pushed on every full bind, null included, whether or not their
    // setters were called.
    object.galleryOptionOnClick(galleryOptionOnClick);
    // If viewHeight was set, the stored value is pushed even when it is null. Otherwise
    // setViewHeight() with no argument lets the view apply its own default.
    if(assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setViewHeight(viewHeight_Integer);
    } else {
      object.setViewHeight();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setCollapsed(collapsed);
    } else {
      object.setCollapsed();
    }
    object.cameraOptionOnClick(cameraOptionOnClick);
  }

  @Override
  public void bind(final ItemPictureOptionsModel object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the view gets a full
    // bind.
    if (!(previousModel instanceof ItemPictureOptionsModelModel_)) {
      bind(object);
      return;
    }
    ItemPictureOptionsModelModel_ that = (ItemPictureOptionsModelModel_) previousModel;
    super.bind(object);

    // This is a null-safe inequality check. The callback is pushed when exactly one side is null
    // or equals says they differ, so the same callback instance is not sent again.
    if((galleryOptionOnClick != null ? !galleryOptionOnClick.equals(that.galleryOptionOnClick) : that.galleryOptionOnClick != null)) {
      object.galleryOptionOnClick(galleryOptionOnClick);
    }
    // viewHeight has four cases. If both models set it, the value is pushed only when it differs:
    // 200 then 200 is skipped, and 200 then 300 pushes 300. If only the new model set it, it is
    // pushed. If only the previous model set it, setViewHeight() is called so the old 200 does not
    // linger. If neither set it, nothing happens, since the view already has its default.
    if(assignedAttributes_epoxyGeneratedModel.get(3)) {
      if(that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        if ((viewHeight_Integer != null ? !viewHeight_Integer.equals(that.viewHeight_Integer) : that.viewHeight_Integer != null)) {
          object.setViewHeight(viewHeight_Integer);
        }
      } else {
        object.setViewHeight(viewHeight_Integer);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setViewHeight();
    }
    // Follows the same pattern as viewHeight but with a primitive compare. If only the previous
    // model set collapsed, setCollapsed() restores the view's default.
    if(assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (collapsed != that.collapsed) {
        object.setCollapsed(collapsed);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setCollapsed();
    }

    if((cameraOptionOnClick != null ? !cameraOptionOnClick.equals(that.cameraOptionOnClick) : that.cameraOptionOnClick != null)) {
      object.cameraOptionOnClick(cameraOptionOnClick);
    }
  }

  @Override
  public void handlePostBind(final ItemPictureOptionsModel object, int position) {
    // Runs after binding completes and passes the adapter position to the listener, if one was
    // given.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ItemPictureOptionsModelModel_ onBind(
      OnModelBoundListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener) {
    // onMutation comes before the write so Epoxy can check that the model may still change. Every
    // setter below keeps the same order.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemPictureOptionsModel object) {
    // The listener sees the view only after the base unbind has run.
    super.unbind(object);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemPictureOptionsModelModel_ onUnbind(
      OnModelUnboundListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemPictureOptionsModel object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemPictureOptionsModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      ItemPictureOptionsModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with the state listener, the listener gets the visible sizes and percentages before the
      // base class does.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemPictureOptionsModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPictureOptionsModelModel_, ItemPictureOptionsModel> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ collapsed(boolean collapsed) {
    // Setting bit 0 makes bind call setCollapsed(collapsed) even when the value is false, instead
    // of using the view's default.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.collapsed = collapsed;
    return this;
  }

  public boolean collapsed() {
    return collapsed;
  }

  @Override
  public ItemPictureOptionsModelModel_ cameraOptionOnClick(Function0<Unit> cameraOptionOnClick) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.cameraOptionOnClick = cameraOptionOnClick;
    return this;
  }

  public Function0<Unit> cameraOptionOnClick() {
    return cameraOptionOnClick;
  }

  @Override
  public ItemPictureOptionsModelModel_ galleryOptionOnClick(Function0<Unit> galleryOptionOnClick) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.galleryOptionOnClick = galleryOptionOnClick;
    return this;
  }

  public Function0<Unit> galleryOptionOnClick() {
    return galleryOptionOnClick;
  }

  @Override
  public ItemPictureOptionsModelModel_ viewHeight(Integer viewHeight) {
    // Passing null still sets bit 3, so bind pushes null rather than calling the no-argument
    // setViewHeight().
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.viewHeight_Integer = viewHeight;
    return this;
  }

  public Integer viewHeight() {
    return viewHeight_Integer;
  }

  @Override
  public ItemPictureOptionsModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemPictureOptionsModelModel_ reset() {
    // Returns every field to its starting value and clears the bit set, so a later bind falls back
    // to view defaults for collapsed and viewHeight.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    collapsed = false;
    cameraOptionOnClick = null;
    galleryOptionOnClick = null;
    viewHeight_Integer = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemPictureOptionsModelModel_)) return false;
    if (!super.equals(o)) return false;
    ItemPictureOptionsModelModel_ that = (ItemPictureOptionsModelModel_) o;
    // Listeners count only by whether they are present, so swapping one bound listener for another
    // leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (collapsed != that.collapsed) return false;
    // Callbacks are compared with equals. Two distinct callback objects with no equals of their
    // own make the models unequal and mark the item as changed.
    if ((cameraOptionOnClick != null ? !cameraOptionOnClick.equals(that.cameraOptionOnClick) : that.cameraOptionOnClick != null)) return false;
    if ((galleryOptionOnClick != null ? !galleryOptionOnClick.equals(that.galleryOptionOnClick) : that.galleryOptionOnClick != null)) return false;
    if ((viewHeight_Integer != null ? !viewHeight_Integer.equals(that.viewHeight_Integer) : that.viewHeight_Integer != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with multiplier 31, mirroring equals. Listeners add only 1 or 0, so hash
    // codes agree whenever equals returns true.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (collapsed ? 1 : 0);
    result = 31 * result + (cameraOptionOnClick != null ? cameraOptionOnClick.hashCode() : 0);
    result = 31 * result + (galleryOptionOnClick != null ? galleryOptionOnClick.hashCode() : 0);
    result = 31 * result + (viewHeight_Integer != null ? viewHeight_Integer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only collapsed and viewHeight, leaving out the callbacks and listeners, and then
    // appends the base model's text.
    return "ItemPictureOptionsModelModel_{" +
        "collapsed_Boolean=" + collapsed +
        ", viewHeight_Integer=" + viewHeight_Integer +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout resource when no layout(int) was set.
    return R.layout.item_picture_options;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, for example 3 of 3 in a three-column grid, so the options sit on
    // their own row.
    return totalSpanCount;
  }

  /**
   * There is nothing to prepare before binding, so this is left empty.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemPictureOptionsModel object, int position) {
  }
}
