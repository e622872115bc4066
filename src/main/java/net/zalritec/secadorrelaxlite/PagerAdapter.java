/*
 * Pages through a list of fragments: getItem returns the one at the page index and getCount
 * returns the list size.
 */
package net.zalritec.secadorrelaxlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Serves the added fragments to the ViewPager, one page each, in the order they were added.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentos = new ArrayList<Fragment>();

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragmento) {
        fragmentos.add(fragmento);
    }

    @Override
    public Fragment getItem(int position) {
        // This is called only when the FragmentManager holds no fragment for this position, so
        // restored pages come from there and not from this list.
        return fragmentos.get(position);
    }

    @Override
    public int getCount() {
        return fragmentos.size();
    }
}
