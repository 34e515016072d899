/*
 * Loads an RSS feed into a list and shows the detail of a chosen item. open sets up the screens,
 * commands and listeners, and starts a worker thread if nothing has been loaded. The worker's run
 * calls fetchFeed, which makes an HTTP GET and passes the stream to parseFeed. parseFeed stores
 * each item's title, description and link in feedItems and adds the title to feedList.
 * selectedIndex is shared with SelectedIndexListener and FeedItemCommandListener. When the Ok
 * command fires, actionPerformed builds a detail screen from the stored item at that index.
 */
package Fentatec;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import unnamed.ac;
import unnamed.al;
import unnamed.ap;
import unnamed.at;
import unnamed.ax;
import unnamed.ay;
import unnamed.ba;
import unnamed.cl;
import unnamed.cy;
import unnamed.x;

public final class RssFeedLoader implements al, Runnable {

    ay listScreen;
    private cy backCommand;
    private Thread worker;
    /**
     * Set by open and cleared by run after each fetch attempt, whether the fetch succeeds or
     * fails.
     */
    private boolean loadPending;
    private String feedUrl;
    private ap feedList;
    private ay parentScreen;
    private cy okCommand;
    /**
     * Set only at the end of a full parse. Since BollywoodHungama creates a new loader for each
     * selection, it is false whenever open is called from there.
     */
    private boolean feedLoaded = false;
    FeedItems feedItems;
    int selectedIndex;
    /**
     * Static, so the last loader's open sets the MIDlet used by FeedItemCommandListener for
     * platformRequest.
     */
    static MIDlet midlet;

    RssFeedLoader() {
        feedItems = new FeedItems();
        worker = new Thread(this);
        new LoadingIndicator();
        okCommand = new cy("Ok");
        backCommand = new cy("Back");
    }

    public final void open(String title, ay parentPage, ay requestScreen, ap list, String url, boolean onNetwork, MIDlet midletInstance) {

        parentScreen = parentPage;
        listScreen = requestScreen;
        final ay loadingScreen = new ay("Loading...");
        loadingScreen.a_12(new at("Please wait.."));
        loadingScreen.z();
        
        
        listScreen.d(title);
        System.out.println("\n Reached this place");
        this.feedList = list;
        feedUrl = url;
        loadPending = true;
        midlet = midletInstance;

        // A Thread can be started only once, so a new one replaces the worker built in the
        // constructor. The isAlive check stops a second fetch while one is running.
        if (!feedLoaded) {
            if (!worker.isAlive()) {
                worker = new Thread(this);
                worker.start();
            }
        } else {
            listScreen.z();
        }
        // Listeners and commands are added after the worker starts, so they may be installed while
        // the fetch is already running.
        feedList.a(new LoadingIndicator());
        feedList.n(1);
        feedList.a(new SelectedIndexListener(this));
        listScreen.e(okCommand);
        listScreen.e(backCommand);
        listScreen.a(this);
    }

    public final void run() {
        System.out.println("Entered run");

        while (true) {
            try {
                if (loadPending) {
                    try {
                        fetchFeed();
                    } catch (ConnectionNotFoundException ex) {
                        System.out.println("Error: " + ex.getMessage());
                        ba.a("Error", "Unable to load the contents of the page.Please check your internet connection and try again.", "Ok", null);
                    } catch (cl ex) {
                        System.out.println("An error has occured.");
                        listScreen.z();
                        listScreen.p_2();
                    } catch (InterruptedException ex) {
                    } catch (Exception ex) {
                        ba.a("Exception", "" + ex.getMessage(), "ok", null);
                        ex.printStackTrace();
                    }
                    loadPending = false;
                }
                // worker is the current thread here, so the interrupt makes the following sleep
                // throw at once, and run returns after a single pass.
                worker.interrupt();
                final long startTime = System.currentTimeMillis();
                // Measured right after startTime, so this is about 0 and the sleep request is
                // about 75 ms.
                long estimatedTime = System.currentTimeMillis() - startTime;
                if (estimatedTime < 100) {
                    Thread.sleep(75 - estimatedTime);
                }
            } catch (InterruptedException ex) {
                return;
            }
            System.out.println("Completed");
        }
    }

