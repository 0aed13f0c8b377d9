/*
 * Mutable holder for one article's thumbnail, title, description and genre text.
 */
package unnamed;

public final class ArticleDetail {
    public String thumbnailUrl;
    public String title;
    public String description;
    public String genres;
}
