/* Stand-in for the bundled, obfuscated phone UI toolkit: a button, shown as an LCDUI string item.
 * MicroEmulator's forms cannot focus a string item, so its screen (ay) offers the button as a command too. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class bq extends StringItem {

    final Vector listeners = new Vector();
    final Command command;

    public bq(String text) {
        super(null, text, Item.BUTTON);
        command = new Command(text, Command.SCREEN, 1);
    }

    public void a(al listener) {
        listeners.addElement(listener);
    }
}
