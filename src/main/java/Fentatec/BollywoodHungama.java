/*
 * Acts as the app's entry point and main menu. startApp first runs the start analytics and ad flow
 * through VservAgent and VservManager. Once VservManager.startMainApp is true, startApp builds the
 * UI a single time through startMainApp: it sets the theme, shows a splash image, waits two
 * seconds, then fills mainScreen with six items. Selecting an item reaches actionPerformed, which
 * creates a new RssFeedLoader, page and list for that section's feed URL. mainScreen and
 * midletInstance are shared with the listeners and the loaders.
 */
package Fentatec;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

import unnamed.ac;
import unnamed.al;
import unnamed.ap;
import unnamed.aq;
import unnamed.as;
import unnamed.at;
import unnamed.ay;
import unnamed.bb;
import unnamed.bf;
import unnamed.bq;
import unnamed.cr;
import unnamed.cy;
import unnamed.y;
import unnamed.z;

public class BollywoodHungama extends MIDlet implements al {

    /**
     * Stays null until startMainApp runs, and startApp uses that to build the UI only once.
     * ExitCommandListener reaches it through the listener's midlet.
     */
    ay mainScreen;
    private bq glamourRideItem, inFocusItem, newsItem, gossipsItem,popularItem,magicItem;

    cy aboutCommand, exitCommand,likeCommand;
    /**
     * Assigned in startMainApp. It is read by AdEndTask and passed to every RssFeedLoader opened
     * from actionPerformed.
     */
    static MIDlet midletInstance;
    public cr in;
    public cr out;

    static
    Hashtable configHashTable;
    /**
     * Set by the first startApp call that launches the ad flow. Later calls made before
     * VservManager.startMainApp becomes true return at once instead of starting a second flow.
     */
    static boolean isStartInstanceRunning;

    public void startMainApp() {
        y.a(this);
        //--- Styles
        try {
            as rf = as.a("/Fentatec/theme_1.res");
            z.a().a(rf.a_4(rf.a_2()[0]));
        } catch (Exception e) {
        }

        midletInstance = this;
        in = aq.a(0, true, 1500);
        out = aq.a(0, false, 1500);
        //--This is first page
        final ay splashScreen = new ay("");
        //--Second page
        mainScreen = new ay("Bollywood Hungama");
        mainScreen.a(out);

        bb splashImage = null;
        try {
            // Load the splash image from the jar and scale it to the screen width and 82% of its height
            splashImage = bb.a("/Fentatec/first.png");
            // If splashScreen.j() returns 320, this gives (int)(320 - 57.6) = 262.
            int panel_height = (int) (splashScreen.j() - splashScreen.j() * 0.18);
            splashImage  = splashImage.a(splashScreen.i(), panel_height);
        } catch (Exception e) {
            // On failure, splashImage is either null (load failed) or unscaled (scaling failed),
            // and it is still passed to at below.
            e.printStackTrace();
        }

        cy okCommand = new cy("Ok");
        splashScreen.e(okCommand);
        at splashLabel = new at(splashImage);
        splashScreen.a_12(splashLabel);
        splashScreen.a(new SplashCommandListener(this, okCommand));
        splashScreen.z();

        try
        {
            // Blocks the calling thread for two seconds after z() is called on the splash screen,
            // before the menu is built. An interrupt only shortens the wait.
            Thread.sleep(2000);
        }
        catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }

        mainScreen.a(new bf(2));

        glamourRideItem = new bq("Glamour Ride");
        inFocusItem = new bq("In focus");
        newsItem = new bq("News");
        gossipsItem = new bq("Gossips!!");
        popularItem=new bq("Popular Stories");
        magicItem=new bq("Magic of Bollywood");

        // Items are added in this order, not in the order they were created above.
        mainScreen.a_12(newsItem);
        mainScreen.a_12(popularItem);
        mainScreen.a_12(gossipsItem);
        mainScreen.a_12(magicItem);

        mainScreen.a_12(inFocusItem);
        mainScreen.a_12(glamourRideItem);

        // Registers this object as the al of each item, so selections arrive in actionPerformed.
        glamourRideItem.a(this);
        inFocusItem.a(this);
        newsItem.a(this);
        gossipsItem.a(this);
        popularItem.a(this);
        magicItem.a(this);
        aboutCommand = new cy("About");
        likeCommand = new cy("Like us in FB ");
        exitCommand = new cy("Exit");
        
