// Stand-in for App Inventor's component runtime: the base of the two arrangements, which hold
// other components. Nothing is drawn here, so the layout properties are taken and not used.
package com.google.appinventor.components.runtime;

public abstract class HVArrangement implements Component {
    public void AlignHorizontal(final int alignment) {
    }

    public void AlignVertical(final int alignment) {
    }

    public void BackgroundColor(final int argb) {
    }

    public void Height(final int height) {
    }

    public void Width(final int width) {
    }

    public void isCard(final boolean card) {
    }
}
