package my.app.mixoomy;

import a8.a_2;

import media.Song;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Empty subclass fixing a_2's type argument to ConcurrentSkipListMap<String, ArrayList<Song>>.
 */
class GenreSongsMapType extends a_2<ConcurrentSkipListMap<String, ArrayList<Song>>> {
}
