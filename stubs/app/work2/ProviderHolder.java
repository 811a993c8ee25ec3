// Stand-in for Material TabLayoutMediator.TabConfigurationStrategy (not served here): kind 19 names no tabs (the help pages' dots).
package app.work2;

import com.google.android.material.tabs.TabLayout;

public class ProviderHolder {
    public ProviderHolder(int kind) {
    }

    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
