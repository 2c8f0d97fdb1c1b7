// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.messages;

import com.quickblox.core.server.LocalPerformer;
import com.quickblox.core.server.LocalServer;
import com.quickblox.core.server.Performer;
import com.quickblox.messages.model.QBEvent;

/** Push notifications API. */
public final class QBPushNotifications {
    private QBPushNotifications() {
    }

    public static Performer<QBEvent> createEvent(QBEvent event) {
        return new LocalPerformer<>(() -> LocalServer.get().createEvent(event));
    }
}
