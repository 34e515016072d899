/* Stand-in for the bundled, obfuscated phone UI toolkit: the HTML component's handler. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface av {

    /** The resource that the HTML names by url, such as an image. */
    InputStream a(String url) throws IOException;
}
