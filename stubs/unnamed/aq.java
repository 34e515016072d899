/* Stand-in for the bundled, obfuscated phone UI toolkit: the transition factory. */
package unnamed;

public class aq {

    public static cr a(int direction, boolean forward, int duration) {
        return new cr();
    }
}