        mainScreen.e(aboutCommand);
        mainScreen.e(likeCommand);
        mainScreen.e(exitCommand);
        mainScreen.a(new MainScreenListener(this));
    }

    public void pauseMainApp() {
    }

    public void destroyMainApp(boolean unconditional) {
    }

    /**
     * Compares the event source by identity with each item field. Each check runs independently,
     * but the six items are distinct objects, so at most one section opens; an unknown source
     * opens nothing. Every match builds a fresh RssFeedLoader, so each opening fetches its feed
     * again.
     */
    public void actionPerformed(ac event) {
        RssFeedLoader rssFeedLoader;
        ap feedList;
        ay page;
        if (event.a() == glamourRideItem) {
            rssFeedLoader = new RssFeedLoader();
            page = new ay("Glamour Ride");
            feedList = new ap();
            page.a_12(feedList);
            rssFeedLoader.open("Glamour Ride", mainScreen, page, feedList, "http://pipes.yahoo.com/pipes/pipe.run?_id=2cdb6c3759e9743a829b63ed26eeacd3&_render=rss", true, midletInstance);
        }
        if (event.a() == inFocusItem) {
            rssFeedLoader = new RssFeedLoader();
            page = new ay("In Focus");
            feedList = new ap();
            page.a_12(feedList);
            rssFeedLoader.open("In Focus", mainScreen, page, feedList, "http://pipes.yahoo.com/pipes/pipe.run?_id=3437f1032ba70d1b2e4cf2f5c365c2d3&_render=rss", true, midletInstance);
        }
        if (event.a() == gossipsItem) {
            rssFeedLoader = new RssFeedLoader();
            page = new ay("Bollywood Gossips!!");
            feedList = new ap();
            page.a_12(feedList);
            rssFeedLoader.open("Bollywood Gossips!!", mainScreen, page, feedList, "http://pipes.yahoo.com/pipes/pipe.run?_id=454192ed05cc2ad95ba10ee94952149b&_render=rss", true, midletInstance);
        }
        if (event.a() == newsItem) {
            rssFeedLoader = new RssFeedLoader();
            page = new ay("Bollywood News");
            feedList = new ap();
            page.a_12(feedList);
            rssFeedLoader.open("Bollywood News", mainScreen, page, feedList, "http://pipes.yahoo.com/pipes/pipe.run?_id=82dc1dbb811db0572de6934532174957&_render=rss", true, midletInstance);
        }
        if (event.a() == popularItem) {
            rssFeedLoader = new RssFeedLoader();
            page = new ay("Popular Stories");
            feedList = new ap();
            page.a_12(feedList);
            rssFeedLoader.open("Popular Stories", mainScreen, page, feedList, "http://pipes.yahoo.com/pipes/pipe.run?_id=7ebafb8a758456841d19056252f6061d&_render=rss", true, midletInstance);
        }
         if (event.a() == magicItem) {
            rssFeedLoader = new RssFeedLoader();
            page = new ay("Magic of Bollywood");
            feedList = new ap();
            page.a_12(feedList);
            rssFeedLoader.open("Magic of Bollywood", mainScreen, page, feedList, "http://pipes.yahoo.com/pipes/pipe.run?_id=94dd8a7bfc7c63ad739b7e1e9174365b&_render=rss", true, midletInstance);
        }
    }
    public void pauseApp() {
       // Pause is forwarded only after the main app has been allowed to start.
       if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
    }

    public void destroyApp(boolean unconditional) {
         destroyMainApp(unconditional);
    }
    
   public void constructorMainApp() {
    }

   protected void startApp() {
        // Once the ad flow has let the app start, the UI is built only on the first call; resuming
        // later just returns.
        if (VservManager.startMainApp) {
            if (mainScreen == null) {
                startMainApp();
            }
            return;
        }
        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;
        /*
         * Vserv analytics parameters
         */
        configHashTable = new Hashtable();
        configHashTable.put("analyticsKey", "YOUR_ANALYTICS_KEY"); //Enter your Analytics Key Here.
        configHashTable.put("analyticsName", "Fentatec"); //Enter your Analytics Name Here
        // The agent records the start page view on its own thread, so this call returns without
        // waiting for it.
        VservAgent vservAgent = new VservAgent(this, configHashTable);
        vservAgent.showAtStart();
        /*
         * Vserv ad parameters
         */
        configHashTable = new Hashtable();
        configHashTable.put("fetchDataMessage", "Click to proceed"); //Enter your custom wait message your ad
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention"); //Enter your resource name and extension
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("showAds", "true");
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("adTitle", "Click in the centre"); //Enter your ad title or description here
        configHashTable.put("showAt", "both");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        // Uses a second table, separate from the analytics one, for the start ad call.
        VservManager vservManager = new VservManager(this, configHashTable);
        vservManager.showAtStart();
    }

}
