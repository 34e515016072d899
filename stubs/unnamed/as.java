/* Stand-in for the bundled, obfuscated phone UI toolkit: a resource file from the jar.
 * Its plain form: a line with no '=' starts a theme by its name, each "key=value" line under it is a property. */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class as {

    private final Vector names = new Vector();
    private final Hashtable themes = new Hashtable();

    public static as a(String name) throws IOException {
        InputStream in = as.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("No resource " + name);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            bytes.write(b);
        }
        in.close();
        as resources = new as();
        Hashtable theme = null;
        String text = new String(bytes.toByteArray(), "UTF-8");
        for (int start = 0, end; start < text.length(); start = end + 1) {
            end = text.indexOf('\n', start);
            if (end == -1) {
                end = text.length();
            }
            String line = text.substring(start, end).trim();
            int equals = line.indexOf('=');
            if (equals != -1) {
                theme.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            } else if (line.length() > 0) {
                theme = new Hashtable();
                resources.names.addElement(line);
                resources.themes.put(line, theme);
            }
        }
        return resources;
    }

    public String[] a_2() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public Hashtable a_4(String name) {
        return (Hashtable) themes.get(name);
    }
}
