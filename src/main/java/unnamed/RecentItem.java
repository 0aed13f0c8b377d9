/*
 * One row of the recent table: a title and its url.
 */
package unnamed;

public final class RecentItem {
    public String title;
    public String url;
}
