package unnamed;

import org.jsoup.Jsoup;

public final class HtmlText {
    /** The text without markup, entities decoded. */
    public static String clean(String html) {
        return Jsoup.parse(html).text();
    }
}
