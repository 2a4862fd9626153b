package com.lannevan.cf_doctorapp.livestream.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of the Discover tab's pages (FragmentThree). FragmentThree sets a new adapter with new page
 * fragments after every city change; a state adapter removes the old pages instead of re-attaching
 * them, so the new pages (which read the new city) are the ones shown.
 */
public class SpeechAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied. Changing the caller's list changes the pages, which then
     * needs notifyDataSetChanged.
     */
    private List<Fragment> fms;

    public SpeechAdapter(FragmentManager fm, List<Fragment> fms) {
        super(fm);
        this.fms = fms;
    }

    @Override
    public int getCount() {
        return fms.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment itself, so each position needs its own fragment instance.
        return fms.get(position);
    }
}
