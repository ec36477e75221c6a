// Stand-in for App Inventor's component runtime (Clock): only the members this screen calls.
package com.google.appinventor.components.runtime;

import java.util.Timer;
import java.util.TimerTask;

/** Raises Timer every TimerInterval ms while it is enabled and its screen is open. */
public class Clock implements Component {
    private final Form form;
    private volatile int interval = 1000;
    private volatile boolean enabled = true;

    public Clock(final Form container) {
        this.form = container;
    }

    public void TimerInterval(final int ms) {
        this.interval = ms;
    }

    public void TimerEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean TimerEnabled() {
        return this.enabled;
    }

    /** Starts the timer; closing the screen stops it. */
    public void Initialize() {
        final Timer timer = new Timer("Clock", true);
        this.form.onClose(timer::cancel);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (Clock.this.enabled && !Clock.this.form.isClosed()) {
                    EventDispatcher.dispatchEvent(Clock.this, "Timer");
                }
            }
        }, this.interval, this.interval);
    }
}
