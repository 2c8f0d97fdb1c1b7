// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.request;

import com.quickblox.core.request.QBRequestUpdateBuilder;

/** Changes of one message (the server applies "set message" and "set read"). */
public class QBMessageUpdateBuilder extends QBRequestUpdateBuilder {
}
