/*
 * Supplies banner pages to a pager from a list of slider fragments and repeats the list without
 * end.
 */
package com.evnoren.brondong.Slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SliderPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mFrags;

    public SliderPagerAdapter(FragmentManager fm, List<Fragment> mFrags) {
        super(fm);
        this.mFrags = mFrags;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh page from the URL stored in the list entry at position modulo list size;
        // for example, with 3 entries, position 7 maps to entry 1.
        return FragmentSlider.newInstance(mFrags.get(position % mFrags.size())
                .getArguments().getString("imgSlider"));
    }

    @Override
    public int getCount() {
        // This very large count makes the pager seem to loop. An empty list would make the modulo
        // above divide by zero.
        return Integer.MAX_VALUE;
    }
}
