/*
 * Mirrors TabLayout's three selection callbacks, each of which receives the affected tab.
 */
package callback;

import com.google.android.material.tabs.TabLayout;

public interface TabSelectionListener {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);
}
