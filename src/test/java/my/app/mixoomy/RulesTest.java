/*
 * Checks rules of the app's code by calling its static methods and tasks directly on hand-built
 * inputs, without any screen. The rules checked are time formatting in MusicPlayerService, song
 * sorting with position renumbering, the scan's duration filter in ScanRowTask, when the fade
 * tasks stop, and TaskRunnable handing a provider to a waiting holder. Only the fade test needs a
 * Robolectric-built service, because the fade tasks change that service's volume and fadeStarted
 * fields.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.emoji2.text.ScanRowTask;
import app.player.FadeTask;
import app.work.TaskRunnable;
import app.work2.ProviderHolder;
import app.player.FadeInTask;
import inject.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import model.Song;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import providers.SingleProvider;

/** The rules the library, the lists and the player rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a bare Song with only title, track string and play count set, and leaves position for
     * the sort to fill in.
     */
    private static Song song(String title, String track, int plays) {
        Song song = new Song();
        song.title = title;
        song.track = track;
        song.playCount = plays;
        return song;
    }

    /**
     * Pairs each title with its position as title@position, so one list comparison checks both the
     * order and the renumbering.
     */
    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) titles.add(song.title + "@" + song.position);
        return titles;
    }

    @Test
    public void timesShowMinutesAndHoursOnlyWhenReached() {
        // 999 ms rounds down to 00:00, and 65000 ms is 1 min 5 s. 3725000 ms is 1 h 2 min 5 s, so
        // the hours field appears only once an hour is reached, and 36000000 ms is exactly 10 h.
        assertEquals("00:00", MusicPlayerService.formatTime(999));
        assertEquals("01:05", MusicPlayerService.formatTime(65000));
        assertEquals("01:02:05", MusicPlayerService.formatTime(3725000));
        assertEquals("10:00:00", MusicPlayerService.formatTime(36000000));
    }

    @Test
    public void sortsOrderByTitleTrackOrPlaysAndRenumberPositions() {
        // The title, track and play-count orders all differ, so each sort gives a result the
        // others cannot. One track is null and one uses the 2/9 form.
        List<Song> songs = new ArrayList<>(Arrays.asList(song("beta", "2/9", 5), song("Alpha", "7", 1), song("gamma", null, 3)));
        // With false the list comes out in title order and with true in the reverse, and each time
        // positions are renumbered from 0.
        MusicPlayerService.sortSongsByOrder(songs, false);
        assertEquals(Arrays.asList("Alpha@0", "beta@1", "gamma@2"), titles(songs));
        MusicPlayerService.sortSongsByOrder(songs, true);
        assertEquals(Arrays.asList("gamma@0", "beta@1", "Alpha@2"), titles(songs));
        // Back in title order, Alpha to gamma, with positions again starting at 0.
        MusicPlayerService.sortSongsReversed(songs, true, false);
        assertEquals(Arrays.asList("Alpha@0", "beta@1", "gamma@2"), titles(songs));
        // The expected order beta, gamma, Alpha follows the play counts 5, 3, 1 from most to
        // fewest.
        MusicPlayerService.sortSongsReversed(songs, false, true);
        assertEquals(Arrays.asList("beta@0", "gamma@1", "Alpha@2"), titles(songs));
    }

    @Test
    public void scanKeepsSongsWithinTheChosenDurations() {
        // Bounds are inclusive. With the second argument 1, the shortest song kept is 20000 ms,
        // and 19999 ms is dropped.
        assertTrue(ScanRowTask.keeps(20000, 1, 0));
        assertFalse(ScanRowTask.keeps(19999, 1, 0));
        // With both choices 0, the longest song kept is 320000 ms (5 min 20 s).
        assertTrue(ScanRowTask.keeps(320000, 0, 0));
        assertFalse(ScanRowTask.keeps(320001, 0, 0));
        // A third argument of 14 raises the limit to 600000 ms (10 min), and 15 keeps even a
        // 3600000 ms song of one hour.
        assertTrue(ScanRowTask.keeps(600000, 0, 14));
        assertFalse(ScanRowTask.keeps(600001, 0, 14));
        assertTrue(ScanRowTask.keeps(3600000, 0, 15));
    }

    @Test
    public void fadesStopAtSilenceOrFullVolume() {
        // A service built and created by Robolectric, whose volume and fadeStarted fields the fade
        // tasks read and write.
        MusicPlayerService service = Robolectric.buildService(MusicPlayerService.class).create().get();
        service.volume = 0.2f;
        service.fadeStarted = true;
        // A step of 0.125 takes 0.2 down to 0.075 and the fade goes on. The next step would go
        // below zero, so volume ends at exactly 0 and fadeStarted is cleared. The daemon Timer
        // cannot keep the test JVM alive.
        FadeTask fadeOut = new FadeTask(service, new float[]{0.125f}, new Timer(true));
        fadeOut.run();
        assertEquals(0.075f, service.volume, 1e-6);
        assertTrue(service.fadeStarted);
        fadeOut.run();
        assertEquals(0f, service.volume, 0f);
        assertFalse(service.fadeStarted);

        service.fadeStarted = true;
        service.volume = 0.998f;
        // 0.998 plus 0.005 would pass 1, so the fade-in ends at exactly 1 and clears fadeStarted.
        new FadeInTask(service, new float[]{0.005f}, new Timer(true)).run();
        assertEquals(1f, service.volume, 0f);
        assertFalse(service.fadeStarted);
    }

    @Test
    public void aProviderSetOnceReachesTheWaiterIfAny() {
        Provider provider = () -> "value";
        Provider[] handed = new Provider[1];
        SingleProvider waited = new SingleProvider();
        // The holder records what it is handed, so the test can see whether TaskRunnable passed
        // the provider on.
        waited.pendingHolder = new ProviderHolder(0) {
            @Override public void handle(Provider given) { handed[0] = given; }
        };
        new TaskRunnable(waited, 9, provider).run();
        assertSame(provider, handed[0]);
        // A SingleProvider with no pending holder, where the run only has to finish without
        // throwing.
        new TaskRunnable(new SingleProvider(), 9, provider).run();
    }
}
