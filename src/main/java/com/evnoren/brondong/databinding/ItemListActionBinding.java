/*
 * Wraps one inflated item_list_action card and exposes its child views as final fields, so callers
 * can fill them without repeated lookups. Both inflate methods end in bind, and callers holding an
 * existing root can call bind directly. bind checks that all six named children exist before the
 * constructor runs, so a built instance never holds a null view. The root card is held twice, as
 * the private root that getRoot returns and as the public cvItem, and both point at the same
 * CardView.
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

public final class ItemListActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root, because bind casts rootView once and passes it for both this field
   * and the private root.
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
  public final TextView tvCekout;

  @NonNull
  public final TextView tvKedatangan;

  @NonNull
  public final TextView tvVerify;

  private ItemListActionBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull ImageView imageProduk, @NonNull TextView namaKapal,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView tvCekout,
      @NonNull TextView tvKedatangan, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imageProduk = imageProduk;
    this.namaKapal = namaKapal;
    this.ripple = ripple;
    this.tvCekout = tvCekout;
    this.tvKedatangan = tvKedatangan;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root has
    // none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root rather than the parent and
    // uses parent only for layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_list_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cvItem = (CardView) rootView;

    // Holds the ID being looked up, so after a break it still names the child that was not found.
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

      id = R.id.tv_cekout;
      TextView tvCekout = ViewBindings.findChildViewById(rootView, id);
      if (tvCekout == null) {
        break missingId;
      }

      id = R.id.tv_kedatangan;
      TextView tvKedatangan = ViewBindings.findChildViewById(rootView, id);
      if (tvKedatangan == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new ItemListActionBinding((CardView) rootView, cvItem, imageProduk, namaKapal, ripple,
          tvCekout, tvKedatangan, tvVerify);
    }
    // Reached only through a break. For example, if image_produk is found but nama_kapal is not,
    // id still holds R.id.nama_kapal, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
