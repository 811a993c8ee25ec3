/*
 * Robolectric end-to-end tests of editing a song's embedded picture: each test scans two fresh
 * tagged tones, opens one song's details, then zooms the other song's artwork and checks by
 * reading the files back with jaudiotagger that only the zoomed song changes.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A song's album art, changed and removed from its zoomed artwork. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkTest {

    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private MainActivityMusic activity;
    private MusicPlayerService service;
    private File cover;

    /** Scans two tagged tones, Alpha without a picture and Bravo with one. */
    @Before
    public void library() throws Exception {
        // Clearing every static handle makes AppHost.launch build a new service instead of reusing
        // one from an earlier test.
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
        File folder = temp.newFolder("music");
        // The 4-pixel cover and the 6-pixel picked image differ in size, so their PNG bytes differ
        // and the assertions can tell them apart.
        cover = image("cover.png", 4);
        for (String title : new String[]{"Alpha", "Bravo"}) {
            AudioFile audio = AudioFileIO.read(AppHost.writeTone(folder, title, 440));
            // A fresh WAV has no tag, so one is created before the title is set.
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title);
            if (title.equals("Bravo")) tag.setField(ArtworkFactory.createArtworkFromFile(cover));
            // Tags are written to disk before the provider reads the folder.
            audio.commit();
        }
        AppHost.MediaStoreProvider.serve(folder);
        activity = AppHost.launch().get();
        AppHost.scan(activity);
        service = MainApp.player;
    }

    private File image(String name, int size) throws Exception {
        File png = temp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A new ARGB_8888 bitmap is fully transparent, so only the size varies between images.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    // Past the app's guard against quick repeated taps
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private View rowButton(String title, int id) {
        // Row i is taken to show allSongsList entry i, which holds while every row is laid out in
        // list order; a title with no row throws.
        for (int i = 0; i < service.songsRecyclerView.getChildCount(); i++)
            if (service.allSongsList.get(i).title.equals(title)) return service.songsRecyclerView.getChildAt(i).findViewById(id);
        throw new AssertionError(title);
    }

    /** Opens the Details of one song and closes them, then zooms another song's artwork. */
    private void zoomAfterDetails(String zoomed, String detailed) {
        // Details for one song come before the other song is zoomed, so the assertions show which
        // of the two songs an edit reaches.
        click(rowButton(detailed, R.id.MusicFileSettingsButton));
        click(rowButton(detailed, R.id.DetailsButton));
        ShadowDialog.getLatestDialog().dismiss();
        zoom(zoomed);
    }

    private void zoom(String title) {
        click(rowButton(title, R.id.MusicFileSettingsButton));
        click(rowButton(title, R.id.ArtworkButton));
        // Lets main-thread work due within a second run before the zoomed views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String path(String title) {
        for (model.Song song : service.allSongsList) if (song.title.equals(title)) return song.path;
        throw new AssertionError(title);
    }

    private Artwork artworkOf(String title) throws Exception {
        // Reads the file again from disk, so each assertion sees what was written and not state
        // held by the app.
        return AudioFileIO.read(new File(path(title))).getTag().getFirstArtwork();
    }

    @Test
    public void pickedImageIsWrittenIntoTheZoomedSongsFile() throws Exception {
        File picked = image("picked.png", 6);
        // The shared picker provider serves this file for host.images content URIs.
        BackgroundsAndStoreTest.ImagePicker.file = picked;
        Robolectric.setupContentProvider(BackgroundsAndStoreTest.ImagePicker.class, "host.images");
        zoomAfterDetails("Alpha", "Bravo");
        View change = activity.findViewById(R.id.EditAlbumImageView);
        assertEquals(View.VISIBLE, change.getVisibility());
        click(change);
        // The host's picker answers request 1 with the picked image
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://host.images/1")));
        AppHost.idle();

        assertEquals(activity.getString(R.string.AlbumImageChanged), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), artworkOf("Alpha").getBinaryData());
        // Bravo, the song last shown in Details, keeps its original cover.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), artworkOf("Bravo").getBinaryData());
    }

    @Test
    public void removeAsksThenDeletesTheZoomedSongsPictureAndSaysWhenThereIsNone() throws Exception {
        zoomAfterDetails("Alpha", "Bravo");
        View remove = activity.findViewById(R.id.RemoveAlbumImageView);
        assertEquals(View.VISIBLE, remove.getVisibility());
        Dialog details = ShadowDialog.getLatestDialog();
        click(remove);
        // Alpha has no picture, so removal only shows a toast: no confirmation dialog opens and
        // the latest dialog is still the Details one.
        assertEquals(activity.getString(R.string.AlbumImageEmpty), ShadowToast.getTextOfLatestToast());
        assertSame(details, ShadowDialog.getLatestDialog());
        // Bravo's picture is untouched by the attempt on Alpha.
        assertNotNull(artworkOf("Bravo"));

        click(activity.findViewById(R.id.LayoutExpandedImageView));
        zoom("Bravo");
        click(remove);
        // Removing Bravo's picture asks first, and only the positive button deletes it from the
        // file.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(activity.getString(R.string.AlbumImageDeleted), ShadowToast.getTextOfLatestToast());
        assertNull(artworkOf("Bravo"));
    }
}
