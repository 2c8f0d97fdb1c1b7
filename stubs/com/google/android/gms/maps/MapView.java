// Stand-in for com.google.android.gms.maps.MapView (play-services-maps), written from the app's calls:
// the (Context, GoogleMapOptions) constructor, the lifecycle forwards, onSaveInstanceState and getMapAsync.
// The served MapView needs Google Play services to render; this one is a plain view whose GoogleMap
// (stand-in) keeps the app's state. It draws a plain background and the markers' icons at their projected
// places, pans the camera on a drag and hands a tap to the marker under it. The camera survives
// onSaveInstanceState/onCreate, as with the real view.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.google.android.gms.maps.MapView.camera";
    private static final float DEFAULT_MARKER_DP = 40f;

    private final GoogleMapOptions options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private GoogleMap map;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options != null ? options : new GoogleMapOptions();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map != null) return;
        CameraPosition restored = null;
        if (savedInstanceState != null) {
            double[] c = savedInstanceState.getDoubleArray(STATE_CAMERA);
            if (c != null && c.length == 5) {
                restored = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
            }
        }
        map = new GoogleMap(this, options, restored);
        for (OnMapReadyCallback callback : waiting) deliver(callback);
        waiting.clear();
    }

    /** The map is handed over on the main thread, after onCreate. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        handler.post(() -> {
            if (map == ready) callback.onMapReady(ready);
        });
    }

    /**
     * onStart, onResume, onPause, onStop and onLowMemory have empty bodies in this stub, while the
     * real MapView forwards each of them to its map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        if (map != null) map.destroy();
        map = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map == null || outState == null) return;
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA,
                new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    // ---- drawing and touch

    static float iconWidth(Marker marker, float density) {
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        return icon != null ? icon.getWidth() : DEFAULT_MARKER_DP * density;
    }

    static float iconHeight(Marker marker, float density) {
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        return icon != null ? icon.getHeight() : DEFAULT_MARKER_DP * density;
    }

    /**
     * This stub draws only the markers over a flat color, with a red circle where a marker has no
     * icon; the real view also renders map tiles, the map style, circles and the map's controls.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xE6, 0xDF));
        if (map == null) return;
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        List<Marker> ordered = new ArrayList<>(map.markers);
        Collections.sort(ordered, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker marker : ordered) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                float r = DEFAULT_MARKER_DP * density / 2;
                paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle(p.x, p.y - r, r, paint);
            }
        }
    }

    /**
     * This stub handles only a one-finger drag, which pans, and a tap; the real view also zooms,
     * rotates and tilts the camera on pinch, double-tap and two-finger gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.gestureStarted();
                }
                if (dragging) {
                    map.gesturePanBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.gestureEnded();
                } else {
                    map.tap(event.getX(), event.getY());
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.gestureEnded();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
