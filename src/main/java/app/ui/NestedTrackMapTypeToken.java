/*
 * Gives Gson the full generic type of a sorted map of sorted song-list maps.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

import model.Song;

class NestedTrackMapTypeToken extends com.google.gson.reflect.TypeToken<ConcurrentSkipListMap<String,
        ConcurrentSkipListMap<String, ArrayList<Song>>>> {
}
