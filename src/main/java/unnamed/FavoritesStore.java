package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored favourites: a JSON array of FavoriteItem objects in their own preferences file.
 */
public final class FavoritesStore {
    static final String KEY_FAVORITES = "favorites";
    final SharedPreferences prefs;

    public FavoritesStore(Context context) {
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    /** The stored array, or null when none is stored. */
    public String getFavoritesJson() {
        return prefs.getString(KEY_FAVORITES, null);
    }
}
