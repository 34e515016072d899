/* Stand-in for the bundled, obfuscated phone UI toolkit: the HTML component, shown as an LCDUI image item
 * with the text of the HTML as its label and its first <img> as its image. */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

public class ax extends ImageItem implements Runnable {

    private final av handler;
    private String imageUrl;

    public ax(av handler) {
        super(null, null, Item.LAYOUT_DEFAULT, null);
        this.handler = handler;
    }

    public void d(String html) {
        StringBuffer text = new StringBuffer();
        int position = 0;
        while (position < html.length()) {
            int open = html.indexOf('<', position);
            if (open == -1) {
                open = html.length();
            }
            text.append(html.substring(position, open));
            int close = html.indexOf('>', open);
            if (close == -1) {
                break;
            }
            String tag = html.substring(open, close).toLowerCase();
            int src = tag.indexOf(" src=");
            if (imageUrl == null && tag.startsWith("<img") && src != -1) {
                char quote = html.charAt(open + src + 5);
                imageUrl = html.substring(open + src + 6, html.indexOf(quote, open + src + 6));
            }
            position = close + 1;
        }
        setLabel(text.toString().trim());
        if (imageUrl != null) {
            new Thread(this).start();
        }
    }

    public void run() {
        try {
            setImage(Image.createImage(handler.a(imageUrl)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
