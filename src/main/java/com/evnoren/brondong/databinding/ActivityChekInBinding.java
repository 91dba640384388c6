/*
 * Holds typed references to the views of the activity_chek_in layout, so callers avoid repeated
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind, or
 * a caller can call bind on a root it already has. bind looks up every required child id, and an
 * instance exists only when all four views were found, so the public fields are never null once
 * returned.
 */
package com.evnoren.brondong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evnoren.brondong.R;

public final class ActivityChekInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheckIn;

  @NonNull
  public final TextInputEditText teAwakKapal;

  @NonNull
  public final TextInputEditText teKapal;

  @NonNull
  public final TextView tvNama;

  private ActivityChekInBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckIn,
      @NonNull TextInputEditText teAwakKapal, @NonNull TextInputEditText teKapal,
      @NonNull TextView tvNama) {
    // Every field is final and set only here, and the constructor is private, so bind is the only
    // way to build an instance.
    this.rootView = rootView;
    this.btCheckIn = btCheckIn;
    this.teAwakKapal = teAwakKapal;
    this.teKapal = teKapal;
    this.tvNama = tvNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChekInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChekInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater give the root the parent's layout params, while false
    // stops it from attaching the root; when attaching is wanted, the next line does it.
    View root = inflater.inflate(R.layout.activity_chek_in, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, which is why
      // the one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChekInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_check_in;
      Button btCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btCheckIn == null) {
        break missingId;
      }

      id = R.id.te_awak_kapal;
      TextInputEditText teAwakKapal = ViewBindings.findChildViewById(rootView, id);
      if (teAwakKapal == null) {
        break missingId;
      }

      id = R.id.te_kapal;
      TextInputEditText teKapal = ViewBindings.findChildViewById(rootView, id);
      if (teKapal == null) {
        break missingId;
      }

      id = R.id.tv_nama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new ActivityChekInBinding((LinearLayout) rootView, btCheckIn, teAwakKapal, teKapal,
          tvNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
