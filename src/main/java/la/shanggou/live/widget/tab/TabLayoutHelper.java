package la.shanggou.live.widget.tab;

import android.support.design.widget.TabLayout;

/**
 * Tab helpers for {@link TabLayout}.
 */
public class TabLayoutHelper {

    /** Selects the tab at position, when there is one; the listener hears it as a selection. */
    public static void selectTab(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
