/*
 * One stored favourite, as Gson writes and reads it: title and url.
 */
package unnamed;

public final class FavoriteItem {
    public String title;
    public String url;
}
