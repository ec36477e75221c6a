// Stand-in for App Inventor's component runtime (Form): the screen, plain Java here instead of an
// Android activity; only the members this screen calls, and what the host reads of it.
package com.google.appinventor.components.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Form implements Component, HandlesEventDispatching {
    private static volatile Form activeForm;

    private final List<Runnable> closeActions = new CopyOnWriteArrayList<>();
    private volatile boolean closed;
    private int alignHorizontal;
    private String appId;
    private String appName;
    private int backgroundColor;
    private int minSdk;
    private String receiveSharedText;
    private boolean showOptionsMenu;
    private boolean showStatusBar;
    private String title;
    private boolean titleVisible;

    /** The screen being built becomes the active one. */
    protected Form() {
        activeForm = this;
    }

    public static Form getActiveForm() {
        return activeForm;
    }

    public abstract void $define();

    /** Calls the component's public Initialize(), if it has one. */
    public void callInitialize(final Object component) throws Throwable {
        final Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (final NoSuchMethodException e) {
            return;
        }
        try {
            initialize.invoke(component);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public void PermissionDenied(final Component component, final String functionName, final String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    /** Closes the screen (what close-screen does): it is marked closed and its clocks stop. */
    public void close() {
        this.closed = true;
        this.closeActions.forEach(Runnable::run);
    }

    public boolean isClosed() {
        return this.closed;
    }

    void onClose(final Runnable action) {
        this.closeActions.add(action);
    }

    public void AlignHorizontal(final int alignment) {
        this.alignHorizontal = alignment;
    }

    public void AppId(final String id) {
        this.appId = id;
    }

    public void AppName(final String name) {
        this.appName = name;
    }

    public void BackgroundColor(final int argb) {
        this.backgroundColor = argb;
    }

    public int BackgroundColor() {
        return this.backgroundColor;
    }

    public void MinSdk(final int sdk) {
        this.minSdk = sdk;
    }

    public void ReceiveSharedText(final String mode) {
        this.receiveSharedText = mode;
    }

    public void ShowOptionsMenu(final boolean show) {
        this.showOptionsMenu = show;
    }

    public void ShowStatusBar(final boolean show) {
        this.showStatusBar = show;
    }

    public void Title(final String text) {
        this.title = text;
    }

    public String Title() {
        return this.title;
    }

    public void TitleVisible(final boolean visible) {
        this.titleVisible = visible;
    }
}
