/*
 * Gives Gson the generic type ArrayList of Song for parsing.
 */
package app.ui;

import java.util.ArrayList;

import model.Song;

class TrackListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Song>> {
}
