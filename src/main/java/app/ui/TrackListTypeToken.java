package app.ui;

import java.util.ArrayList;

import h9.Song;

/**
 * The subclass fixes ArrayList<Song> in its generic superclass, which survives erasure.
 */
class TrackListTypeToken extends a8.a_2<ArrayList<Song>> {
}
