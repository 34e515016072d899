/*
 * Drives the whole app end to end under a headless MicroEmulator. A temporary folder holds three
 * RSS feeds and a PNG, which FeedServer serves through the JVM's HTTP proxy setting. Standard
 * output is teed so that checks can wait for printed analytics and URL lines. Test methods run in
 * name order on one shared MIDlet, so each job starts on the screen the previous one left. Every
 * check polls through await until a title, an image or some printed text appears, and fails after
 * about ten seconds.
 */
package Fentatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import feeds.FeedServer;
import unnamed.ap;
import unnamed.ay;

/** The app's jobs, in the order a user meets them, on one MIDlet started as MicroEmulator starts it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BollywoodHungamaTest {

    /**
     * Everything printed on System.out is kept here under its own lock, because the app's threads
     * write it while the test thread polls it.
     */
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private static File folder;

    @BeforeClass
    public static void startApp() throws Exception {
        folder = Files.createTempDirectory("feeds").toFile();
        // The name is the _id query value of a category's feed URL, which FeedServer maps to
        // ID.rss. This feed has two items, and the first holds escaped HTML with an img tag.
        feed("82dc1dbb811db0572de6934532174957", "<rss><channel><title>News</title>"
                + "<item><title>First story</title><link>http://news.test/1</link>"
                + "<description>&lt;p&gt;First text&lt;img src=\"http://img.test/a.png\"&gt;&lt;/p&gt;</description></item>"
                + "<item><title>Second story</title><link>http://news.test/2</link><description>Second text</description></item>"
                + "</channel></rss>");
        // Has a channel but no items.
        feed("7ebafb8a758456841d19056252f6061d", "<rss><channel><title>No items</title></channel></rss>");
        // Cut off in the middle of a tag, so XML parsing fails.
        feed("454192ed05cc2ad95ba10ee94952149b", "<rss><channel><item><title>Broken</title></chan");
        // This is the image named in the first item's description; FeedServer serves it by the
        // last part of the path.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "a.png"));
        // JVM HTTP connections then go to FeedServer whatever host the URL names, so hosts such as
        // news.test and img.test need no DNS.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Port 0 lets the server take any free port, which is then read back for the proxy
        // setting.
        System.setProperty("http.proxyPort", "" + FeedServer.start(folder, 0).getAddress().getPort());
        final PrintStream console = System.out;
        // Each byte still reaches the console and is also kept in output for printed().
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                synchronized (output) {
                    output.write(b);
                }
            }
        }, true));
        // The system class loader lets the test see the same BollywoodHungama class, and with it
        // the static midletInstance.
        Headless.main(new String[] {"--appclassloader", "system", "Fentatec.BollywoodHungama"});
        await(new Callable() {
            public Object call() {
                return Boolean.valueOf(BollywoodHungama.midletInstance != null);
            }
        });
    }

    @Test
    public void job1StartReportsAnalyticsAndShowsScaledSplash() throws Exception {
        printed("page view Fentatec");
        // The splash form has an empty title.
        Form splash = (Form) shown("");
        ImageItem image = (ImageItem) splash.get(0);
        // The image fills the width and 82% of the height; for example, a height of 300 gives 300
        // - 54 = 246.
        assertEquals(splash.getWidth(), image.getImage().getWidth());
        assertEquals((int) (splash.getHeight() - splash.getHeight() * 0.18), image.getImage().getHeight());
    }

    @Test
    public void job2SplashOkShowsMenu() throws Exception {
        press("Ok");
        final Form menu = (Form) shown("Bollywood Hungama");
        // The commands may still be arriving when the menu appears, so the count is polled until
        // it reaches 9.
        await(new Callable() {
            public Object call() throws Exception {
                return Boolean.valueOf(commands(menu).size() == 9);
            }
        });
        assertEquals("News", ((StringItem) menu.get(0)).getText());
        assertEquals("Glamour Ride", ((StringItem) menu.get(5)).getText());
    }

    @Test
    public void job3CategoryListsTitlesAndBackReturnsToMenu() throws Exception {
        // press also finds buttons, because the screen stub adds each button as a command with the
        // same label.
        press("News");
        ChoiceGroup list = (ChoiceGroup) ((Form) shown("Bollywood News")).get(0);
        assertEquals(2, list.size());
        assertEquals("First story", list.getString(0));
        assertEquals("Second story", list.getString(1));
        press("Back");
        shown("Bollywood Hungama");
    }

    @Test
    public void job3FeedErrorsShowDialogs() throws Exception {
        press("Popular Stories");
        assertEquals("No items in RSS feed!", ((Alert) shown("Exception")).getString());
        menu();
        press("Gossips!!");
        assertEquals("Please check your internet connection and try again.", ((Alert) shown("Error")).getString());
        RssFeedLoader again = new RssFeedLoader();
        for (int i = 0; i < 2; i++) {
            menu();
            again.open("Popular Stories", ((BollywoodHungama) BollywoodHungama.midletInstance).mainScreen, new ay("Popular Stories"), new ap(),
                    "http://pipes.yahoo.com/pipes/pipe.run?_id=7ebafb8a758456841d19056252f6061d&_render=rss", true, BollywoodHungama.midletInstance);
            shown("Exception");
        }
    }

    @Test
    public void job4ItemShowsDetailsAndImageWhichCacheServesAgain() throws Exception {
        // The image fetch below then runs with a cookie and a history entry already stored for its
        // host.
        RecordStoreCache.setCookie("img.test", "seen", "1");
        RecordStoreCache.addHistory("img.test", "http://img.test/a.png");
        menu();
        press("News");
        Form list = (Form) shown("Bollywood News");
        press("Ok");
        // The details screen takes the item's title, and its HTML label keeps only the text
        // outside tags.
        Displayable details = shown("First story");
        assertEquals("First text", image(details).getLabel());
        press("Back");
        shown("Bollywood News");
        // Once FeedServer answers 404 for the file, the next view's image can come only from a
        // cached copy, such as the one LinkHandler saves after each fetch.
        assertTrue(new File(folder, "a.png").delete());
        press("Ok");
        // A new details screen is built on each open.
        assertNotSame(details, shown("First story"));
        image(current());
        press("Back");
        shown("Bollywood News");
        ChoiceGroup group = (ChoiceGroup) list.get(0);
        // setSelectedIndex notifies no listener, so the next line calls the form's item state
        // listener as a user's choice would, letting the list record index 1.
        group.setSelectedIndex(1, true);
        ((ItemStateListener) list).itemStateChanged(group);
        press("Ok");
        shown("Second story");
    }

    @Test
    public void job5ViewHandsTheLinkToThePhone() throws Exception {
        // This job relies on job 4 leaving the details of the second story shown.
        press("View");
        // This is the line the emulator prints when a URL is handed to the phone.
        printed("the device handle the following URL: http://news.test/2");
    }

    @Test
    public void job6AboutNamesTheMakerAndReturnsToMenu() throws Exception {
        menu();
        press("About");
        // The about text is an at label, which stores its text as the ImageItem's label.
        assertTrue(((ImageItem) ((Form) shown("About")).get(0)).getLabel().indexOf("Fentatec") != -1);
        press("Back");
        shown("Bollywood Hungama");
    }

    @Test
    public void job7LikeHandsTheFacebookPageToThePhone() throws Exception {
        // The label keeps its trailing space.
        press("Like us in FB ");
        printed("the device handle the following URL: http://www.facebook.com/Fentatec");
    }

    @Test
    public void job8ExitReportsCloseAndEndsTheMidlet() throws Exception {
        press("Exit");
        // The MIDlet has ended once MicroEmulator no longer holds a context for it.
        printed("page view /Close");
        await(new Callable() {
            public Object call() {
                return Boolean.valueOf(MIDletBridge.getMIDletContext(BollywoodHungama.midletInstance) == null);
            }
        });
    }

    /** Back to the menu from wherever a job left the app. */
    private static void menu() throws Exception {
        ((BollywoodHungama) BollywoodHungama.midletInstance).mainScreen.z();
        shown("Bollywood Hungama");
    }

    private static void feed(String id, String rss) throws Exception {
        Files.write(new File(folder, id + ".rss").toPath(), rss.getBytes("UTF-8"));
    }

    private static void await(Callable condition) throws Exception {
        // 200 tries spaced 50 ms apart give about ten seconds before the test fails.
        for (int i = 0; i < 200; i++) {
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    private static Displayable current() {
        return Display.getDisplay(BollywoodHungama.midletInstance).getCurrent();
    }

    private static Displayable shown(final String title) throws Exception {
        await(new Callable() {
            public Object call() {
                // A screen that is null or has another title just keeps the wait going.
                return Boolean.valueOf(current() != null && title.equals(current().getTitle()));
            }
        });
        return current();
    }

    /** The HTML component of a details screen, once its image is there. */
    private static ImageItem image(Displayable details) throws Exception {
        // Item 0 of the details form is the HTML component; its image loads on a separate thread,
        // so the method waits for it.
        final ImageItem html = (ImageItem) ((Form) details).get(0);
        await(new Callable() {
            public Object call() {
                return Boolean.valueOf(html.getImage() != null);
            }
        });
        return html;
    }

    private static void printed(final String text) throws Exception {
        await(new Callable() {
            public Object call() {
                synchronized (output) {
                    // The search covers everything printed since start-up, so text printed in an
                    // earlier job also matches.
                    return Boolean.valueOf(output.toString().indexOf(text) != -1);
                }
            }
        });
    }

    private static Vector commands(Displayable screen) throws Exception {
        // The commands are read reflectively through Displayable's non-public getCommands.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        return (Vector) commands.invoke(screen);
    }

    /** Presses the command of the current screen as the phone's soft keys do. */
    private static void press(String label) throws Exception {
        Displayable screen = current();
        Vector commands = commands(screen);
        // The first command with exactly this label is used; if none matches, the test fails and
        // names the screen.
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                // Passes the command through MicroEmulator's display access, the same way a soft
                // key press arrives.
                MIDletBridge.getMIDletAccess(BollywoodHungama.midletInstance).getDisplayAccess().commandAction(command, screen);
                return;
            }
        }
        fail("no command " + label + " on " + screen.getTitle());
    }
}
