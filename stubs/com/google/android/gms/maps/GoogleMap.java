// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), written from the app's calls.
// The served play-services-maps needs Google Play services to render, which these machines lack; this map keeps
// what the app gives it (markers, shapes, camera, padding, style, listeners, ui settings) and answers with a
// Projection of its MapView. Camera moves report onCameraMoveStarted then onCameraIdle on the main thread, as
// the real map does; animateCamera lands on the new camera when its duration has passed. Drags and taps on the
// MapView move the camera (REASON_GESTURE) and click markers.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here checks the calling thread, while the real GoogleMap throws when it is read or
 * changed off the Android UI thread.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** The app only clears it (passes null); the stand-in shows no info windows. */
    public interface InfoWindowAdapter {
    }

    /** The app only clears it (passes null). */
    public interface OnInfoWindowClickListener {
    }

    /** The app only clears it (passes null). */
    public interface OnInfoWindowCloseListener {
    }

    private static final float DEFAULT_MIN_ZOOM = 2f;
    private static final float DEFAULT_MAX_ZOOM = 21f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private final int[] padding = new int[4];

    private CameraPosition camera;
    private float minZoom = DEFAULT_MIN_ZOOM;
    private float maxZoom = DEFAULT_MAX_ZOOM;
    private boolean myLocationEnabled;
    private String styleJson;

    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;

    private Runnable pendingAnimation;
    private CancelableCallback pendingAnimationCallback;
    private final Runnable reportIdle = () -> {
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    };

    GoogleMap(MapView view, GoogleMapOptions options, CameraPosition restoredCamera) {
        this.view = view;
        if (options.minZoomPreference != null) minZoom = options.minZoomPreference;
        if (options.maxZoomPreference != null) maxZoom = options.maxZoomPreference;
        if (options.compassEnabled != null) uiSettings.setCompassEnabled(options.compassEnabled);
        if (options.mapToolbarEnabled != null) uiSettings.setMapToolbarEnabled(options.mapToolbarEnabled);
        if (options.zoomControlsEnabled != null) uiSettings.setZoomControlsEnabled(options.zoomControlsEnabled);
        CameraPosition start = restoredCamera != null ? restoredCamera
                : options.camera != null ? options.camera
                : new CameraPosition(new LatLng(0, 0), DEFAULT_MIN_ZOOM, 0f, 0f);
        camera = clamp(start);
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        setCamera(update.change.apply(camera));
        idleSoon();
    }

    /**
     * A zero or negative durationMs is treated as 0 and the move lands on the next main-thread
     * turn, while the real map throws IllegalArgumentException unless the duration is strictly
     * positive.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        final CameraPosition target = update.change.apply(camera);
        pendingAnimationCallback = callback;
        pendingAnimation = () -> {
            CancelableCallback finished = pendingAnimationCallback;
            pendingAnimation = null;
            pendingAnimationCallback = null;
            setCamera(target);
            reportIdle.run();
            if (finished != null) finished.onFinish();
        };
        handler.postDelayed(pendingAnimation, Math.max(0, durationMs));
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        if (maxZoom < minZoom) maxZoom = minZoom;
        setCamera(camera);
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        if (minZoom > maxZoom) minZoom = maxZoom;
        setCamera(camera);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding.clone(),
                view.getResources().getDisplayMetrics().density);
    }

    private CameraPosition clamp(CameraPosition position) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        float tilt = Math.max(0f, Math.min(90f, position.tilt));
        if (zoom == position.zoom && tilt == position.tilt) return position;
        return new CameraPosition(position.target, zoom, tilt, position.bearing);
    }

    private void setCamera(CameraPosition position) {
        camera = clamp(position);
        view.invalidate();
    }

    private void moveStarted(final int reason) {
        handler.post(() -> {
            if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
        });
    }

    private void idleSoon() {
        handler.removeCallbacks(reportIdle);
        handler.post(reportIdle);
    }

    private void cancelAnimation() {
        if (pendingAnimation == null) return;
        handler.removeCallbacks(pendingAnimation);
        CancelableCallback cancelled = pendingAnimationCallback;
        pendingAnimation = null;
        pendingAnimationCallback = null;
        if (cancelled != null) cancelled.onCancel();
    }

    // ---- gestures from the MapView

    void gestureStarted() {
        cancelAnimation();
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    void gesturePanBy(float dx, float dy) {
        Projection projection = getProjection();
        Point center = projection.toScreenLocation(camera.target);
        LatLng target = projection.fromScreenLocation(new Point(Math.round(center.x - dx), Math.round(center.y - dy)));
        setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }

    void gestureEnded() {
        idleSoon();
    }

    /** A tap: the topmost marker under it gets the click; unless its listener consumes it, the camera centres on it. */
    void tap(float x, float y) {
        Marker hit = markerAt(x, y);
        if (hit == null) return;
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit);
        if (!consumed) animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()), 250, null);
    }

    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        float density = view.getResources().getDisplayMetrics().density;
        Marker best = null;
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            float w = MapView.iconWidth(marker, density);
            float h = MapView.iconHeight(marker, density);
            boolean inside = x >= p.x - w / 2 && x <= p.x + w / 2 && y >= p.y - h && y <= p.y;
            if (inside && (best == null || marker.getZIndex() >= best.getZIndex())) best = marker;
        }
        return best;
    }

    // ---- overlays

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            markers.remove(holder[0]);
            view.invalidate();
        });
        markers.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> polylines.remove(holder[0]));
        polylines.add(holder[0]);
        return holder[0];
    }

    public Polygon addPolygon(PolygonOptions options) {
        final Polygon[] holder = new Polygon[1];
        holder[0] = new Polygon(options, () -> polygons.remove(holder[0]));
        polygons.add(holder[0]);
        return holder[0];
    }

    public Circle addCircle(CircleOptions options) {
        final Circle[] holder = new Circle[1];
        holder[0] = new Circle(options, () -> circles.remove(holder[0]));
        circles.add(holder[0]);
        return holder[0];
    }

    /** Removes every marker and shape. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        view.invalidate();
    }

    // ---- settings and listeners

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Null resets the default style; a style that is not a JSON array is refused (false). */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            styleJson = null;
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException e) {
            return false;
        }
        styleJson = style.getJson();
        return true;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Like the real map, turning the my-location layer on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            boolean fine = context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(),
                    Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            boolean coarse = context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(),
                    Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            if (!fine && !coarse) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
    }

    public void setLocationSource(LocationSource source) {
        // the stand-in has no my-location dot to feed
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        // no info windows in the stand-in
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // no info windows in the stand-in
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        // no info windows in the stand-in
    }

    void destroy() {
        cancelAnimation();
        handler.removeCallbacksAndMessages(null);
    }
}
