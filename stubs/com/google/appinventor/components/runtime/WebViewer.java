// Stand-in for App Inventor's component runtime (WebViewer): the web renderer is not rebuilt; it
// keeps the page it was sent to and fetches nothing.
package com.google.appinventor.components.runtime;

public class WebViewer implements Component {
    public final Component container;
    private String currentUrl = "";

    public WebViewer(final Component container) {
        this.container = container;
    }

    public void DesktopMode(final boolean desktop) {
    }

    public void ZoomDisplay(final boolean display) {
    }

    public void ZoomEnabled(final boolean enabled) {
    }

    public void Height(final int height) {
    }

    public void Width(final int width) {
    }

    /** Sets the home page and goes to it. */
    public void HomeUrl(final String url) {
        this.currentUrl = url;
    }

    public String CurrentUrl() {
        return this.currentUrl;
    }
}
