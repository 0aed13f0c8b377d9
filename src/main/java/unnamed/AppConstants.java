package unnamed;

/**
 * The site's addresses and selectors, preference names and keys, ad ids and app modes.
 */
public final class AppConstants {
    /** The site; the system property site.url points it elsewhere. */
    public static final String baseUrl = System.getProperty("site.url", "http://127.0.0.1:8080");
    public static final String pagePath = "/latest/";
    public static final String listPath = "/manga-list";
    public static final String mangaName = "";
    /** Class of one title's element in the list pages. */
    public static final String itemSelector = "manga-item";
    /** "1" reads the list path in both tabs instead of the newest pages. */
    public static String sourceMode = "0";
    /** "1" takes at most six pages of a chapter. */
    public static String APP_MODE = "0";
    /** The reader spoils the page URLs past 60 visits unless this is "a". */
    public static final String ACCESS_CODE = "trial";

    /** Reader preferences: visit and click counts, last chapters by comic name. */
    public static final String READER_PREFS_NAME = "reader_prefs";
    /** Detail preferences: last chapters opened in the external reader, and the reading option. */
    public static final String DETAIL_PREFS_NAME = "detail_prefs";
    public static final String KEY_VISIT_COUNT = "KEY_VISIT_COUNT";
    public static final String KEY_CLICK_COUNT = "KEY_CLICK_COUNT";
    public static final String DIRECT_CLICK_COUNT_KEY = "KEY_DIRECT_CLICK_COUNT";
    public static final String KEY_OPTION = "KEY_OPTION";

    /** The chapter URL extra, for the reader and the external reader app. */
    public static final String EXTRA_CHAPTER_URL = "KEY_SEND_URL";
    /** The external reader app. */
    public static final String TARGET_PACKAGE = "comm.manga.viewer";

    public static final String BANNER_AD_UNIT_ID = "banner-reader";
    public static final String INTERSTITIAL_AD_UNIT_ID = "interstitial-reader";
    /** Every this many reader visits past 30 is an ad round. */
    public static final String CLICKS_PER_AD = "5";
}
