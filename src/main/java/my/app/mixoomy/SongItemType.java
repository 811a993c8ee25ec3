package my.app.mixoomy;

import a8.a_2;

import media.Song;

/**
 * Empty subclass fixing a_2's type argument to Song.
 */
class SongItemType extends a_2<Song> {
}
