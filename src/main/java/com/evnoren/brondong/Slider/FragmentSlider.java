/*
 * Shows one banner image loaded from a URL passed in the fragment's arguments. newInstance stores
 * the URL in a Bundle, and onCreateView reads it back, inflates the banner layout and has Glide
 * load the image into it, showing a placeholder drawable until it arrives.
 */
package com.evnoren.brondong.Slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evnoren.brondong.R;

public class FragmentSlider extends Fragment {
    /**
     * newInstance stores the URL under this key, and SliderPagerAdapter reads it back by the same
     * literal string, so the two must stay equal.
     */
    private static final String ARG_IMG_SLIDER = "imgSlider";
    private String imageUrl;

    /**
     * Passing the URL through arguments rather than a constructor lets the system recreate the
     * fragment with the same image after a configuration change.
     */
    public static FragmentSlider newInstance(String imgLokSlider){
        FragmentSlider fragmentSlider = new FragmentSlider();
        Bundle args = new Bundle();
        args.putString(ARG_IMG_SLIDER, imgLokSlider);
        fragmentSlider.setArguments(args);
        return fragmentSlider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are set only when the fragment is made through newInstance; a fragment created
        // any other way would have null arguments here.
        imageUrl = getArguments().getString(ARG_IMG_SLIDER);
        View rootView = inflater.inflate(R.layout.fragment_banner_slider, container, false);

        ImageView imageView = rootView.findViewById(R.id.img);
        Glide.with(getActivity())
                .load(imageUrl)
                .placeholder(R.drawable.ic_done)
                .into(imageView);

        return rootView;
    }
}
