/* Stand-in for the analytics client: it reports the queued page views on standard output. */
package mobi.vserv.googleanalytics;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {

    private static Tracker instance;
    private final String key;
    private final Vector queue = new Vector();

    private Tracker(String key) {
        this.key = key;
    }

    /**
     * This stub ignores midlet and dispatchPeriod, and a key passed after the first call is
     * dropped.
     */
    public static synchronized Tracker getInstance(MIDlet midlet, String key, int dispatchPeriod) {
        if (instance == null) {
            instance = new Tracker(key);
        }
        return instance;
    }

    public synchronized void addToQueue(PageView pageView) {
        queue.addElement(pageView);
    }

    public synchronized void flush(boolean asynchronous) {
        for (int i = 0; i < queue.size(); i++) {
            System.out.println("Analytics " + key + ": page view " + ((PageView) queue.elementAt(i)).page);
        }
        queue.removeAllElements();
    }
}
