// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core;

import com.quickblox.core.server.Performer;

/** Turns a request into another form (see Performer.convertTo). */
public interface PerformProcessor<T> {
    T process(Performer<?> performer);
}
