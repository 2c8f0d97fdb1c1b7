/*
 * Implements the image carousel builder on top of ImageCarouselModel. The image sources and click
 * callback live in the base class, while four optional lifecycle listeners live in this class's
 * own fields. Each property setter calls onMutation before writing, so Epoxy can check the model
 * is not changed after being added to a controller, then returns this for chaining. While binding,
 * Epoxy calls handlePostBind, unbind and the visibility callbacks, which pass the event to
 * whichever listener is set. equals and hashCode decide whether Epoxy's diffing sees two models as
 * the same, and reset returns every property to null.
 */
package com.rentetor.rentetor.ui.experiences;

import android.net.Uri;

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
 * A Carousel of images.
 */
public class ImageCarouselModel_ extends ImageCarouselModel implements GeneratedModel<ImageCarouselModel.Holder>, ImageCarouselModelBuilder {
  /**
   * Each listener is null until set through its builder method and is checked for null before it
   * is called, so leaving any of them unset is allowed.
   */
  private OnModelBoundListener<ImageCarouselModel_, ImageCarouselModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ImageCarouselModel_, ImageCarouselModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ImageCarouselModel_, ImageCarouselModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ImageCarouselModel_, ImageCarouselModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * No step is needed before the view is populated, so this stays empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ImageCarouselModel.Holder object, final int position) {
  }

  /**
   * Epoxy calls this after binding, so the bound listener sees a holder that already carries the
   * model's data.
   */
  @Override
  public void handlePostBind(final ImageCarouselModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ImageCarouselModel_ onBind(
      OnModelBoundListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener) {
    // onMutation runs before the field is written, so a change to a model already handed to a
    // controller is caught before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImageCarouselModel.Holder object) {
    // The base class unbind runs first and the listener is told afterwards, so the listener sees
    // the holder after the model has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ImageCarouselModel_ onUnbind(
      OnModelUnboundListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageCarouselModel.Holder object) {
    // The listener hears of the new state before the base class handles it. visibilityState holds
    // one of Epoxy's visibility state constants.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImageCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImageCarouselModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as above: the listener first, then the base class.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ImageCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImageCarouselModel_, ImageCarouselModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ImageCarouselModel_ drawableId(Integer drawableId) {
    onMutation();
    // Each image source is stored through its own base class setter. Setting one does not clear
    // the others, so a model can carry a drawable id, a URL and a Uri at once.
    super.setDrawableId(drawableId);
    return this;
  }

  /**
   * Getters do not call onMutation, so they can still be read after the model has been added to a
   * controller.
   */
  public Integer drawableId() {
    return super.getDrawableId();
  }

  @Override
  public ImageCarouselModel_ imageUrl(String url) {
    onMutation();
    super.setImageUrl(url);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public ImageCarouselModel_ imageUri(Uri uri) {
    onMutation();
    super.setImageUri(uri);
    return this;
  }

  public Uri imageUri() {
    return super.getImageUri();
  }

  @Override
  public ImageCarouselModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    // The base class field is written directly. A null callback is accepted and is also what reset
    // restores.
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public ImageCarouselModel_ id(long id) {
    // The id, layout and spanSizeOverride overrides only pass the call on and narrow the return
    // type to ImageCarouselModel_, keeping chained calls on the concrete model.
    super.id(id);
    return this;
  }

  @Override
  public ImageCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImageCarouselModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ImageCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageCarouselModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ImageCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ImageCarouselModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ImageCarouselModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ImageCarouselModel_ show() {
    // show and hide are overridden only so they return this model type for chaining.
    super.show();
    return this;
  }

  @Override
  public ImageCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImageCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ImageCarouselModel.Holder createNewHolder(android.view.ViewParent parent) {
    // Epoxy pairs each created view with its own holder, so a new Holder is returned every time.
    return new ImageCarouselModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // item_image is used unless layout() has supplied another resource.
    return R.layout.item_image;
  }

  @Override
  public ImageCarouselModel_ reset() {
    // Listeners, image sources and the click callback are cleared before super.reset runs, leaving
    // the model as if it had just been built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDrawableId(null);
    super.setImageUrl(null);
    super.setImageUri(null);
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImageCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    ImageCarouselModel_ that = (ImageCarouselModel_) o;
    // Listeners and onClick are compared only by whether they are set, not by which object they
    // are. For example, two models with drawableId 5 and different onClick lambdas are equal, so
    // diffing does not rebind a row just because a new lambda was passed.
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
    // The image sources use a null-safe equals. Null matches only null, so a model whose imageUrl
    // is null differs from one with any URL set.
    if (getDrawableId() != null ? !getDrawableId().equals(that.getDrawableId()) : that.getDrawableId() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The terms follow equals, so equal models hash the same: listener fields and onClick add only
    // 1 or 0. For example, with super.hashCode() 0 and only onClick set, every earlier term leaves
    // 0 and the last gives 31*0+1 = 1. The int arithmetic wraps silently on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDrawableId() != null ? getDrawableId().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three image sources are listed; listeners and onClick are left out before the base
    // class string is appended.
    return "ImageCarouselModel_{" +
        "drawableId=" + getDrawableId() +
        ", imageUrl=" + getImageUrl() +
        ", imageUri=" + getImageUri() +
        "}" + super.toString();
  }
}
