// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core;

import android.os.Bundle;
import com.quickblox.core.exception.QBResponseException;

/** Result of an asynchronous request; both methods are called on the main thread. */
public interface QBEntityCallback<T> {
    void onSuccess(T result, Bundle bundle);

    void onError(QBResponseException e);
}
