/* Stand-in for the bundled, obfuscated phone UI toolkit: its start-up. */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class y {

    static Display display;

    public static void a(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }
}
