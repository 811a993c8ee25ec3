package my.app.mixoomy;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsAndBindsTheService() {
        MainActivityMusic activity = AppHost.launch().get();
        assertNotNull(MainApp.player);
        System.out.println("player=" + MainApp.player + " songs=" + MainApp.player.songsRecyclerView + " pager=" + activity.viewPagerList.getAdapter());
    }
}
