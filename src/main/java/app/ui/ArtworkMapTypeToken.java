package app.ui;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The subclass fixes the artist-to-album-artwork map type in its generic superclass, which survives erasure.
 */
class ArtworkMapTypeToken extends com.google.gson.reflect.TypeToken<ConcurrentSkipListMap<String, ConcurrentSkipListMap<String, String>>> {
}
