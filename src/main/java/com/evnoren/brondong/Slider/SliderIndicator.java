package com.evnoren.brondong.Slider;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under the banner slider, one per page. The dot of the current page (pager position
 * modulo the page count, since the adapter repeats its pages) is selected.
 */
public class SliderIndicator extends ViewPager.SimpleOnPageChangeListener {
    private final Context mContext;
    private final LinearLayout mContainer;
    private final BannerSlider mSlider;
    private final int mDrawable;
    private int mPageCount;

    public SliderIndicator(Context context, LinearLayout container, BannerSlider slider, int drawableRes) {
        mContext = context;
        mContainer = container;
        mSlider = slider;
        mDrawable = drawableRes;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    /**
     * Replaces the dots in the container with one per page and follows the slider from now on.
     */
    public void show() {
        mContainer.removeAllViews();
        for (int i = 0; i < mPageCount; i++) {
            ImageView dot = new ImageView(mContext);
            dot.setImageResource(mDrawable);
            mContainer.addView(dot);
        }
        mSlider.addOnPageChangeListener(this);
        onPageSelected(mSlider.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setSelected(i == position % mPageCount);
        }
    }
}
