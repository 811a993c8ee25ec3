/*
 * Gives Gson the generic type of a sorted map from strings to song lists.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

import model.Song;

class TrackMapTypeToken extends com.google.gson.reflect.TypeToken<ConcurrentSkipListMap<String,
        ArrayList<Song>>> {
}
