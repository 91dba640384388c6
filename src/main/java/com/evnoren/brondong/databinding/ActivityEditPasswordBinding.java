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

/**
 * Binding for R.layout.activity_edit_password: a root LinearLayout with a button and a password
 * field, both required.
 */
public final class ActivityEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChangePassword;

  @NonNull
  public final TextInputEditText tePassword;

  private ActivityEditPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btChangePassword, @NonNull TextInputEditText tePassword) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.tePassword = tePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first absent view ends the block and its name goes into the
    // message, e.g. com.evnoren.brondong:id/te_password.
    missingId: {
      id = R.id.bt_change_password;
      Button btChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.te_password;
      TextInputEditText tePassword = ViewBindings.findChildViewById(rootView, id);
      if (tePassword == null) {
        break missingId;
      }

      return new ActivityEditPasswordBinding((LinearLayout) rootView, btChangePassword, tePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
