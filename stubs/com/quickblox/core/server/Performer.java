// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core.server;

import com.quickblox.core.PerformProcessor;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

/** One request: run it in place (perform) or in the background (performAsync). */
public interface Performer<T> {
    void performAsync(QBEntityCallback<T> callback);

    T perform() throws QBResponseException;

    <R> R convertTo(PerformProcessor<?> processor);

    void cancel();

    boolean isCanceled();
}
