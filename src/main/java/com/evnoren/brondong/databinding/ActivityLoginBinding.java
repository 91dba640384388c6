/*
 * Binds the activity_login layout to a login button, a Toolbar and two text inputs, with the root
 * LinearLayout available from getRoot. inflate creates the tree and bind resolves the four ids in
 * field order. bind returns an instance only when all four were found; otherwise it throws with
 * the missing id's resource name.
 */
package com.evnoren.brondong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evnoren.brondong.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText tvEmail;

  @NonNull
  public final TextInputEditText tvPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText tvEmail,
      @NonNull TextInputEditText tvPassword) {
    // Set once by bind, the only caller of this private constructor, so each field is non-null and
    // never reassigned.
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      // Toolbar here is the appcompat class, so a view of any other type under this id throws
      // ClassCastException on assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextInputEditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextInputEditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the login layout's root must be one.
      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, toolbar, tvEmail,
          tvPassword);
    }
    // For example, if tv_email is missing, bt_login and toolbar were found, id holds
    // R.id.tv_email, and the message ends in com.evnoren.brondong:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
