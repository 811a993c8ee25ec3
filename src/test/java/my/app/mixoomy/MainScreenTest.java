package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen as a user starts it, and the help pages of the first run. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
        assertEquals(6, activity.viewPagerList.getAdapter().getItemCount());
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.slidingLayout.getPanelState());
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
        assertEquals(9, pages.getAdapter().getItemCount());

        next.performClick();
        AppHost.idle();
        assertEquals(1, pages.getCurrentItem());
        activity.findViewById(R.id.PreviousText).performClick();
        AppHost.idle();
        assertEquals(0, pages.getCurrentItem());
        for (int page = 1; page < 9; page++) {
            next.performClick();
            AppHost.idle();
        }
        assertEquals(8, pages.getCurrentItem());
        assertEquals(activity.getString(R.string.Done), next.getText().toString());

        next.performClick();
        AppHost.idle();
        assertEquals(View.GONE, help.getVisibility());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getBoolean("FirstTimeRun", true));

        MainActivityMusic again = AppHost.launch().get();
        assertTrue(again.findViewById(R.id.LayoutHelpViewPager).getVisibility() != View.VISIBLE);
    }
}