    private synchronized void fetchFeed() throws IOException, cl, InterruptedException {
        System.out.println("Reached parseRssFeed");

        HttpConnection connection = null;
        InputStream in = null;

        try {
            // Opens the connection read-only and sends a GET with an empty body and a Connection:
            // close header.
            connection = (HttpConnection) Connector.open(feedUrl, Connector.READ);

            connection.setRequestMethod(HttpConnection.GET);

            connection.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.1");
            connection.setRequestProperty("Content-Length", "0");
            connection.setRequestProperty("Connection", "close");

            in = connection.openInputStream();
            parseFeed(in);
        } catch (cl ex) {
            ba.a("Error", "Please check your internet connection and try again.", "Ok", null);
            return;
        } finally {
            // The stream is closed before the connection, and both are closed even when the fetch
            // or parse fails.
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.close();
            }
        }
    }

    private synchronized void parseFeed(InputStream is) throws IOException, cl {

        try {
            final x parser = new x();
            parser.a(is, "utf-8");
            System.gc();

            System.out.println("Reached the inner function");

            parser.b_3();
            parser.a(2, null, null);

            // Calls a_6() until b_2() reports an item element. If a_6() returns 1 first, it throws
            // IOException.
            while (!"item".equals(parser.b_2())) {
                if (parser.a_6() == 1) {
                    throw new IOException("No items in RSS feed!");
                }
            }
            do {
                parser.a(2, null, null);
                String title = "";
                String description = "";
                String link = "";
                // Reads child elements until b_3() returns 3, keeping the last title, description
                // and link it sees. Other names are ignored, and missing fields stay empty
                // strings.
                while (parser.b_3() != 3) {
                    parser.a(2, null, null);
                    String name = parser.b_2();
                    String value = parser.c_2();

                    if (name.equals("title")) {
                        title = value;
                    } else if (name.equals("description")) {
                        description = value;
                    } else if (name.equals("link")) {
                        link = value;
                    }
                    parser.a(3, null, name);

                }

                System.out.println("Title:       " + title);
                System.out.println("Link:        " + link);
                System.out.println("Description: " + description);
                System.out.println("");
                System.out.println("\b Feed Count :" + feedItems.count);
                // Items beyond the length of any of the three arrays are parsed but neither stored
                // nor added to the list.
                if (feedItems.count >= 0
                        && feedItems.count < feedItems.titles.length
                        && feedItems.count < feedItems.descriptions.length
                        && feedItems.count < feedItems.links.length) {
                    feedItems.titles[feedItems.count] = title;
                    feedItems.descriptions[feedItems.count] = description;
                    feedItems.links[feedItems.count] = link;
                    feedItems.count++;
                    System.out.println("b4 adding to tempList");
                    feedList.b(title);
                    System.out.println("aft adding Templist");
                }

                // The do-while continues only while the element reached next is another item.
                parser.b_3();

            } while ("item".equals(parser.b_2()));
            
            // Release memory
            System.gc();

            feedLoaded = true;
            listScreen.z();
            System.out.println("after parsing");
        } catch (IOException ex) {
            throw ex;
        }

    }

    public final void actionPerformed(ac event) {

        if (event.a_3() == backCommand) {
            parentScreen.z();
        }

        // The local backCommand hides the field. The detail screen's Back is therefore handled by
        // FeedItemCommandListener and returns to listScreen, while the field's Back returns to
        // parentScreen.
        if (event.a_3() == okCommand) {
            final cy viewCommand = new cy("View");
            final cy backCommand = new cy("Back");
            final ay detailsScreen = new ay(feedItems.titles[selectedIndex]);
            final LinkHandler linkHandler = new LinkHandler();
            final ax htmlItem = new ax(linkHandler);
            // Wraps the stored description in a minimal HTML body before passing it to htmlItem.
            htmlItem.d("<html> <body> "
                    + feedItems.descriptions[selectedIndex] + "</body></html>");
            detailsScreen.a_12(htmlItem);
            detailsScreen.e(viewCommand);
            detailsScreen.e(backCommand);
            detailsScreen.b(new FeedItemCommandListener(this, backCommand, viewCommand));
            detailsScreen.z();
            System.gc();
        }
    }
}
