/*
 * Three fixed arrays of 30 strings each, plus an int count.
 */
package Fentatec;

final class FeedItems {

    String[] titles = new String[30];
    String[] descriptions = new String[30];
    String[] links = new String[30];
    int count;
}
