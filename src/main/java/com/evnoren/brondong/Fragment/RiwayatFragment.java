/*
 * Shows a history list fetched from the server, using a bearer token read from the stored login.
 * onCreateView reads the token, finds the views and wires pull-to-refresh. onResume and each
 * refresh call getRiwayat, and its callback decides which of four panels is visible: shimmer
 * placeholder, list, no-data or no-connection. The token must be read in onCreateView before
 * getRiwayat first runs, because the request header is built from it.
 */
package com.evnoren.brondong.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnoren.brondong.Adapter.ADRiwayat;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Model.ModRiwayat;
import com.evnoren.brondong.R;
import com.evnoren.brondong.Request.ReqRiwayat;
import com.evnoren.brondong.Session.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RiwayatFragment extends Fragment {
    private LinearLayout ly_shimmer, ly_content, ly_no_internet, ly_no_data;
    private SwipeRefreshLayout sw_refresh;
    private ShimmerFrameLayout shimmer;
    /**
     * Copied from the session once in onCreateView. If no login is stored, token is null and the
     * header built from it reads "Bearer null".
     */
    String token, deviceid;
    Session session;
    private NestedScrollView nested_view;
    private RecyclerView rv_kapal;
    private RecyclerView.Adapter adRiwayat;
    private RecyclerView.LayoutManager lmRiwayat;
    /**
     * Each successful reply replaces this list outright rather than appending to it, so only the
     * latest reply is shown.
     */
    private List <ModRiwayat> listData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riwayat, container, false);

        session = new Session(getContext());
        HashMap<String, String> data = session.getUserLogin();
        token = data.get(Session.KEY_TOKEN_LOGIN);
        deviceid = data.get(Session.KEY_DEVICE_ID);

        ly_shimmer = view.findViewById(R.id.ly_shimmer);
        ly_content = view.findViewById(R.id.ly_content);
        ly_no_internet = view.findViewById(R.id.ly_no_internet);
        ly_no_data = view.findViewById(R.id.ly_no_data);
        sw_refresh = view.findViewById(R.id.sw_refresh);
        nested_view = view.findViewById(R.id.nested_view);

        shimmer = view.findViewById(R.id.shimmer);

        rv_kapal = view.findViewById(R.id.rv_kapal);
        // Vertical and not reversed, so rows appear top to bottom in the order the server returns
        // them.
        lmRiwayat = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_kapal.setLayoutManager(lmRiwayat);


        // A swipe hides the list and shows the shimmer placeholder before asking again; the
        // response callback later hides the shimmer.
        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_refresh.setRefreshing(true);
                shimmer.startShimmer();
                ly_content.setVisibility(View.GONE);
                ly_shimmer.setVisibility(View.VISIBLE);
                getRiwayat();
                // The request is asynchronous, so the spinner is cleared at once, before any reply
                // arrives, and the shimmer serves as the loading sign.
                sw_refresh.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Fetches on every resume, not only the first, so coming back to this screen reloads the
        // history.
        getRiwayat();
        super.onResume();
    }

    public void getRiwayat() {
        // The service and call are built anew for each fetch. enqueue runs the request in the
        // background, and Retrofit on Android delivers the callbacks on the main thread, so the
        // views can be touched there.
        APIRequestData ardata = RetroServer.koneksi().create(APIRequestData.class);
        Call<ReqRiwayat> getRiwayat = ardata.getRiwayat("Bearer " + token);
        getRiwayat.enqueue(new Callback<ReqRiwayat>() {
            @Override
            public void onResponse(Call<ReqRiwayat> call, Response<ReqRiwayat> response) {
                // A reply that arrives after the user has left this tab has no screen to fill.
                if (!isAdded()) {
                    return;
                }
                // A missing body, as with a non-success status, is wrapped in an HttpException and
                // passed to onFailure directly, so server errors show the same panel as connection
                // errors.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                listData = response.body().getData();
                // An empty list shows only the no-data panel and hides the other three.
                if (listData.isEmpty()){
                    ly_shimmer.setVisibility(View.GONE);
                    ly_content.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.VISIBLE);
                } else {
                    // Each non-empty reply gets a new adapter bound to the fresh list.
                    adRiwayat = new ADRiwayat(getContext(), listData);
                    rv_kapal.setAdapter(adRiwayat);
                    adRiwayat.notifyDataSetChanged();
                    // The animation is stopped before its panel is hidden.
                    shimmer.stopShimmer();
                    ly_shimmer.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ReqRiwayat> call, Throwable t) {
                // Only the shimmer and no-connection panels are changed, so a list or no-data
                // panel left visible by an earlier reply stays as it was.
                ly_shimmer.setVisibility(View.GONE);
                ly_no_internet.setVisibility(View.VISIBLE);
            }
        });

    }


}
