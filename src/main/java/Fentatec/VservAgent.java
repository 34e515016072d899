/*
 * Sends analytics page views through the vserv googleanalytics Tracker on a short-lived thread.
 * The constructor takes the name and key from the config table, using the MIDlet-Name property as
 * a fallback name. showAtStart creates the shared static tracker and queues a page view under the
 * app name. showAtEnd queues "/Close" and depends on a tracker created earlier by showAtStart. All
 * exceptions are swallowed, so failures have no visible effect.
 */
package Fentatec;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

import mobi.vserv.googleanalytics.PageView;
import mobi.vserv.googleanalytics.Tracker;

public class VservAgent implements Runnable {

    private String analyticsKey = "";
    private String analyticsName = "";
    public MIDlet midlet;
    private String trackingPage = "";
    private Thread worker;
    private boolean pending;
    /**
     * Static and only assigned in showAtStart, so an agent created later for showAtEnd reuses the
     * tracker from the start call.
     */
    private static Tracker tracker;
    public final String LIBRARY_VERSION = "0.1.0";

    /**
     * If configHashTable is null, the exception is swallowed and the name and key stay empty
     * strings.
     */
    public VservAgent(MIDlet midlet, Hashtable configHashTable) {
        pending = false;
        try {
            this.midlet = midlet;
            if (configHashTable.containsKey("analyticsName")) {
                analyticsName = configHashTable.get("analyticsName").toString();
            } else if (midlet.getAppProperty("MIDlet-Name") != null) {
                analyticsName = midlet.getAppProperty("MIDlet-Name");
            }
            if (configHashTable.containsKey("analyticsKey")) {
                analyticsKey = configHashTable.get("analyticsKey").toString();
            }
        } catch (Exception e) {
        }
    }

    public void showAtStart() {
        try {
            trackingPage = "start";
            tracker = Tracker.getInstance(midlet, analyticsKey, 0);
            worker = new Thread(this);
            pending = true;
            worker.start();
        } catch (Exception e) {
        }
    }

    public void showAtEnd() {
        try {
            trackingPage = "end";
            worker = new Thread(this);
            pending = true;
            worker.start();
        } catch (Exception e) {
        }
    }

    public void run() {
        try {
            // pending is cleared first, so each started thread sends at most one page view and
            // then flushes the queue.
            if (pending) {
                pending = false;
                if (trackingPage.equals("start")) {
                    tracker.addToQueue(new PageView(analyticsName));
                } else {
                    tracker.addToQueue(new PageView("/Close"));
                }
                tracker.flush(false);
            }
        } catch (Exception e) {
        }
    }
}
