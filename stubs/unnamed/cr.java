/* Stand-in for the bundled, obfuscated phone UI toolkit: a screen transition (LCDUI has none). */
package unnamed;

public class cr {
}
