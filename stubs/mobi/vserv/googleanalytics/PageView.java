/* Stand-in for the analytics client: a page view. */
package mobi.vserv.googleanalytics;

public class PageView {

    final String page;

    public PageView(String page) {
        this.page = page;
    }
}
