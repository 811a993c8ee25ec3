package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

import h9.Song;

/**
 * The subclass fixes the map-of-lists type in its generic superclass, which survives erasure.
 */
class TrackMapTypeToken extends a8.a_2<ConcurrentSkipListMap<String,
        ArrayList<Song>>> {
}
