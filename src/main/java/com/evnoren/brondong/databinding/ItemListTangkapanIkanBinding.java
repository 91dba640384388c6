/*
 * Binds one item_list_tangkapan_ikan card, exposing a delete image button and two text views for
 * the fish name and amount. inflate produces the view tree and passes it to bind, which looks up
 * the three children in order and builds the binding only if none is missing. cvTangkapanIkan is
 * the same CardView that getRoot returns.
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

public final class ItemListTangkapanIkanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the root itself, since bind passes the same cast object for rootView and this field.
   */
  @NonNull
  public final CardView cvTangkapanIkan;

  @NonNull
  public final ImageButton ibHapus;

  @NonNull
  public final TextView tvJumlahIkan;

  @NonNull
  public final TextView tvNamaIkan;

  private ItemListTangkapanIkanBinding(@NonNull CardView rootView,
      @NonNull CardView cvTangkapanIkan, @NonNull ImageButton ibHapus,
      @NonNull TextView tvJumlahIkan, @NonNull TextView tvNamaIkan) {
    this.rootView = rootView;
    this.cvTangkapanIkan = cvTangkapanIkan;
    this.ibHapus = ibHapus;
    this.tvJumlahIkan = tvJumlahIkan;
    this.tvNamaIkan = tvNamaIkan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTangkapanIkanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTangkapanIkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root, not the parent; the optional attach is done by the
    // addView that follows.
    View root = inflater.inflate(R.layout.item_list_tangkapan_ikan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTangkapanIkanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cvTangkapanIkan = (CardView) rootView;

    // Retains the ID of the lookup in progress, so a break reports the right view.
    int id;
    missingId: {
      id = R.id.ib_hapus;
      ImageButton ibHapus = ViewBindings.findChildViewById(rootView, id);
      if (ibHapus == null) {
        break missingId;
      }

      id = R.id.tv_jumlah_ikan;
      TextView tvJumlahIkan = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahIkan == null) {
        break missingId;
      }

      id = R.id.tv_nama_ikan;
      TextView tvNamaIkan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaIkan == null) {
        break missingId;
      }

      return new ItemListTangkapanIkanBinding((CardView) rootView, cvTangkapanIkan, ibHapus,
          tvJumlahIkan, tvNamaIkan);
    }
    // For example, if tv_jumlah_ikan is missing, the break happens with id set to
    // R.id.tv_jumlah_ikan, and that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
