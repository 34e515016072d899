/* Stand-in for the bundled, obfuscated phone UI toolkit: an action listener. */
package unnamed;

public interface al {

    void actionPerformed(ac event);
}
