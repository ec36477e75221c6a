// Stand-in for App Inventor's component runtime (errors.PermissionException).
package com.google.appinventor.components.runtime.errors;

/** A component needs a permission that the app has not been granted. */
public class PermissionException extends RuntimeException {
    private final String permissionNeeded;

    public PermissionException(final String permissionNeeded) {
        super("permission needed: " + permissionNeeded);
        this.permissionNeeded = permissionNeeded;
    }

    public String getPermissionNeeded() {
        return this.permissionNeeded;
    }
}
