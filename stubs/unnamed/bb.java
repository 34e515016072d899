/* Stand-in for the bundled, obfuscated phone UI toolkit: an image. */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class bb {

    final Image image;

    private bb(Image image) {
        this.image = image;
    }

    public static bb a(String name) throws IOException {
        return new bb(Image.createImage(name));
    }

    /** A copy scaled to width x height, by nearest neighbour. */
    public bb a(int width, int height) {
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();
        int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] scaled = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                scaled[row * width + column] = source[row * sourceHeight / height * sourceWidth + column * sourceWidth / width];
            }
        }
        return new bb(Image.createRGBImage(scaled, width, height, true));
    }
}
