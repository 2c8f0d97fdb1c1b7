// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location), written from
// the app's calls: lastLocation, requestLocationUpdates(request, callback, looper), removeLocationUpdates(callback).
// The served client forwards to Google Play services, which these machines lack. This one reports the device
// location from a setting, as the device would:
//   system property  stub.location = "<latitude>,<longitude>[,<accuracy in meters>]"   (unset: no fix)
// The setting is read each time, so a test can move the device. Without ACCESS_FINE_LOCATION or
// ACCESS_COARSE_LOCATION granted, the calls throw SecurityException, like the real client.
// Updates: availability and the current fix right after the request, then a check every request interval that
// reports the fix when it moved at least the request's smallestDisplacement, and availability when it changes.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    static final String SETTING = "stub.location";

    private final Context context;
    private final Map<LocationCallback, Registration> registrations = new IdentityHashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(currentFix());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        removeLocationUpdates(callback);
        Registration registration = new Registration(request, callback, new Handler(target));
        registrations.put(callback, registration);
        registration.handler.post(registration::check);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = registrations.remove(callback);
        if (registration != null) registration.stop();
        return Tasks.forResult(null);
    }

    private void checkPermission() {
        boolean fine = context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(),
                Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(),
                Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }

    /** The fix the setting gives, or null when it is unset or unreadable. */
    static Location currentFix() {
        String value = System.getProperty(SETTING);
        if (value == null || value.trim().isEmpty()) return null;
        String[] parts = value.split(",");
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            if (parts.length > 2) location.setAccuracy(Float.parseFloat(parts[2].trim()));
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            return location;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static final class Registration {
        final LocationRequest request;
        final LocationCallback callback;
        final Handler handler;
        Boolean lastAvailable;
        Location lastReported;
        boolean stopped;

        Registration(LocationRequest request, LocationCallback callback, Handler handler) {
            this.request = request;
            this.callback = callback;
            this.handler = handler;
        }

        void check() {
            if (stopped) return;
            Location fix = currentFix();
            boolean available = fix != null;
            if (lastAvailable == null || lastAvailable != available) {
                lastAvailable = available;
                callback.onLocationAvailability(new LocationAvailability(available));
            }
            if (!stopped && fix != null
                    && (lastReported == null || lastReported.distanceTo(fix) >= request.getSmallestDisplacement())) {
                lastReported = fix;
                callback.onLocationResult(new LocationResult(Collections.singletonList(fix)));
            }
            if (!stopped) handler.postDelayed(this::check, Math.max(1L, request.getInterval()));
        }

        void stop() {
            stopped = true;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
