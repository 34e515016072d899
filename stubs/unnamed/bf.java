/* Stand-in for the bundled, obfuscated phone UI toolkit: a box layout (LCDUI stacks a form's items itself). */
package unnamed;

public class bf {

    public bf(int axis) {
    }
}
