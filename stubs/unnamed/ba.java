/* Stand-in for the bundled, obfuscated phone UI toolkit: a modal dialog, shown as an LCDUI alert over the current screen. */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ba {

    public static void a(String title, String text, String ok, String cancel) {
        final Displayable screen = y.display.getCurrent();
        Alert alert = new Alert(title, text, null, AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(new Command(ok, Command.OK, 1));
        if (cancel != null) {
            alert.addCommand(new Command(cancel, Command.CANCEL, 1));
        }
        alert.setCommandListener(new CommandListener() {
            public void commandAction(Command command, Displayable dialog) {
                y.display.setCurrent(screen);
            }
        });
        y.display.setCurrent(alert);
    }
}
