// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.content;

import com.quickblox.content.model.QBFile;
import com.quickblox.core.QBProgressCallback;
import com.quickblox.core.server.LocalPerformer;
import com.quickblox.core.server.LocalServer;
import com.quickblox.core.server.Performer;
import java.io.File;
import java.io.InputStream;

/** Content API: upload a file, download it by id. */
public final class QBContent {
    private QBContent() {
    }

    public static Performer<QBFile> uploadFileTask(File file, boolean publicAccess, String tags) {
        return new LocalPerformer<>(() -> LocalServer.get().uploadFile(file, publicAccess, tags));
    }

    public static Performer<InputStream> downloadFileById(int fileId, QBProgressCallback progressCallback) {
        return new LocalPerformer<>(() -> LocalServer.get().downloadFile(fileId, progressCallback));
    }
}
