/*
 * Robolectric tests that launch MainActivityMusic through AppHost.launch and check what one start
 * leaves behind: the bound player service, the tabs, panel and menu, the first-run help pager, and
 * the saved language. A launch publishes one MusicPlayerService in six static MainApp fields, and
 * the tests read all six. Before each launch those fields are cleared, so every launch binds its
 * own service. Choices are checked in the "AppPreferences" file, and a later launch in the same
 * test shows that the next start reads them back.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher screen as a user starts it, the help pages of the first run and the app's language. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before every test so that no service recorded by an earlier test is still in MainApp
     * when this test's launch runs.
     */
    @Before
    public void noServiceYet() {
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
    }

    @Test
    public void launchBindsTheServiceAndBuildsTabsAndPanel() {
        MainActivityMusic activity = AppHost.launch().get();

        MusicPlayerService service = MainApp.player;
        assertNotNull(service);
        for (MusicPlayerService name : new MusicPlayerService[]{MainApp.musicService, MainApp.playerService, MainApp.service, MainApp.shared, MainApp.instance})
            assertSame(service, name);
        // The main tab pager holds six pages.
        assertEquals(6, activity.viewPagerList.getAdapter().getItemCount());
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.slidingLayout.getPanelState());
        // The service keeps direct references to the activity's own widgets: the play button, the
        // seek bar and the queue list.
        assertSame(activity.findViewById(R.id.PlayPauseButton), service.playPauseFab);
        assertSame(activity.findViewById(R.id.MusicSeekBar), service.progressSeekBar);
        assertSame(activity.findViewById(R.id.RecyclerViewPlaying), service.playingRecyclerView);
        assertNotNull(service.songsRecyclerView);
        assertNotNull(activity.optionsMenu.findItem(R.id.ScanMedia));
    }

    @Test
    public void firstRunHelpPagesAndDoneRemembersIt() {
        MainActivityMusic activity = AppHost.launch().get();
        View help = activity.findViewById(R.id.LayoutHelpViewPager);
        ViewPager2 pages = activity.findViewById(R.id.HelpViewPager);
        TextView next = activity.findViewById(R.id.NextText);
        assertEquals(View.VISIBLE, help.getVisibility());
        // The help pager has nine pages, indexed 0 to 8, and the first run shows it.
        assertEquals(9, pages.getAdapter().getItemCount());

        next.performClick();
        AppHost.idle();
        assertEquals(1, pages.getCurrentItem());
        activity.findViewById(R.id.PreviousText).performClick();
        AppHost.idle();
        assertEquals(0, pages.getCurrentItem());
        // Eight taps of Next from page 0 reach the last page, index 8, where the Next label reads
        // Done.
        for (int page = 1; page < 9; page++) {
            next.performClick();
            AppHost.idle();
        }
        assertEquals(8, pages.getCurrentItem());
        assertEquals(activity.getString(R.string.Done), next.getText().toString());

        // Tapping Done hides the pager and stores FirstTimeRun as false; the read defaults to
        // true, so only a written false passes.
        next.performClick();
        AppHost.idle();
        assertEquals(View.GONE, help.getVisibility());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getBoolean("FirstTimeRun", true));

        // A second launch in the same test reads that flag back and does not show the pager.
        MainActivityMusic again = AppHost.launch().get();
        assertTrue(again.findViewById(R.id.LayoutHelpViewPager).getVisibility() != View.VISIBLE);
    }

    /** Taps the drawer row showing this title, once the debounce clock has passed, and returns the latest dialog. */
    private static AlertDialog drawer(MainActivityMusic activity, String title) {
        // Advances the main clock by one second so the drawer does not drop this tap as too close
        // to the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> rows = new ArrayList<>();
        // Collects every drawer view whose text matches the title; rows.get(0) throws when the
        // current language gives the row another label.
        activity.navigationView.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        AppHost.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The next start of the app: a new service and a new main screen. */
    private static MainActivityMusic restart() {
        // Clears the same six fields that noServiceYet clears, so the launch binds a new service
        // that reads the saved language.
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
        return AppHost.launch().get();
    }

    @Test
    public void chosenLanguageTranslatesTheNextStartAndEnglishCanBeChosenBack() {
        MainActivityMusic activity = AppHost.launch().get();
        AlertDialog untouched = drawer(activity, "Language");
        // Confirming the dialog with nothing changed leaves the selection at 0.
        untouched.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(0, MainApp.player.languageSelection);

        AlertDialog dialog = drawer(activity, "Language");
        // Each tap on the drawer row builds a new dialog rather than reopening the last one.
        assertNotSame(untouched, dialog);
        RadioGroup group = dialog.findViewById(R.id.LanguageRadioGroup);
        // Index 2 in the radio group is the value stored under LanguageSelection.
        group.getChildAt(2).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("LanguageSelection", -1));

        MainActivityMusic italian = restart();
        // After the restart, the songs tab label is the Italian "Brani", and the drawer row has to
        // be found by its Italian label.
        assertEquals("Brani", ((TextView) italian.findViewById(R.id.AllSongsText)).getText().toString());
        dialog = drawer(italian, "Lingua");
        group = dialog.findViewById(R.id.LanguageRadioGroup);
        // The dialog opens with the saved choice already checked.
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
        assertFalse(((RadioButton) group.getChildAt(0)).isChecked());
        group.getChildAt(0).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(0, prefs.getInt("LanguageSelection", -1));

        // Choosing index 0 and restarting brings the English label back.
        assertEquals("Songs", ((TextView) restart().findViewById(R.id.AllSongsText)).getText().toString());
    }
}
