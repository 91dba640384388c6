package com.evnoren.brondong.Slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager for the home banners whose page change animation takes a fixed time.
 */
public class BannerSlider extends ViewPager {

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager has no setter for its scroll time, so its Scroller is swapped for one that always
     * runs for the given number of milliseconds.
     */
    public void setDurationScroll(final int millis) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, millis);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
