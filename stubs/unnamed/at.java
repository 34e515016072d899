/* Stand-in for the bundled, obfuscated phone UI toolkit: a label, shown as an LCDUI image item. */
package unnamed;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

public class at extends ImageItem {

    public at(bb image) {
        super(null, image == null ? null : image.image, Item.LAYOUT_CENTER, null);
    }

    public at(String text) {
        super(text, null, Item.LAYOUT_DEFAULT, null);
    }
}
