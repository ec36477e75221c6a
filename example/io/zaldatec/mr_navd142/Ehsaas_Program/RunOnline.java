package io.zaldatec.mr_navd142.Ehsaas_Program;

import com.google.appinventor.components.runtime.EventDispatcher;

/**
 * Does the host's part that a phone's App Inventor runtime plays: creates the Online screen,
 * raises its Initialize event, keeps it open for the seconds given (default 25, so Clock1's 20 s
 * Timer fires once), then raises BackPressed and ends when the screen has closed.
 */
public final class RunOnline {
    private RunOnline() {
    }

    public static void main(final String[] args) throws InterruptedException {
        // A first argument that is not a whole number throws NumberFormatException.
        final int seconds = args.length > 0 ? Integer.parseInt(args[0]) : 25;
        final Online screen = new Online();
        screen.$define();
        EventDispatcher.dispatchEvent(screen, "Initialize");
        // The long factor keeps large second counts from overflowing int; a negative count makes
        // sleep throw.
        Thread.sleep(seconds * 1000L);
        EventDispatcher.dispatchEvent(screen, "BackPressed");
        System.out.println(screen.isClosed() ? "screen closed" : "screen still open");
    }
}
