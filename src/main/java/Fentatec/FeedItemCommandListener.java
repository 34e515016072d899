/*
 * Handles the two commands of a feed item's detail screen. Back calls z() on the loader's list
 * screen. View asks the platform to open the link of the item chosen in the list.
 */
package Fentatec;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ac;
import unnamed.al;
import unnamed.ba;
import unnamed.cy;

final class FeedItemCommandListener
implements al {

    private final RssFeedLoader owner;
    private final cy backCommand;
    private final cy viewCommand;

    FeedItemCommandListener(RssFeedLoader peer, cy back, cy view) {
        owner = peer;
        backCommand = back;
        viewCommand = view;
    }

    /**
     * Both checks run independently. The commands are distinct objects, so one event triggers at
     * most one branch.
     */
    public final void actionPerformed(ac event) {
        if (event.a_3() == backCommand) {
            System.gc();
            owner.listScreen.z();
        }
        if (event.a_3() == viewCommand) {
            try {
                // Uses the loader's selectedIndex, which SelectedIndexListener keeps current. If
                // the platform cannot handle the link, ConnectionNotFoundException leads to the
                // ba.a message below.
                RssFeedLoader.midlet.platformRequest(owner.feedItems.links[owner.selectedIndex]);
                System.gc();
            } catch (ConnectionNotFoundException ex) {
                ba.a("Error", "Unable to connect to internet.Please check your connection and try again", "OK", null);
                ex.printStackTrace();
            }
        }
    }
}
