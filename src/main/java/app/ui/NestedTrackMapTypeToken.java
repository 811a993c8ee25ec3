package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

import h9.Song;

/**
 * The subclass fixes the nested map type in its generic superclass, which survives erasure.
 */
class NestedTrackMapTypeToken extends a8.a_2<ConcurrentSkipListMap<String,
        ConcurrentSkipListMap<String, ArrayList<Song>>>> {
}
