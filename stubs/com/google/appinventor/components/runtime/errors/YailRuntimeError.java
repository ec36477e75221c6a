// Stand-in for App Inventor's component runtime (errors.YailRuntimeError).
package com.google.appinventor.components.runtime.errors;

/** An error of the screen's own blocks, with a type that titles its alert. */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(final String message, final String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return this.errorType;
    }
}
