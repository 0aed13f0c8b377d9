/*
 * Mutable holder for one listed article's title, image, link, description and type.
 */
package unnamed;

public final class Article {
    public String title;
    public String imageUrl;
    public String url;
    public String description;
    public String type;
}
