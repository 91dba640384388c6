/*
 * Maps the activity_input_muatan layout onto sixteen typed view fields plus the root LinearLayout.
 * The fields cover two buttons, one text input, five TextViews, four LinearLayouts, a
 * RecyclerView, a SwipeRefreshLayout, a NestedScrollView and a ShimmerFrameLayout. Both inflate
 * overloads end in bind, which checks each id in turn. bind either returns a fully populated
 * instance or throws, so callers can use any field without null checks.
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

public final class ActivityInputMuatanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSimpan;

  @NonNull
  public final Button btnMuatan;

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
  public final RecyclerView rvMuatan;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextInputEditText teJumlahMuatan;

  @NonNull
  public final TextView tvIdMuatan;

  @NonNull
  public final TextView tvJmlMuatan;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNamaMuatan;

  @NonNull
  public final TextView tvSatuanMuatan;

  private ActivityInputMuatanBinding(@NonNull LinearLayout rootView, @NonNull Button btSimpan,
      @NonNull Button btnMuatan, @NonNull LinearLayout lyContent, @NonNull LinearLayout lyNoData,
      @NonNull LinearLayout lyNoInternet, @NonNull LinearLayout lyShimmer,
      @NonNull NestedScrollView nestedView, @NonNull RecyclerView rvMuatan,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swRefresh,
      @NonNull TextInputEditText teJumlahMuatan, @NonNull TextView tvIdMuatan,
      @NonNull TextView tvJmlMuatan, @NonNull TextView tvNama, @NonNull TextView tvNamaMuatan,
      @NonNull TextView tvSatuanMuatan) {
    // Only bind calls this private constructor, after confirming that all sixteen views exist; the
    // final fields then keep those references for the binding's lifetime.
    this.rootView = rootView;
    this.btSimpan = btSimpan;
    this.btnMuatan = btnMuatan;
    this.lyContent = lyContent;
    this.lyNoData = lyNoData;
    this.lyNoInternet = lyNoInternet;
    this.lyShimmer = lyShimmer;
    this.nestedView = nestedView;
    this.rvMuatan = rvMuatan;
    this.shimmer = shimmer;
    this.swRefresh = swRefresh;
    this.teJumlahMuatan = teJumlahMuatan;
    this.tvIdMuatan = tvIdMuatan;
    this.tvJmlMuatan = tvJmlMuatan;
    this.tvNama = tvNama;
    this.tvNamaMuatan = tvNamaMuatan;
    this.tvSatuanMuatan = tvSatuanMuatan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; every other bound view was found beneath
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityInputMuatanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputMuatanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, when non-null, only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_input_muatan, parent, false);
    if (attachToParent) {
      // attachToParent must be paired with a non-null parent; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputMuatanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are resolved in field order, and the first missing one stops the search. For example,
    // a layout lacking only tv_satuan_muatan still runs fifteen successful lookups before breaking
    // on the last one.
    missingId: {
      id = R.id.bt_simpan;
      // Each lookup searches beneath rootView and not rootView itself, so a root carrying one of
      // these ids would not satisfy it.
      Button btSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btSimpan == null) {
        break missingId;
      }

      id = R.id.btn_muatan;
      Button btnMuatan = ViewBindings.findChildViewById(rootView, id);
      if (btnMuatan == null) {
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

      id = R.id.rv_muatan;
      RecyclerView rvMuatan = ViewBindings.findChildViewById(rootView, id);
      if (rvMuatan == null) {
        break missingId;
      }

      // findChildViewById has a generic return type inferred from the variable. A view with this
      // id but of another class therefore fails with ClassCastException at the assignment, not
      // with the missing-view message.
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

      id = R.id.te_jumlah_muatan;
      TextInputEditText teJumlahMuatan = ViewBindings.findChildViewById(rootView, id);
      if (teJumlahMuatan == null) {
        break missingId;
      }

      id = R.id.tv_id_muatan;
      TextView tvIdMuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvIdMuatan == null) {
        break missingId;
      }

      id = R.id.tv_jml_muatan;
      TextView tvJmlMuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvJmlMuatan == null) {
        break missingId;
      }

      // Other layouts use the same tv_nama id name, which maps to one shared R.id value. Only this
      // root's subtree is searched, so the lookup finds the view in this layout alone.
      id = R.id.tv_nama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tv_nama_muatan;
      TextView tvNamaMuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaMuatan == null) {
        break missingId;
      }

      id = R.id.tv_satuan_muatan;
      TextView tvSatuanMuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvSatuanMuatan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityInputMuatanBinding((LinearLayout) rootView, btSimpan, btnMuatan, lyContent,
          lyNoData, lyNoInternet, lyShimmer, nestedView, rvMuatan, shimmer, swRefresh,
          teJumlahMuatan, tvIdMuatan, tvJmlMuatan, tvNama, tvNamaMuatan, tvSatuanMuatan);
    }
    // getResourceName turns the int id into "package:type/name", e.g.
    // com.evnoren.brondong:id/rv_muatan, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
