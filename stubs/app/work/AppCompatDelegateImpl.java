// Stand-in for AppCompat's delegate implementation (not served here): the context it works for.
package app.work;

import android.content.Context;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public Context context;
}
