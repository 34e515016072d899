/* Stand-in for the bundled, obfuscated phone UI toolkit: the XML parser's exception. */
package unnamed;

public class cl extends Exception {

    cl(String message) {
        super(message);
    }
}
