package my.app.mixoomy;

import com.google.gson.reflect.TypeToken;

import model.Song;

/**
 * Empty subclass fixing TypeToken's type argument to Song.
 */
class SongItemType extends TypeToken<Song> {
}
