// Stand-in for Material TabLayoutMediator.TabConfigurationStrategy (not served here): kind 19 names no tabs (the help pages' dots); also the component library's deferred handler, handed a provider once it is set.
package app.work2;

import com.google.android.material.tabs.TabLayout;

import inject.Provider;

public class ProviderHolder {
    public ProviderHolder(int kind) {
    }

    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    public void handle(Provider provider) {
    }
}
