// Stand-in for App Inventor's component runtime (HandlesEventDispatching): only the members this screen calls.
package com.google.appinventor.components.runtime;

/** What EventDispatcher hands events to: a screen. */
public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
