// Stand-in for AppCompatActivity (not served here): the framework Activity, with the Toolbar as its action bar.
package app.work;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    // The activity owns its own lifecycle here.
    public final Activity lifecycle = this;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    // The framework's manager; the pager stand-in hosts its pages itself.
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
