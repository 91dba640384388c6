/*
 * Binds the activity_edit_profile layout to five typed fields, one button and four text inputs,
 * plus the root LinearLayout returned by getRoot. inflate builds the view tree and passes its root
 * to bind. bind resolves each child by id in field order, so an instance exists only once all five
 * views were found.
 */
package com.evnoren.brondong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evnoren.brondong.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUbah;

  @NonNull
  public final TextInputEditText teAlamat;

  @NonNull
  public final TextInputEditText teNama;

  @NonNull
  public final TextInputEditText teNik;

  @NonNull
  public final TextInputEditText teTelp;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btUbah,
      @NonNull TextInputEditText teAlamat, @NonNull TextInputEditText teNama,
      @NonNull TextInputEditText teNik, @NonNull TextInputEditText teTelp) {
    // Fields are assigned once here, and because the constructor is private, instances come only
    // from bind, which has already checked that each argument is non-null.
    this.rootView = rootView;
    this.btUbah = btUbah;
    this.teAlamat = teAlamat;
    this.teNama = teNama;
    this.teNik = teNik;
    this.teTelp = teTelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and addView
    // below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before each lookup, so after a break it holds the first missing id. For
    // example, if te_nama is absent, bt_ubah and te_alamat have been found, id equals
    // R.id.te_nama, and te_nik and te_telp are never looked up.
    missingId: {
      id = R.id.bt_ubah;
      Button btUbah = ViewBindings.findChildViewById(rootView, id);
      if (btUbah == null) {
        break missingId;
      }

      id = R.id.te_alamat;
      TextInputEditText teAlamat = ViewBindings.findChildViewById(rootView, id);
      if (teAlamat == null) {
        break missingId;
      }

      id = R.id.te_nama;
      TextInputEditText teNama = ViewBindings.findChildViewById(rootView, id);
      if (teNama == null) {
        break missingId;
      }

      id = R.id.te_nik;
      TextInputEditText teNik = ViewBindings.findChildViewById(rootView, id);
      if (teNik == null) {
        break missingId;
      }

      id = R.id.te_telp;
      TextInputEditText teTelp = ViewBindings.findChildViewById(rootView, id);
      if (teTelp == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws ClassCastException, even when
      // all five children were found.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btUbah, teAlamat, teNama, teNik,
          teTelp);
    }
    // This line is reached only through a break, so id is always one of the ids assigned in the
    // block and getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
