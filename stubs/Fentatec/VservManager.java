/* Stand-in for the Vserv ad SDK: it shows no ad and only passes the app's start and end flows on. */
package Fentatec;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    static boolean startMainApp;
    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable configHashTable) {
        this.midlet = midlet;
    }

    /** With no ad to show, the MIDlet is started again, now into its own start. */
    public void showAtStart() {
        startMainApp = true;
        ((BollywoodHungama) midlet).startApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
