/* Stand-in for the bundled, obfuscated phone UI toolkit: a command. */
package unnamed;

import javax.microedition.lcdui.Command;

public class cy extends Command {

    public cy(String label) {
        super(label, Command.SCREEN, 1);
    }
}
