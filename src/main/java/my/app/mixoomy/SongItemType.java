package my.app.mixoomy;

import com.google.gson.reflect.TypeToken;

import model.Song;

/**
 * Empty subclass fixing a_2's type argument to Song.
 */
class SongItemType extends TypeToken<Song> {
}
