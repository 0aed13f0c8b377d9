/*
 * Mutable holder for one chapter's display name, link and date text.
 */
package unnamed;

public final class ChapterItem {
    public String name;
    public String url;
    public String date;
}
