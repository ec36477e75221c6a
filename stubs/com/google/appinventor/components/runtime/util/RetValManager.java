// Stand-in for App Inventor's live companion link (util.RetValManager): the companion is not
// rebuilt; what it would be sent goes to standard error.
package com.google.appinventor.components.runtime.util;

public final class RetValManager {
    private RetValManager() {
    }

    public static void sendError(final String error) {
        System.err.println("error: " + error);
    }
}
