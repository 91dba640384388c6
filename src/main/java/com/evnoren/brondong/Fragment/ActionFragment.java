/*
 * Shows the list from the actionlist endpoint in a RecyclerView and switches among four panels: a
 * shimmer placeholder, the list, an empty-data notice and a connection-error notice. The login
 * token is read from Session once when the view is created. getAction sends that token on each
 * onResume and on each swipe-to-refresh. Each reply replaces listData, and a new ADAction adapter
 * is built from it, so nothing from an earlier load is kept. A reply without a body, such as one
 * with an error status, goes to the same handler as a network failure.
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
import com.evnoren.brondong.Adapter.ADAction;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Model.ModAction;
import com.evnoren.brondong.R;
import com.evnoren.brondong.Request.ReqAction;
import com.evnoren.brondong.Session.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ActionFragment extends Fragment  {

    private LinearLayout ly_shimmer;
    private LinearLayout ly_content;
    private LinearLayout ly_no_internet;
    private LinearLayout ly_no_data;
    private SwipeRefreshLayout sw_refresh;
    private NestedScrollView nested_view;
    private ShimmerFrameLayout shimmer;

    private List<ModAction> listData = new ArrayList<>();
    private RecyclerView rv_kapal;
    private RecyclerView.Adapter adAction;
    private RecyclerView.LayoutManager lmAction;

    String token;
    String deviceid;
    Session session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_action, container, false);
        session = new Session(getContext());

        HashMap<String, String> user = session.getUserLogin();
        token = user.get("tokenlogin");
        deviceid = user.get("deviceid");

        ly_shimmer = view.findViewById(R.id.ly_shimmer);
        ly_content = view.findViewById(R.id.ly_content);
        ly_no_internet = view.findViewById(R.id.ly_no_internet);
        ly_no_data = view.findViewById(R.id.ly_no_data);
        sw_refresh = view.findViewById(R.id.sw_refresh);
        nested_view = view.findViewById(R.id.nested_view);
        shimmer = view.findViewById(R.id.shimmer);

        rv_kapal = view.findViewById(R.id.rv_kapal);
        lmAction = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_kapal.setLayoutManager(lmAction);

        // Refresh hides the list and shows the shimmer, then queues the request. The spinner is
        // switched off straight away because the request runs on its own, and the shimmer stands
        // for the wait until the reply arrives.
        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_refresh.setRefreshing(true);
                shimmer.startShimmer();
                ly_content.setVisibility(View.GONE);
                ly_shimmer.setVisibility(View.VISIBLE);
                getAction();
                sw_refresh.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Runs each time this tab comes back to the foreground, including its first showing after
        // onCreateView, so the list loads without a pull and reloads after other screens close.
        getAction();
        super.onResume();
    }

    public void getAction (){
        RetroServer.koneksi().create(APIRequestData.class).getAction("Bearer "+token).enqueue(new Callback<ReqAction>() {
            @Override
            public void onResponse(Call<ReqAction> call, Response<ReqAction> response) {
                // A reply that arrives after the user has left this tab has no screen to fill.
                if (!isAdded()) {
                    return;
                }
                // Retrofit leaves body() null for a non-2xx status, for example a 401 for an
                // expired token. Wrapping it in an HttpException and passing it to onFailure shows
                // the connection-error panel for that case too.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                listData = response.body().getData();
                // Each branch leaves exactly one of the four panels visible, so a no-data or error
                // notice from an earlier load is cleared.
                if (listData.isEmpty()){
                    ly_shimmer.setVisibility(View.GONE);
                    ly_content.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.VISIBLE);
                }else{
                    // A fresh adapter is attached on every load instead of the old one being
                    // updated, so the rows always match the latest reply.
                    adAction = new ADAction(getContext(), listData);
                    rv_kapal.setAdapter(adAction);
                    adAction.notifyDataSetChanged();

                    shimmer.stopShimmer();
                    ly_shimmer.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_content.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ReqAction> call, Throwable t) {
                // Only the shimmer is hidden and the error notice shown. ly_content keeps its
                // visibility, which after a refresh is gone.
                ly_shimmer.setVisibility(View.GONE);
                ly_no_internet.setVisibility(View.VISIBLE);
            }
        });
    }
}
