// Stand-in for App Inventor's error dialog (util.RuntimeErrorAlert): no dialog is drawn; what it
// would show goes to standard error.
package com.google.appinventor.components.runtime.util;

public final class RuntimeErrorAlert {
    private RuntimeErrorAlert() {
    }

    public static void alert(final Object context, final String message, final String title, final String buttonText) {
        System.err.println(title + ": " + message + " [" + buttonText + "]");
    }
}
