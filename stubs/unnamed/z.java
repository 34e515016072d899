/* Stand-in for the bundled, obfuscated phone UI toolkit: the UI manager. */
package unnamed;

import java.util.Hashtable;

public class z {

    private static z manager;

    public static z a() {
        if (manager == null) {
            manager = new z();
        }
        return manager;
    }

    public void a(Hashtable themeProperties) {
        // LCDUI draws with the phone's own look: a theme has no effect
    }
}
