/*
 * Runs the home tab: it loads a list from the home endpoint into a RecyclerView and a banner
 * carousel from the banner endpoint. The list uses the same panel switching as the action tab: a
 * shimmer while loading, then the list, a no-data notice, or a connection-error notice that can be
 * tapped to retry. getKapal sends the stored token and device id, and it runs on every onResume,
 * on swipe-to-refresh and on that retry tap. setupSlider runs once per created view. It builds one
 * FragmentSlider page per banner in the fragment's child manager, with a SliderIndicator drawn
 * into pagesContainer.
 */
package com.evnoren.brondong.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.evnoren.brondong.Adapter.ADHome;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Model.ModHome;
import com.evnoren.brondong.R;
import com.evnoren.brondong.Request.ReqHome;
import com.evnoren.brondong.Session.Session;
import com.evnoren.brondong.Slider.BannerSlider;
import com.evnoren.brondong.Slider.FragmentSlider;
import com.evnoren.brondong.Slider.SliderIndicator;
import com.evnoren.brondong.Slider.SliderPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    private LinearLayout ly_shimmer;
    private LinearLayout ly_content;
    private LinearLayout ly_no_internet;
    private LinearLayout ly_no_data;
    private SwipeRefreshLayout sw_refresh;
    private NestedScrollView nested_view;
    private ShimmerFrameLayout shimmer;
    private TextView tv_kapal_tersedia;

    private List<ModHome> listData = new ArrayList<>();
    private RecyclerView rv_kapal;
    private RecyclerView.Adapter adHome;
    private RecyclerView.LayoutManager lmHome;

    private BannerSlider bannerSlider;
    private SliderPagerAdapter mAdapter;
    private SliderIndicator mIndicator;
    private LinearLayout mLinearLayout;

    String token;
    String deviceid;
    Session session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        session = new Session(getContext());

        HashMap<String, String> user = session.getUserLogin();
        token = user.get("tokenlogin");
        deviceid = user.get("deviceid");

        bannerSlider = view.findViewById(R.id.sliderView);
        mLinearLayout = view.findViewById(R.id.pagesContainer);
        tv_kapal_tersedia = view.findViewById(R.id.tv_kapal_tersedia);

        ly_shimmer = view.findViewById(R.id.ly_shimmer);
        ly_content = view.findViewById(R.id.ly_content);
        ly_no_internet = view.findViewById(R.id.ly_no_internet);
        ly_no_data = view.findViewById(R.id.ly_no_data);
        sw_refresh = view.findViewById(R.id.sw_refresh);
        nested_view = view.findViewById(R.id.nested_view);
        shimmer = view.findViewById(R.id.shimmer);

        rv_kapal = view.findViewById(R.id.rv_kapal);
        lmHome = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_kapal.setLayoutManager(lmHome);

        // The spinner is switched off as soon as the request is queued, and the shimmer shows the
        // wait until a getKapal callback replaces it.
        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_refresh.setRefreshing(true);
                shimmer.startShimmer();
                ly_content.setVisibility(View.GONE);
                ly_shimmer.setVisibility(View.VISIBLE);

                getKapal();
                sw_refresh.setRefreshing(false);
            }
        });

        // Tapping the error notice retries: it returns to the shimmer panel and requests the list
        // again.
        ly_no_internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_no_internet.setVisibility(View.GONE);
                ly_content.setVisibility(View.GONE);
                ly_shimmer.setVisibility(View.VISIBLE);
                getKapal();
            }
        });

        // Banners are requested once here, per created view, so neither onResume nor a swipe
        // reloads them.
        setupSlider();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getKapal();
    }

    private void getKapal(){
        RetroServer.koneksi().create(APIRequestData.class).getHome("Bearer "+token, deviceid).enqueue(new Callback<ReqHome>() {
            @Override
            public void onResponse(Call<ReqHome> call, Response<ReqHome> response) {
                // A non-2xx status, for example a 500, leaves body() null. It is turned into an
                // HttpException and handled as a failure, which shows the tappable retry notice.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                listData = response.body().getData();
                // Each branch leaves exactly one of the four panels visible, clearing any stale
                // notice from an earlier load.
                if (listData.isEmpty()){
                    ly_shimmer.setVisibility(View.GONE);
                    ly_content.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.VISIBLE);
                }else{
                    adHome = new ADHome(getContext(), listData);
                    rv_kapal.setAdapter(adHome);
                    adHome.notifyDataSetChanged();

                    shimmer.stopShimmer();
                    ly_shimmer.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_content.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ReqHome> call, Throwable t) {
                // Only the shimmer is hidden and the error notice shown. ly_content keeps its
                // visibility, which after a refresh or a retry tap is gone.
                ly_shimmer.setVisibility(View.GONE);
                ly_no_internet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * fragments is filled inside the callback, so the carousel stays empty until the banner reply
     * arrives. A failed request leaves it empty, and a parse error keeps only the pages set before
     * the error.
     */
    private void setupSlider() {
        bannerSlider.setDurationScroll(800);
        List<Fragment> fragments = new ArrayList<>();

        RetroServer.koneksi().create(APIRequestData.class).getListBanner().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply that arrives after the user has left this tab has no screen to fill.
                if (!isAdded()) {
                    return;
                }
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    JSONObject jsonRESULTS = new JSONObject(response.body().toString());
                    // The reply must hold a data array of objects, each with banner_nama as a JSON
                    // string, since the cast accepts nothing else.
                    JSONArray results = jsonRESULTS.getJSONArray("data");

                    for (int i = 0; i< results.length(); i++){
                        JSONObject dataJsonRes = results.getJSONObject(i);
                        String banner_nama = (String) dataJsonRes.get("banner_nama");
                        // Each page gets the storage address plus image_banner/ plus the name, so
                        // a banner_nama of a.jpg loads from the server's
                        // storage/image_banner/a.jpg.
                        fragments.add(FragmentSlider.newInstance(RetroServer.URLSTORAGE+"image_banner/"+banner_nama));

                        // The pages are hosted by this fragment's child manager, so they go and come
                        // back with its view.
                        mAdapter = new SliderPagerAdapter(getChildFragmentManager(), fragments);
                        // The adapter and indicator are rebuilt after every banner with the pages
                        // collected so far. After the last pass there are as many pages and dots
                        // as banners, and an empty data array leaves the carousel without an
                        // adapter.
                        bannerSlider.setAdapter(mAdapter);
                        mIndicator = new SliderIndicator(getActivity(), mLinearLayout, bannerSlider, R.drawable.indicator_circle);
                        mIndicator.setPageCount(fragments.size());
                        mIndicator.show();
                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The toast needs an attached activity, so a failure that arrives after the tab
                // has gone is dropped.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), "Gagal Terhubung", Toast.LENGTH_LONG).show();
            }
        });
    }
}
