/*
 * Binds one item_list_muatan card, exposing a delete image button and two text views as final
 * fields. inflate creates the view tree and hands it to bind. bind looks up the three children in
 * a fixed order and constructs the binding only when every one is present. cvMuatan and getRoot
 * return the same CardView.
 */
package com.evnoren.brondong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoren.brondong.R;

public final class ItemListMuatanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, since bind passes one cast of the root for both.
   */
  @NonNull
  public final CardView cvMuatan;

  @NonNull
  public final ImageButton ibHapus;

  @NonNull
  public final TextView tvJumlahMuatan;

  @NonNull
  public final TextView tvNamaMuatan;

  private ItemListMuatanBinding(@NonNull CardView rootView, @NonNull CardView cvMuatan,
      @NonNull ImageButton ibHapus, @NonNull TextView tvJumlahMuatan,
      @NonNull TextView tvNamaMuatan) {
    this.rootView = rootView;
    this.cvMuatan = cvMuatan;
    this.ibHapus = ibHapus;
    this.tvJumlahMuatan = tvJumlahMuatan;
    this.tvNamaMuatan = tvNamaMuatan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMuatanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMuatanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the root itself; parent only shapes
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_list_muatan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMuatanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cvMuatan = (CardView) rootView;

    // Keeps the last ID tried, so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.ib_hapus;
      ImageButton ibHapus = ViewBindings.findChildViewById(rootView, id);
      if (ibHapus == null) {
        break missingId;
      }

      id = R.id.tv_jumlah_muatan;
      TextView tvJumlahMuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahMuatan == null) {
        break missingId;
      }

      id = R.id.tv_nama_muatan;
      TextView tvNamaMuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaMuatan == null) {
        break missingId;
      }

      return new ItemListMuatanBinding((CardView) rootView, cvMuatan, ibHapus, tvJumlahMuatan,
          tvNamaMuatan);
    }
    // For example, when ib_hapus and tv_jumlah_muatan exist but tv_nama_muatan does not, id is
    // R.id.tv_nama_muatan and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
