/*
 * Wraps one inflated item_list_riwayat card and gives typed access to its image, ship-name text,
 * ripple layout and three status text views. The inflate overloads create the tree and pass it to
 * bind, and bind may also be called on a root inflated elsewhere. bind confirms that each of the
 * six children exists before calling the private constructor, so every public field is non-null
 * once construction succeeds. The private root and cvItem hold the same CardView.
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

public final class ItemListRiwayatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root; bind hands one cast of rootView to both constructor
   * parameters.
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

  private ItemListRiwayatBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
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
  public static ItemListRiwayatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRiwayatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the card root instead of the
    // parent; parent only provides layout params, and attaching happens on the following step if
    // requested.
    View root = inflater.inflate(R.layout.item_list_riwayat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRiwayatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cvItem = (CardView) rootView;

    // Updated before each lookup, so the exception path can name whichever child was absent.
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

      return new ItemListRiwayatBinding((CardView) rootView, cvItem, imageProduk, namaKapal, ripple,
          tvCekout, tvKedatangan, tvVerify);
    }
    // Reached only after a failed lookup. For example, with the first three children present and
    // tv_cekout missing, id equals R.id.tv_cekout, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
