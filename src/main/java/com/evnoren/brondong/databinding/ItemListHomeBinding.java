/*
 * Binds one item_list_home card to typed fields for its image, ship-name text, ripple and two
 * further text views. The two inflate overloads funnel into bind, which finds every child under
 * the root and only then calls the private constructor, so all fields are set together or an
 * exception is thrown. cvItem and the value getRoot returns are the same CardView instance.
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

public final class ItemListHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, since both come from one cast of the root in bind.
   */
  @NonNull
  public final CardView cvItem;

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

  private ItemListHomeBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull ImageView imageProduk, @NonNull TextView namaKapal,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView tvPemilikKapal,
      @NonNull TextView tvTandaSelar) {
    this.rootView = rootView;
    this.cvItem = cvItem;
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
  public static ItemListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root itself; parent, when given, only
    // supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.item_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cvItem = (CardView) rootView;

    // Tracks the current ID so that the code after the labelled block knows which lookup failed.
    int id;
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

      return new ItemListHomeBinding((CardView) rootView, cvItem, imageProduk, namaKapal, ripple,
          tvPemilikKapal, tvTandaSelar);
    }
    // For example, if tv_pemilik_kapal is absent, the break leaves id at R.id.tv_pemilik_kapal,
    // and the thrown message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
