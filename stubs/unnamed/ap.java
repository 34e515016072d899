/* Stand-in for the bundled, obfuscated phone UI toolkit: a list of items, shown as an LCDUI choice group. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;

public class ap extends ChoiceGroup {

    private final Vector listeners = new Vector();
    private au renderer;
    private int selected;

    public ap() {
        super(null, Choice.EXCLUSIVE);
    }

    public void a(au cellRenderer) {
        renderer = cellRenderer;
    }

    public void n(int setting) {
        // a display setting that LCDUI has no counterpart for
    }

    public void a(cq listener) {
        listeners.addElement(listener);
    }

    public void b(Object item) {
        append(renderer == null ? item.toString() : renderer.a(item), null);
    }

    void a() {
        int old = selected;
        selected = getSelectedIndex();
        for (int i = 0; i < listeners.size(); i++) {
            ((cq) listeners.elementAt(i)).a_(old, selected);
        }
    }
}
