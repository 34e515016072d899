/* Stand-in for the bundled, obfuscated phone UI toolkit: an action event. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;

public class ac {

    private final Object source;
    private final Command command;

    ac(Object source, Command command) {
        this.source = source;
        this.command = command;
    }

    public Object a() {
        return source;
    }

    public Command a_3() {
        return command;
    }

    /**
     * Every listener in the vector is called, in order.
     */
    static void a(Vector listeners, Object source, Command command) {
        for (int i = 0; i < listeners.size(); i++) {
            ((al) listeners.elementAt(i)).actionPerformed(new ac(source, command));
        }
    }
}
