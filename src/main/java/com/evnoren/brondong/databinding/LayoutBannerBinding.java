/*
 * Binds layout_banner, a LinearLayout root holding a pages container and a BannerSlider, to typed
 * fields. inflate creates the tree and calls bind, which looks up both children and only then
 * casts the root and builds the binding.
 */
package com.evnoren.brondong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoren.brondong.R;
import com.evnoren.brondong.Slider.BannerSlider;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pagesContainer;

  @NonNull
  public final BannerSlider sliderView;

  /**
   * The root is stored only as the private field returned by getRoot; no public field aliases it.
   */
  private LayoutBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pagesContainer,
      @NonNull BannerSlider sliderView) {
    this.rootView = rootView;
    this.pagesContainer = pagesContainer;
    this.sliderView = sliderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root; parent only supplies layout params
    // before the manual addView.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The root is not cast until both lookups succeed, so a non-LinearLayout root that contains
    // both children fails with ClassCastException only at construction.
    missingId: {
      id = R.id.pagesContainer;
      LinearLayout pagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagesContainer == null) {
        break missingId;
      }

      id = R.id.sliderView;
      BannerSlider sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      return new LayoutBannerBinding((LinearLayout) rootView, pagesContainer, sliderView);
    }
    // For example, if pagesContainer exists but sliderView does not, id holds R.id.sliderView, and
    // its resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
