/* Stand-in for the bundled, obfuscated phone UI toolkit: a list's cell renderer. */
package unnamed;

public interface au {

    /** The row that the list shows for an added item. */
    String a(Object item);
}
