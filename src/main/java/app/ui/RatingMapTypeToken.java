package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import model.Song;

/**
 * The subclass fixes the rating-to-songs map type in its generic superclass, which survives erasure.
 */
class RatingMapTypeToken extends com.google.gson.reflect.TypeToken<ConcurrentSkipListMap<Integer, List<Song>>> {
}
