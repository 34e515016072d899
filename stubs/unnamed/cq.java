/* Stand-in for the bundled, obfuscated phone UI toolkit: a list's selection listener. */
package unnamed;

public interface cq {

    void a_(int oldIndex, int newIndex);
}
