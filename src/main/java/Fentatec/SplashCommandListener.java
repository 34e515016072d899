/*
 * Shows the MIDlet's main screen when the OK command passed in at construction fires; the listener
 * ignores every other command.
 */
package Fentatec;

import unnamed.ac;
import unnamed.al;
import unnamed.cy;

final class SplashCommandListener
implements al {

    private final BollywoodHungama owner;
    private final cy okCommand;

    SplashCommandListener(BollywoodHungama peer, cy ok) {
        owner = peer;
        okCommand = ok;
    }

    public final void actionPerformed(ac event) {
        if (event.a_3() == okCommand) {
            owner.mainScreen.z();
        }
    }
}
