/* Stand-in for the bundled, obfuscated phone UI toolkit: a screen, shown as an LCDUI form. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public class ay extends Form implements CommandListener, ItemStateListener {

    private final Vector listeners = new Vector();

    public ay(String title) {
        super(title);
        setCommandListener(this);
        setItemStateListener(this);
    }

    public void d(String title) {
        setTitle(title);
    }

    public void a(cr transition) {
        // LCDUI has no transitions
    }

    public void a(bf layout) {
        // LCDUI lays the items out itself
    }

    /**
     * This replaces every registered listener, while b(al) adds one to the rest.
     */
    public void a(al listener) {
        listeners.removeAllElements();
        b(listener);
    }

    public void b(al listener) {
        listeners.addElement(listener);
    }

    public void e(cy command) {
        addCommand(command);
    }

    public void a_12(Item component) {
        append(component);
        if (component instanceof bq) {
            addCommand(((bq) component).command);
        }
    }

    public void z() {
        y.display.setCurrent(this);
    }

    public void A() {
        z();
    }

    public int i() {
        return getWidth();
    }

    public int j() {
        return getHeight();
    }

    public void p_2() {
        // a form repaints itself when its items change
    }

    /**
     * A button's command goes only to that button's listeners, and any other command goes to this
     * screen's listeners.
     */
    public void commandAction(Command command, Displayable screen) {
        for (int k = 0; k < size(); k++) {
            if (get(k) instanceof bq && ((bq) get(k)).command == command) {
                ac.a(((bq) get(k)).listeners, get(k), command);
                return;
            }
        }
        ac.a(listeners, this, command);
    }

    public void itemStateChanged(Item item) {
        if (item instanceof ap) {
            ((ap) item).a();
        }
    }
}
