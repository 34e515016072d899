/*
 * Handles the exit command by calling A() on the owning MIDlet's mainScreen.
 */
package Fentatec;

import unnamed.ac;
import unnamed.al;

final class ExitCommandListener
implements al {

    private final MainScreenListener owner;

    ExitCommandListener(MainScreenListener peer) {
        owner = peer;
    }

    public final void actionPerformed(ac event) {
        owner.getMidlet().mainScreen.A();
    }
}
