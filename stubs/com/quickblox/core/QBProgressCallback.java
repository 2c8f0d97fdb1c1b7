// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core;

/** Progress of a file transfer, in percent (0..100). */
public interface QBProgressCallback {
    void onProgressUpdate(int progress);
}
