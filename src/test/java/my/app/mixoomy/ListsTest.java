/*
 * Robolectric tests that build a small tagged library, launch the main activity and drive it by
 * taps: tabs, grid rows, sort popups, playlist dialogs, rating bar, favourite and disable buttons,
 * and the fast-scroll track. Setup writes three tagged tone files into a fresh temporary folder,
 * serves and scans them, and turns album-cover rotation off. Each test then reads what the user
 * would see, the first text of each list row, together with the service's playlist, rating and
 * discarded-song collections. Every action helper idles the host after it, so assertions see the
 * updated screens. Saved strings are read only after onTaskRemoved, the call that writes them.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import model.Song;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Library lists, sorting, playlists, ratings, favourites and disabled songs, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * The main activity of the current test, set once in setup; tests reach pages and header icons
     * through it.
     */
    private MainActivityMusic activity;
    /**
     * The MainApp.player instance captured after the scan; its lists, dictionaries and preferences
     * are what the tests assert.
     */
    private MusicPlayerService svc;
    /**
     * A new temporary folder per test, so a scan only sees the files that test wrote.
     */
    private File dir;

    @Before
    public void library() throws Exception {
        // Clears every static MainApp reference so this launch creates a new service instead of
        // finding the previous test's.
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
        dir = Files.createTempDirectory("music").toFile();
        // Each row is title, artist, album, track, genre: Alpha and Bravo share artist Ann and
        // album First, with Bravo as track 1, so track order within First is Bravo then Alpha.
        String[][] songs = {{"Alpha", "Ann", "First", "2", "Jazz"}, {"Bravo", "Ann", "First", "1", "Rock"}, {"Charlie", "Bob", "Second", "3", "Jazz"}};
        for (int i = 0; i < songs.length; i++) tagged(songs[i][0], songs[i][1], songs[i][2], songs[i][3], songs[i][4]);
        AppHost.MediaStoreProvider.serve(dir);
        // Launches only after the files are tagged and served, so the first scan already finds all
        // three.
        activity = AppHost.launch().get();
        AppHost.scan(activity);
        svc = MainApp.player;
        // Past the app's guard against quick repeated taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Cover rotation off: its endless animation runs the host's clock on, and a one-second song would end
        click(svc.rotateAlbumImageView);
    }

    private void tagged(String title, String artist, String album, String track, String genre) throws Exception {
        // Each tone's pitch comes from its title length: Alpha gives 440 + 5 × 50 = 690, Charlie
        // 440 + 7 × 50 = 790.
        AudioFile audio = AudioFileIO.read(AppHost.writeTone(dir, title, 440 + title.length() * 50));
        // Returns the file's tag, creating the format's default tag when there is none.
        Tag tag = audio.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ARTIST, artist);
        tag.setField(FieldKey.ALBUM, album);
        tag.setField(FieldKey.TRACK, track);
        tag.setField(FieldKey.GENRE, genre);
        // Writes the tags into the file; this must happen before a scan reads it.
        audio.commit();
    }

    private void tab(TextView label) {
        ((View) label.getParent()).performClick();
        // The click goes to the label's parent, not to the label itself.
        AppHost.idle();
    }

    private static void click(View view) {
        view.performClick();
        AppHost.idle();
    }

    private static void ok() {
        // Presses the positive button of the most recently shown dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void choose(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item found by id, as if the user picked it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        AppHost.idle();
    }

    // The first text of each row, as the user reads the list
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows off screen would be missing; three-song lists
        // fit whole.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(firstText(list.getChildAt(i)));
        return texts;
    }

    private static String firstText(View view) {
        // Returns the first TextView's text in depth-first layout order, even when it is empty.
        if (view instanceof TextView text) return text.getText().toString();
        // The instanceof check is repeated on every pass to bind group; a view that is neither a
        // TextView nor a ViewGroup leaves the loop at once.
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            String text = firstText(group.getChildAt(i));
            if (text != null) return text;
        }
        // Null only when the subtree holds no TextView at all.
        return null;
    }

    private static List<String> titles(List<Song> songs) {
        List<String> texts = new ArrayList<>();
        for (Song song : songs) texts.add(song.title);
        return texts;
    }

    private String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    // A row's "add to playlist" dialog: pick a spinner entry, type a name, OK
    private void addToPlaylist(int row, int entry, String name) {
        // Opens the playlist dialog from one row's add button.
        click(svc.songsRecyclerView.getChildAt(row).findViewById(R.id.PlaylistAddButton));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.Playlist)).setSelection(entry);
        ((EditText) dialog.findViewById(R.id.NewPlaylistName)).setText(name);
        // Entry 1 with a name creates a new playlist; once Mix exists, it is reached as entry 2
        // with no name.
        ok();
    }

    @Test
    public void tabLabelsShowTheirPages() {
        TextView[] labels = {activity.allSongsText, activity.artistText, activity.albumText, activity.genreText, activity.ratingText, activity.playlistText};
        // Visits the pages last to first so every click moves away from the page currently shown.
        for (int page = labels.length - 1; page >= 0; page--) {
            tab(labels[page]);
            assertEquals(page, activity.viewPagerList.getCurrentItem());
            // The pager's children are checked in page order: only the chosen page is visible.
            for (int other = 0; other < labels.length; other++)
                assertEquals(other == page, activity.viewPagerList.getChildAt(other).getVisibility() == View.VISIBLE);
        }
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), rows(svc.songsRecyclerView));
    }

    @Test
    public void artistShowsAlbumsAlbumShowsSongsBackReturns() {
        tab(activity.artistText);
        RecyclerView grid = svc.artistsPageRecyclerView;
        assertEquals(List.of("Ann", "Bob"), rows(grid));
        // Opening Ann swaps the grid to her albums, led by an All songs row.
        click(grid.getChildAt(0));
        assertEquals("Ann", activity.artistsText.getText().toString());
        assertEquals(List.of("All songs", "First"), rows(grid));
        // Opening album First hides the grid and shows its songs in the sibling MusicSelection
        // list.
        click(grid.getChildAt(1));
        RecyclerView songs = ((View) grid.getParent()).findViewById(R.id.MusicSelection);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(List.of("Alpha", "Bravo"), rows(songs));

        // The header icon steps back one level per click: first back to Ann's albums, then to
        // every artist under AllArtists.
        click(activity.artistsIcon);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(List.of("All songs", "First"), rows(grid));
        click(activity.artistsIcon);
        assertEquals(activity.getString(R.string.AllArtists), activity.artistsText.getText().toString());
        assertEquals(List.of("Ann", "Bob"), rows(grid));
    }

    @Test
    public void genresTabListsTheTaggedGenres() {
        // Playing Bravo shows its genre tag on the player.
        click(svc.songsRecyclerView.getChildAt(1));
        assertEquals("Rock", svc.genreTextView.getText().toString());
        tab(activity.genreText);
        RecyclerView grid = svc.genresRecyclerView;
        // Genres are listed alphabetically, one row per distinct tag.
        assertEquals(List.of("Jazz", "Rock"), rows(grid));
        click(grid.getChildAt(1));
        assertEquals(List.of("Bravo"), rows(((View) grid.getParent()).findViewById(R.id.MusicSelection)));
    }

    // Opens the first row of a page's grid, chooses an order in its sort popup, and reads the songs shown
    private List<String> sortRow(TextView label, RecyclerView grid, ImageView sort, int itemId) {
        tab(label);
        // Row 0 is the first entry of that page's grid, opened before its sort icon is used.
        click(grid.getChildAt(0));
        click(sort);
        choose(itemId);
        return rows(((View) grid.getParent()).findViewById(R.id.MusicSelection));
    }

    @Test
    public void sortPopupsReorderListsAndSaveTheOrder() {
        click(activity.songsSortImage);
        choose(R.id.SongDesc);
        // Descending title order reverses the list.
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), rows(svc.songsRecyclerView));
        assertEquals(activity.getString(R.string.SortAlphDesc), toast());
        // First album by track: Bravo (1) then Alpha (2).
        assertEquals(List.of("Bravo", "Alpha"), sortRow(activity.albumText, svc.albumsRecyclerView, activity.albumsActionIcon, R.id.TrackAsc));
        // Jazz, the first genre, by track descending: Charlie (3) then Alpha (2).
        assertEquals(List.of("Charlie", "Alpha"), sortRow(activity.genreText, svc.genresRecyclerView, activity.genresActionIcon, R.id.TrackDesc));
        // Every song is still unrated, so the first rating row holds all three, ordered by track:
        // 1, 2, 3.
        assertEquals(List.of("Bravo", "Alpha", "Charlie"), sortRow(activity.ratingText, svc.ratingsPageRecyclerView, activity.ratingsActionIcon, R.id.TrackAsc));
        String saved = svc.appPreferences.getString("ListOrder", "");
        // One saved key/value pair for each sort made above.
        for (String order : new String[]{"\"0\":1", "\"20\":2", "\"30\":3", "\"40\":2"}) assertTrue(saved, saved.contains(order));
    }

    @Test
    public void createPlaylistFromThePlusRefusesBadInputAndSaves() {
        tab(activity.playlistText);
        click(activity.playlistsActionIcon);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.NewPlaylistName);
        ExpandableListView albums = dialog.findViewById(R.id.PlaylistExpandableSelection);
        name.setText("Road-Trip");
        // The field rejects the hyphenated name outright and is left empty, not merely stripped of
        // the hyphen.
        assertEquals("", name.getText().toString());
        ok();
        // Checks run in order: an empty name is refused first.
        assertEquals(activity.getString(R.string.PlaylistEmptyError), toast());
        name.setText("Road Trip");
        ok();
        // Then a playlist with no song ticked is refused.
        assertEquals(activity.getString(R.string.SelectOneSong), toast());
        // Ticking the first album group selects all its songs: Alpha and Bravo.
        click(albums.getChildAt(0).findViewById(R.id.SongIsSelected));
        name.setText("Favorites");
        ok();
        // Favorites is refused as a name, and the dialog stays open for another try.
        assertEquals(activity.getString(R.string.InvalidPlaylistName), toast());
        assertTrue(dialog.isShowing());

        name.setText("Road Trip");
        ok();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("Alpha", "Bravo"), titles(svc.playlistDictionary.get("Road Trip")));
        assertTrue(rows(svc.playlistsPageRecyclerView).contains("Road Trip"));
        // onTaskRemoved writes the playlists to preferences, so only now can they be read back.
        svc.onTaskRemoved(new Intent());
        assertTrue(svc.appPreferences.getString("PlaylistDictionary", "").contains("Road Trip"));
    }

    @Test
    public void addRowSongToNewAndExistingPlaylist() {
        // Charlie, from row 2, starts the new playlist Mix.
        addToPlaylist(2, 1, "Mix");
        assertEquals(activity.getString(R.string.SongAddedToNewPlaylist), toast());
        addToPlaylist(0, 2, "");
        assertEquals(activity.getString(R.string.SongAddedToExistingPlaylist), toast());
        // Added songs follow the order of adding: Charlie after Alpha.
        assertEquals(List.of("Alpha", "Charlie"), titles(svc.playlistDictionary.get("Mix")));
        addToPlaylist(0, 2, "");
        assertEquals(activity.getString(R.string.SongExistsInPlaylist), toast());
        // A repeat add is refused and leaves the size at 2.
        assertEquals(2, svc.playlistDictionary.get("Mix").size());
    }

    @Test
    public void ratingBarMovesTheCurrentSongToItsBucketAndSaves() {
        click(svc.songsRecyclerView.getChildAt(0));
        RatingBar bar = svc.ratingBar;
        // Touches the bar at 0.7 of its width; the rounded rating, whatever it comes to, must be
        // at least one star.
        AppHost.touch(bar, 0.7f);
        int stars = Math.round(bar.getRating());
        assertTrue(stars > 0);
        assertEquals(List.of("Alpha"), titles(svc.ratingDictionary.get(stars)));
        // Alpha leaves bucket 0 for its new rating, while the others stay unrated.
        assertEquals(List.of("Bravo", "Charlie"), titles(svc.ratingDictionary.get(0)));
        tab(activity.ratingText);
        // Rating rows are indexed by star count, so row stars shows one song.
        assertEquals("1 " + activity.getString(R.string.Songs), ((TextView) svc.ratingsPageRecyclerView.getChildAt(stars).findViewById(R.id.SongGenreRatingPlaylistNumber)).getText().toString());
        svc.onTaskRemoved(new Intent());
        // Ratings are saved keyed by file name, mapping Alpha.wav to its stars.
        assertTrue(svc.appPreferences.getString("RatingList", "").contains("Alpha.wav\":" + stars));
    }

    @Test
    public void favouriteRowTogglesTheCurrentSongInFavorites() {
        click(svc.songsRecyclerView.getChildAt(1));
        // The list is fetched once and checked after each toggle, so the service changes this same
        // list in place.
        List<Song> favorites = svc.playlistDictionary.get(activity.getString(R.string.FavoritesOrdered));
        click(svc.favoriteButtonLayout);
        assertTrue(svc.favoriteCheckBox.isChecked());
        assertEquals(List.of("Bravo"), titles(favorites));
        click(svc.favoriteButtonLayout);
        assertFalse(svc.favoriteCheckBox.isChecked());
        assertTrue(favorites.isEmpty());
    }

    @Test
    public void disabledSongIsSkippedByNextAndAlbumsToggle() {
        // Row 1's delete button disables Bravo behind a DisableSong confirm dialog.
        click(svc.songsRecyclerView.getChildAt(1).findViewById(R.id.DeleteButton));
        assertEquals(activity.getString(R.string.DisableSong), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.DialogTitleTextView)).getText().toString());
        ok();
        String bravo = svc.allSongsList.get(1).path;
        assertEquals(List.of(bravo), svc.discardedSongsList);

        click(svc.songsRecyclerView.getChildAt(0));
        assertEquals("Alpha", svc.currentSong.title);
        // Moves the clock 1.5 s on so the next tap gets past the tap guard.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        click(svc.nextFab);
        // Next skips the disabled Bravo and goes from Alpha straight to Charlie.
        assertEquals("Charlie", svc.currentSong.title);

        tab(activity.albumText);
        // Long-pressing album Second (row 1) toggles its song: the first press disables Charlie,
        // the second enables it again.
        AppHost.longPress(svc.albumsRecyclerView.getChildAt(1));
        ok();
        assertEquals(List.of(bravo, svc.allSongsList.get(2).path), svc.discardedSongsList);
        AppHost.longPress(svc.albumsRecyclerView.getChildAt(1));
        ok();
        assertEquals(List.of(bravo), svc.discardedSongsList);
        // The long press opened no album behind its dialog
        assertEquals(View.VISIBLE, svc.albumsRecyclerView.getVisibility());

        tab(activity.artistText);
        // Long-pressing artist Bob disables his songs too.
        AppHost.longPress(svc.artistsPageRecyclerView.getChildAt(1));
        ok();
        assertEquals(List.of(bravo, svc.allSongsList.get(2).path), svc.discardedSongsList);
        // Disabled songs stay listed: Bob keeps his row.
        assertEquals(List.of("Ann", "Bob"), rows(svc.artistsPageRecyclerView));
        svc.onTaskRemoved(new Intent());
        // Disabled songs are saved by path, so the file name shows up in the saved string.
        assertTrue(svc.appPreferences.getString("DiscardedSongsList", "").contains("Bravo.wav"));
    }

    @Test
    public void openPlaylistRedrawsAfterASortAndAnEdit() {
        // Mix gets Alpha first, then Charlie added through entry 2.
        addToPlaylist(0, 1, "Mix");
        addToPlaylist(2, 2, "");
        tab(activity.playlistText);
        // Row 2 is Mix, after the built-in Most played and Favorites.
        click(svc.playlistsPageRecyclerView.getChildAt(2));
        RecyclerView open = svc.playlistSongsRecyclerView;
        assertEquals(List.of("Alpha", "Charlie"), rows(open));
        click(activity.playlistsActionIcon);
        choose(R.id.SongDesc);
        assertEquals(List.of("Charlie", "Alpha"), rows(open));
        // Edit list: tick the whole first album, OK; the list keeps its order
        click(activity.playlistsActionIcon);
        // Edit list reopens the song selection for this playlist.
        choose(R.id.EditList);
        click(((ExpandableListView) ShadowDialog.getLatestDialog().findViewById(R.id.PlaylistExpandableSelection)).getChildAt(0).findViewById(R.id.SongIsSelected));
        ok();
        // Bravo is added and the list stays sorted descending: Charlie, Bravo, Alpha.
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), rows(open));
    }

    @Test
    public void longPressRemovesAPlaylist() {
        addToPlaylist(0, 1, "Mix");
        tab(activity.playlistText);
        assertEquals(List.of("Most played", "Favorites", "Mix"), rows(svc.playlistsPageRecyclerView));
        // Row 2 is Mix.
        AppHost.longPress(svc.playlistsPageRecyclerView.getChildAt(2));
        ok();
        assertEquals(activity.getString(R.string.PlaylistRemoved), toast());
        assertFalse(svc.playlistDictionary.containsKey("Mix"));
        assertEquals(List.of("Most played", "Favorites"), rows(svc.playlistsPageRecyclerView));
        // The playlists grid stays on screen after removal; no playlist was opened.
        assertEquals(View.VISIBLE, svc.playlistsPageRecyclerView.getVisibility());
    }

    @Test
    public void playlistSelectionKeepsTheSongsOfLaterAlbumsApart() throws Exception {
        // Albums A00 to A09 come before First and Second; A01 holds 11 songs, so its song 10 and
        // Second's song 0 (album 11) are two songs whose album and song numbers read alike
        for (int album = 0; album < 10; album++)
            for (int song = 0; song < (album == 1 ? 11 : 1); song++) tagged("S" + album + "-" + song, "Dee", "A0" + album, "1", "Pop");
        // Rescans so the added files join the library before the dialog is built.
        AppHost.scan(activity);
        tab(activity.playlistText);
        click(activity.playlistsActionIcon);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ExpandableListView albums = dialog.findViewById(R.id.PlaylistExpandableSelection);
        ExpandableListAdapter lists = albums.getExpandableListAdapter();
        // Group views are built straight from the adapter; ticking group 1 selects A01's 11 songs.
        click(lists.getGroupView(1, false, null, albums).findViewById(R.id.SongIsSelected));
        // Group 11 is Second, after A00 to A09 and First; its song 0 stays unticked after group
        // 1's song 10 was ticked.
        assertFalse(((CheckBox) lists.getChildView(11, 0, false, null, albums).findViewById(R.id.SongIsSelected)).isChecked());
        click(lists.getGroupView(11, false, null, albums).findViewById(R.id.SongIsSelected));
        ((EditText) dialog.findViewById(R.id.NewPlaylistName)).setText("Mix");
        ok();
        // 11 songs from A01 plus Charlie from Second makes 12.
        assertEquals(12, svc.playlistDictionary.get("Mix").size());

        // Edit list, OK unchanged: the playlist keeps every song
        click(svc.playlistsPageRecyclerView.getChildAt(2));
        click(activity.playlistsActionIcon);
        choose(R.id.EditList);
        ok();
        // Confirming without changes keeps all 12.
        assertEquals(12, svc.playlistDictionary.get("Mix").size());
    }

    @Test
    public void fastScrollBubbleShowsTheTitlesFirstLetterAndNothingForAnUntitledSong() throws Exception {
        // A file named by its extension alone, with no title tag: the store gives it an empty title
        AppHost.writeTone(dir, "", 300);
        // Rescans so the untitled file is listed, first in title order.
        AppHost.scan(activity);
        RecyclerViewFastScroller scroller = (RecyclerViewFastScroller) svc.songsRecyclerView.getParent();
        View track = null;
        // The track is found as a child whose class is exactly View, subclasses excluded; if
        // several match, the last one wins.
        for (int i = 0; i < scroller.getChildCount(); i++) if (scroller.getChildAt(i).getClass() == View.class) track = scroller.getChildAt(i);
        // Touches the bottom first, then the top.
        for (float y : new float[]{scroller.getHeight(), 0}) {
            long now = SystemClock.uptimeMillis();
            track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
            // At the bottom the bubble shows C, for Charlie; at the top the untitled song comes
            // first and the bubble is empty.
            assertEquals(y == 0 ? "" : "C", scroller.getPopupTextView().getText().toString());
        }
    }
}
