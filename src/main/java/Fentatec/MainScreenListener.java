/*
 * Reacts to the main screen's commands by comparing each event's command with the MIDlet's about,
 * like and exit commands. About builds and shows a text screen whose Back command goes to an
 * ExitCommandListener. Like asks the phone to open a web page and shows an error dialog if that
 * throws ConnectionNotFoundException. Exit starts an AdEndTask on a new Timer.
 */
package Fentatec;

import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ac;
import unnamed.al;
import unnamed.at;
import unnamed.ay;
import unnamed.ba;
import unnamed.cy;

final class MainScreenListener
implements al {

    private final BollywoodHungama owner;

    MainScreenListener(BollywoodHungama peer) {
        owner = peer;
    }

    BollywoodHungama getMidlet() {
        return owner;
    }

    public final void actionPerformed(ac event) {
        if (event.a_3() == owner.aboutCommand) {
            final ay aboutScreen = new ay("About");
            aboutScreen.a_12(new at("Bollywood Hungama: the latest Bollywood news, gossips and stories.\nMade by Fentatec."));
            aboutScreen.e(new cy("Back"));
            aboutScreen.a(new ExitCommandListener(this));
            aboutScreen.z();
        }
        if (event.a_3() == owner.likeCommand) {
            try {
                owner.platformRequest("http://www.facebook.com/Fentatec");
            } catch (ConnectionNotFoundException ex) {
                ba.a("Error", "Unable to connect to internet.Please check your connection and try again", "OK", null);
                ex.printStackTrace();
            }
        }
        if (event.a_3() == owner.exitCommand) {
            new Timer().schedule(new AdEndTask(), 0);
        }
    }
}
