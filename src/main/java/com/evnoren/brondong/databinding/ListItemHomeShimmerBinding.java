/*
 * Binds list_item_home_shimmer, a CardView holding an image, a ripple layout and three text views,
 * to typed fields. It has the same child IDs as item_list_home, but it keeps no public alias for
 * the root card, which is reached only through getRoot. inflate creates the tree and calls bind,
 * and bind finds all five children before casting the root and calling the constructor.
 */
package com.evnoren.brondong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.evnoren.brondong.R;

public final class ListItemHomeShimmerBinding implements ViewBinding {
  /**
   * Only reference to the card; unlike the other item bindings, no public field duplicates it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageProduk;

  @NonNull
  public final TextView namaKapal;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView tvPemilikKapal;

  @NonNull
  public final TextView tvTandaSelar;

  private ListItemHomeShimmerBinding(@NonNull CardView rootView, @NonNull ImageView imageProduk,
      @NonNull TextView namaKapal, @NonNull MaterialRippleLayout ripple,
      @NonNull TextView tvPemilikKapal, @NonNull TextView tvTandaSelar) {
    this.rootView = rootView;
    this.imageProduk = imageProduk;
    this.namaKapal = namaKapal;
    this.ripple = ripple;
    this.tvPemilikKapal = tvPemilikKapal;
    this.tvTandaSelar = tvTandaSelar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root; any attaching is done by
    // the addView that follows.
    View root = inflater.inflate(R.layout.list_item_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The root is cast only in the final constructor call, so a wrong root type that still
    // contains all five children throws ClassCastException after the lookups succeed.
    missingId: {
      id = R.id.image_produk;
      ImageView imageProduk = ViewBindings.findChildViewById(rootView, id);
      if (imageProduk == null) {
        break missingId;
      }

      id = R.id.nama_kapal;
      TextView namaKapal = ViewBindings.findChildViewById(rootView, id);
      if (namaKapal == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tv_pemilik_kapal;
      TextView tvPemilikKapal = ViewBindings.findChildViewById(rootView, id);
      if (tvPemilikKapal == null) {
        break missingId;
      }

      id = R.id.tv_tanda_selar;
      TextView tvTandaSelar = ViewBindings.findChildViewById(rootView, id);
      if (tvTandaSelar == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned non-null views.
      return new ListItemHomeShimmerBinding((CardView) rootView, imageProduk, namaKapal, ripple,
          tvPemilikKapal, tvTandaSelar);
    }
    // For example, if tv_tanda_selar is the only child missing, the break leaves id at
    // R.id.tv_tanda_selar, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
