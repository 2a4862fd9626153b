package com.lannevan.cf_doctorapp.livestream.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lannevan.cf_doctorapp.groupinquiry.adapter.FragmentClassPageAdapter;

import java.util.List;

/**
 * Pager of the live pages (DiscoverLiveFragment, MyDiscoverActivity): one page per fragment of the
 * list, in its order. The tabs above the pager carry the titles.
 */
public class LivePagerAdapter extends FragmentClassPageAdapter {

    /**
     * Page order and count follow the fragment list exactly as given.
     */
    public LivePagerAdapter(FragmentManager fm, List<Fragment> fms) {
        super(fm, fms);
    }
}
