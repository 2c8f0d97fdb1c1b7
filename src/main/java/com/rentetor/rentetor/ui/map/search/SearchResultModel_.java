/*
 * Wraps SearchResultModel as a chainable Epoxy model for one map search result row, inflating
 * R.layout.item_map_search_result into a SearchResultModel.Holder. The setters for the click
 * callback, the two text lines and the loading flag call onMutation, then the superclass setter,
 * and return this so calls chain. Four optional lifecycle listeners are stored here and fired from
 * handlePostBind, unbind and the two visibility callbacks. equals and hashCode cover all of these
 * fields so Epoxy's diffing can tell when a row has changed and must be rebound. reset returns
 * every field to its empty state.
 */
package com.rentetor.rentetor.ui.map.search;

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

public class SearchResultModel_ extends SearchResultModel implements GeneratedModel<SearchResultModel.Holder>, SearchResultModelBuilder {
  /**
   * Called with the model, the holder and the adapter position after each bind. Null means no
   * callback. Only whether it is set takes part in equals and hashCode.
   */
  private OnModelBoundListener<SearchResultModel_, SearchResultModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Told after the superclass has done its own unbind work. Null means no callback.
   */
  private OnModelUnboundListener<SearchResultModel_, SearchResultModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the new visibility state before the superclass sees it. Null means no callback.
   */
  private OnModelVisibilityStateChangedListener<SearchResultModel_, SearchResultModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible percentages and pixel sizes before the superclass sees them. Null means no
   * callback.
   */
  private OnModelVisibilityChangedListener<SearchResultModel_, SearchResultModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing needs preparing before bind for this row, so the hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchResultModel.Holder object,
      final int position) {
  }

  /**
   * Runs once the holder has been bound, so the listener sees the row with its data already
   * applied.
   */
  @Override
  public void handlePostBind(final SearchResultModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * onMutation runs before the assignment so Epoxy can flag a change to a model that is already in
   * use. Passing null removes the listener.
   */
  public SearchResultModel_ onBind(OnModelBoundListener<SearchResultModel_, SearchResultModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchResultModel.Holder object) {
    // The superclass unbind runs first, so the listener is only told after SearchResultModel's own
    // unbind work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SearchResultModel_ onUnbind(OnModelUnboundListener<SearchResultModel_, SearchResultModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SearchResultModel.Holder object) {
    // The listener is notified before the superclass handles the new state, which is the opposite
    // order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SearchResultModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchResultModel_, SearchResultModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SearchResultModel.Holder object) {
    // As with the state callback, the listener hears about the new sizes before the superclass
    // does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SearchResultModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchResultModel_, SearchResultModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultModel_ resultClicked(Function0<Unit> resultClicked) {
    onMutation();
    super.setResultClicked(resultClicked);
    return this;
  }

  public Function0<Unit> resultClicked() {
    return super.getResultClicked();
  }

  @Override
  public SearchResultModel_ primaryText(String primaryText) {
    onMutation();
    super.setPrimaryText(primaryText);
    return this;
  }

  public String primaryText() {
    return super.getPrimaryText();
  }

  @Override
  public SearchResultModel_ secondaryText(String secondaryText) {
    onMutation();
    super.setSecondaryText(secondaryText);
    return this;
  }

  public String secondaryText() {
    return super.getSecondaryText();
  }

  @Override
  public SearchResultModel_ loadingPlace(boolean loadingPlace) {
    onMutation();
    super.setLoadingPlace(loadingPlace);
    return this;
  }

  public boolean loadingPlace() {
    return super.getLoadingPlace();
  }

  @Override
  public SearchResultModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchResultModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SearchResultModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchResultModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchResultModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SearchResultModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SearchResultModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new SearchResultModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_map_search_result;
  }

  @Override
  public SearchResultModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setResultClicked(null);
    super.setPrimaryText(null);
    super.setSecondaryText(null);
    super.setLoadingPlace(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchResultModel_)) return false;
    if (!super.equals(o)) return false;
    SearchResultModel_ that = (SearchResultModel_) o;
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another does not make two models differ.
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
    // Unlike the listeners, the click callback is compared with equals, so two distinct callback
    // objects count as different unless their equals says otherwise.
    if (getResultClicked() != null ? !getResultClicked().equals(that.getResultClicked()) : that.getResultClicked() != null) {
      return false;
    }
    if (getPrimaryText() != null ? !getPrimaryText().equals(that.getPrimaryText()) : that.getPrimaryText() != null) {
      return false;
    }
    if (getSecondaryText() != null ? !getSecondaryText().equals(that.getSecondaryText()) : that.getSecondaryText() != null) {
      return false;
    }
    if (getLoadingPlace() != that.getLoadingPlace()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0 for its presence. For example, with
    // super.hashCode() of 7 and only the bound listener set, the four steps give 218, 6758, 209498
    // and 6494438.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getResultClicked() != null ? getResultClicked().hashCode() : 0);
    result = 31 * result + (getPrimaryText() != null ? getPrimaryText().hashCode() : 0);
    result = 31 * result + (getSecondaryText() != null ? getSecondaryText().hashCode() : 0);
    // A true loadingPlace adds 1 at the final step, and a false one adds 0.
    result = 31 * result + (getLoadingPlace() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click callback and the listeners are left out. EpoxyModel's own text is appended after
    // the closing brace.
    return "SearchResultModel_{" +
        "primaryText=" + getPrimaryText() +
        ", secondaryText=" + getSecondaryText() +
        ", loadingPlace=" + getLoadingPlace() +
        "}" + super.toString();
  }
}
