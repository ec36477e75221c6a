// Stand-in for App Inventor's component runtime (HorizontalArrangement): only the members this
// screen calls, and the image it has loaded.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class HorizontalArrangement extends HVArrangement {
    private String image = "";

    public HorizontalArrangement(final Component container) {
    }

    /** Loads the background image from the classpath's assets/. */
    public void Image(final String path) {
        try (InputStream asset = HorizontalArrangement.class.getResourceAsStream("/assets/" + path)) {
            if (asset == null || ImageIO.read(asset) == null) {
                throw new IOException("no image asset " + path);
            }
            this.image = path;
        } catch (final IOException e) {
            System.err.println("Image: " + e.getMessage());
        }
    }

    /** The image that was last loaded. */
    public String Image() {
        return this.image;
    }
}
