/*
 * Keeps the favourites as one JSON array of FavoriteItem objects. Each add or remove loads the
 * whole array through the store, changes it in memory, and writes it all back. init must run
 * before any other call, because load and save use the static store that init sets.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds and removes favourites in the array that FavoritesStore reads.
 */
public final class FavoriteManager {
    private static final Gson gson = new Gson();
    private static FavoritesStore store;

    public static void init(Context context) {
        store = new FavoritesStore(context);
    }

    /** Adds {title, url} unless that url is stored already. */
    public static void addFavorite(Context context, String title, String url) {
        ArrayList<FavoriteItem> items = load();
        for (FavoriteItem item : items) {
            // Duplicates are matched by url alone, so a second add with a new title keeps the
            // first title.
            if (item.url.equals(url)) {
                return;
            }
        }
        FavoriteItem item = new FavoriteItem();
        item.title = title;
        item.url = url;
        items.add(item);
        save(items);
    }

    public static void removeFavorite(Context context, String url) {
        ArrayList<FavoriteItem> items = load();
        // Removes every entry with that url. An unknown url leaves the list as it was, but the
        // list is still written back.
        for (Iterator<FavoriteItem> it = items.iterator(); it.hasNext(); ) {
            if (it.next().url.equals(url)) {
                it.remove();
            }
        }
        save(items);
    }

    private static ArrayList<FavoriteItem> load() {
        String json = store.getFavoritesJson();
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<FavoriteItem>>() {
        }.getType());
    }

    /** Stores the list, or nothing once it is empty. */
    private static void save(ArrayList<FavoriteItem> items) {
        String json = items.isEmpty() ? null : gson.toJson(items);
        // commit writes before it returns, so a load right afterwards sees the new array. Putting
        // null removes the key.
        store.prefs.edit().putString(FavoritesStore.KEY_FAVORITES, json).commit();
    }
}
