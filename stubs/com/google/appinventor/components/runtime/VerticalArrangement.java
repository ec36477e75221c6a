// Stand-in for App Inventor's component runtime (VerticalArrangement): only the members this screen calls.
package com.google.appinventor.components.runtime;

public class VerticalArrangement extends HVArrangement {
    public VerticalArrangement(final Component container) {
    }
}
