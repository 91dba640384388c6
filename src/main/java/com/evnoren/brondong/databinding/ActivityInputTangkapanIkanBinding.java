/*
 * Connects the activity_input_tangkapan_ikan layout to fifteen typed view fields and its root
 * LinearLayout. The fields hold two buttons, one text input, four TextViews, four LinearLayouts,
 * and a RecyclerView, a ShimmerFrameLayout, a SwipeRefreshLayout and a NestedScrollView. Data
 * flows one way: inflate creates the tree, bind resolves each id from it, and the private
 * constructor stores the results. As a result, getRoot and every field refer to views of the same
 * tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.evnoren.brondong.R;

public final class ActivityInputTangkapanIkanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSimpan;

  @NonNull
  public final Button btnJenisIkan;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyNoData;

  @NonNull
  public final LinearLayout lyNoInternet;

  @NonNull
  public final LinearLayout lyShimmer;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView rvTangkapanIkan;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextInputEditText teJumlahIkan;

  @NonNull
  public final TextView tvIdIkan;

  @NonNull
  public final TextView tvKodeIkan;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNamaIkan;

  private ActivityInputTangkapanIkanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSimpan, @NonNull Button btnJenisIkan, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyNoData, @NonNull LinearLayout lyNoInternet,
      @NonNull LinearLayout lyShimmer, @NonNull NestedScrollView nestedView,
      @NonNull RecyclerView rvTangkapanIkan, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swRefresh, @NonNull TextInputEditText teJumlahIkan,
      @NonNull TextView tvIdIkan, @NonNull TextView tvKodeIkan, @NonNull TextView tvNama,
      @NonNull TextView tvNamaIkan) {
    // No checks happen here. bind has already verified every argument, and the constructor is
    // private, so no other caller can pass null.
    this.rootView = rootView;
    this.btSimpan = btSimpan;
    this.btnJenisIkan = btnJenisIkan;
    this.lyContent = lyContent;
    this.lyNoData = lyNoData;
    this.lyNoInternet = lyNoInternet;
    this.lyShimmer = lyShimmer;
    this.nestedView = nestedView;
    this.rvTangkapanIkan = rvTangkapanIkan;
    this.shimmer = shimmer;
    this.swRefresh = swRefresh;
    this.teJumlahIkan = teJumlahIkan;
    this.tvIdIkan = tvIdIkan;
    this.tvKodeIkan = tvKodeIkan;
    this.tvNama = tvNama;
    this.tvNamaIkan = tvNamaIkan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; all fifteen bound views were found inside it.
    return rootView;
  }

  @NonNull
  public static ActivityInputTangkapanIkanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputTangkapanIkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching is done explicitly below and the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_input_tangkapan_ikan, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputTangkapanIkanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves id at the view that was missing. For
    // example, without tv_id_ikan, eleven views are found, id becomes R.id.tv_id_ikan, and
    // tv_kode_ikan, tv_nama and tv_nama_ikan are skipped.
    missingId: {
      id = R.id.bt_simpan;
      Button btSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btSimpan == null) {
        break missingId;
      }

      id = R.id.btn_jenis_ikan;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException at this assignment instead of reaching the missing-view
      // message.
      Button btnJenisIkan = ViewBindings.findChildViewById(rootView, id);
      if (btnJenisIkan == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_no_data;
      LinearLayout lyNoData = ViewBindings.findChildViewById(rootView, id);
      if (lyNoData == null) {
        break missingId;
      }

      id = R.id.ly_no_internet;
      LinearLayout lyNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (lyNoInternet == null) {
        break missingId;
      }

      id = R.id.ly_shimmer;
      LinearLayout lyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lyShimmer == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.rv_tangkapan_ikan;
      RecyclerView rvTangkapanIkan = ViewBindings.findChildViewById(rootView, id);
      if (rvTangkapanIkan == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.te_jumlah_ikan;
      TextInputEditText teJumlahIkan = ViewBindings.findChildViewById(rootView, id);
      if (teJumlahIkan == null) {
        break missingId;
      }

      id = R.id.tv_id_ikan;
      TextView tvIdIkan = ViewBindings.findChildViewById(rootView, id);
      if (tvIdIkan == null) {
        break missingId;
      }

      id = R.id.tv_kode_ikan;
      TextView tvKodeIkan = ViewBindings.findChildViewById(rootView, id);
      if (tvKodeIkan == null) {
        break missingId;
      }

      id = R.id.tv_nama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tv_nama_ikan;
      TextView tvNamaIkan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaIkan == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two views of the same type here, such as lyNoData and lyNoInternet, would still
      // compile but bind the wrong views.
      return new ActivityInputTangkapanIkanBinding((LinearLayout) rootView, btSimpan, btnJenisIkan,
          lyContent, lyNoData, lyNoInternet, lyShimmer, nestedView, rvTangkapanIkan, shimmer,
          swRefresh, teJumlahIkan, tvIdIkan, tvKodeIkan, tvNama, tvNamaIkan);
    }
    // getResourceName yields e.g. com.evnoren.brondong:id/tv_kode_ikan for the exception text.
    // The error is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
