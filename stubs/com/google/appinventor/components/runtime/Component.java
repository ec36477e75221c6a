// Stand-in for App Inventor's component runtime (Component): only the members this screen calls.
package com.google.appinventor.components.runtime;

/** A part of a screen, the screen itself included. */
public interface Component {
}
