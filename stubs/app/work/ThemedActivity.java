// Stand-in for AppCompatActivity (not served here): the framework Activity, with the Toolbar as its action bar.
package app.work;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class ThemedActivity extends Activity {
    // getLifecycle: the activity owns its own lifecycle here.
    public final Activity u = this;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    // getSupportFragmentManager: the framework's manager; the pager stand-in hosts its pages itself.
    public FragmentManager k() {
        return getFragmentManager();
    }
}
