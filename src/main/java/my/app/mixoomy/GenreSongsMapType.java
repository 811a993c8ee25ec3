package my.app.mixoomy;

import com.google.gson.reflect.TypeToken;

import model.Song;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Empty subclass fixing TypeToken's type argument to ConcurrentSkipListMap<String, ArrayList<Song>>.
 */
class GenreSongsMapType extends TypeToken<ConcurrentSkipListMap<String, ArrayList<Song>>> {
}
