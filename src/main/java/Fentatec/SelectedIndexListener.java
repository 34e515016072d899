/*
 * Keeps the owning RssFeedLoader's selectedIndex equal to the newest index the list reports.
 */
package Fentatec;

import unnamed.cq;

final class SelectedIndexListener
implements cq {

    private final RssFeedLoader owner;

    SelectedIndexListener(RssFeedLoader peer) {
        owner = peer;
    }

    public final void a_(int oldIndex, int newIndex) {
        owner.selectedIndex = newIndex;
    }
}
