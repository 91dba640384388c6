/*
 * Records the fish catch for one trip, whose id arrives as the "trid" intent extra, using the
 * bearer token held in the session. On start it loads the species list, fills the choice dialog
 * from it and then loads the trip's catch list into the RecyclerView. Picking a species writes its
 * id, code and name into text views; saving reads code, name and quantity back from the views,
 * posts them with the trip id, and on success clears the form and reloads the list. The species
 * labels in jenisikan and the raw array in result_ikan must stay aligned with an offset of one.
 */
package com.evnoren.brondong;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.evnoren.brondong.Adapter.ADTangkapanIkan;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Model.ModTangkapanIkan;
import com.evnoren.brondong.Request.ReqTangkapanIkan;
import com.evnoren.brondong.Session.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

public class InputTangkapanIkanActivity extends AppCompatActivity {

    private Button btn_jenis_ikan,bt_simpan;
    private TextInputEditText te_jumlah_ikan;
    private ArrayList<String> jenisikan;
    /**
     * token and deviceid come from the session's login map; trid is the trip id sent with every
     * catch request. kodeikan and namaikan are set by the dialog and then overwritten from the
     * text views when saving.
     */
    String token, deviceid, kodeikan, namaikan, jmlikan, idikan,trid;
    /**
     * Raw "data" array from the species response. getIdIkan and getKodeIkan index into it, and it
     * is replaced on each species load.
     */
    private JSONArray result_ikan;
    private TextView tv_id_ikan,tv_kode_ikan,tv_nama_ikan;

    private LinearLayout ly_shimmer, ly_content, ly_no_internet, ly_no_data;
    private SwipeRefreshLayout sw_refresh;
    private NestedScrollView nested_view;
    private ShimmerFrameLayout shimmer;
    private RecyclerView rv_tangkapan_ikan;
    private RecyclerView.Adapter adTangkapan;
    private RecyclerView.LayoutManager lmTangkapan;
    /**
     * Each catch response replaces this reference outright; entries are never appended.
     */
    private List<ModTangkapanIkan> listData = new ArrayList<>();


    /**
     * One dialog serves both the species load and the save. Each call sets its title before
     * showing it.
     */
    ProgressDialog progressDialog;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_tangkapan_ikan);
        session = new Session(this);
        HashMap<String, String> user = session.getUserLogin();
        token = user.get("tokenlogin");
        deviceid = user.get("deviceid");

        Bundle extras = getIntent().getExtras();

        // Without extras, trid stays null and is passed as null to both trip requests.
        if (extras != null) {
            trid = (String) extras.get("trid");
        }

        progressDialog = new ProgressDialog(this);

        btn_jenis_ikan = findViewById(R.id.btn_jenis_ikan);
        bt_simpan = findViewById(R.id.bt_simpan);
        te_jumlah_ikan = findViewById(R.id.te_jumlah_ikan);
        tv_id_ikan = findViewById(R.id.tv_id_ikan);
        tv_kode_ikan = findViewById(R.id.tv_kode_ikan);
        tv_nama_ikan = findViewById(R.id.tv_nama_ikan);


        ly_shimmer = findViewById(R.id.ly_shimmer);
        ly_content = findViewById(R.id.ly_content);
        ly_no_internet = findViewById(R.id.ly_no_internet);
        ly_no_data = findViewById(R.id.ly_no_data);
        sw_refresh = findViewById(R.id.sw_refresh);
        nested_view = findViewById(R.id.nested_view);
        shimmer = findViewById(R.id.shimmer);

        rv_tangkapan_ikan = findViewById(R.id.rv_tangkapan_ikan);
        lmTangkapan = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tangkapan_ikan.setLayoutManager(lmTangkapan);

        // Only queues the species request. jenisikan is created just below, so the dialog has no
        // items until the response has arrived and getNamaIkan has filled it.
        getJenisIkan();

        jenisikan = new ArrayList<String>();

        btn_jenis_ikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the species button itself, passed in so the dialog can
                // relabel it.
                showChoiceDialog((Button) view);
            }
        });

        bt_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMuatanIkan();
            }
        });

        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is switched off again straight after the call is queued, so the
                // spinner clears at once. The shimmer stays visible until getTangkapanIkan's
                // callback swaps the layouts.
                sw_refresh.setRefreshing(true);

                shimmer.startShimmer();
                ly_content.setVisibility(View.GONE);
                ly_shimmer.setVisibility(View.VISIBLE);

                getTangkapanIkan();

                sw_refresh.setRefreshing(false);
            }

        });

    }

    /**
     * Index 0 of jenisikan is the placeholder. Picking it resets the button label and the id, code
     * and name fields. Any other pick fills id, code and name from the JSON entry one slot earlier.
     */
    private void showChoiceDialog(final Button bt) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(true);
        // The preselected item is always 0, the placeholder, whatever was picked before.
        dialog.setSingleChoiceItems(jenisikan.toArray(new String[jenisikan.size()]), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The placeholder is recognised by its text. For example, with labels
                // [placeholder, A, B], tapping B (which = 2) reads result_ikan entry 1 for id and
                // code.
                if (jenisikan.get(which).equals("PILIH JENIS IKAN")) {
                    bt.setText(jenisikan.get(which));
                    tv_id_ikan.setText("");
                    tv_kode_ikan.setText("");
                    tv_nama_ikan.setText("");
                } else {
                    bt.setText(jenisikan.get(which));
                    // the first entry is the placeholder, so the JSON index is shifted by one
                    idikan = getIdIkan(which - 1);
                    kodeikan = getKodeIkan(which - 1);
                    // The name comes from the label list rather than the JSON entry, so an entry
                    // with an unreadable name gives an empty name here.
                    namaikan = jenisikan.get(which);
                    tv_id_ikan.setText(idikan);
                    tv_kode_ikan.setText(kodeikan);
                    tv_nama_ikan.setText(namaikan);

                }
            }
        });
        dialog.show();

    }

    private void getJenisIkan() {

        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        progressDialog.setCancelable(false);

        // A new service proxy is built on every request.
        APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
        final Call<JsonObject> call = ardData.getListIkan("Bearer " + token);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // An empty body, as with an error status, goes to this callback's own onFailure,
                // which only closes the dialog.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                JSONObject ardRes;
                try {
                    // The Gson object is turned back into text and parsed again with org.json. A
                    // missing "data" key throws JSONException and leaves the species list as it
                    // was.
                    ardRes = new JSONObject(response.body().toString());
                    result_ikan = ardRes.getJSONArray("data");

                    getNamaIkan(result_ikan);
                    // The catch list is loaded only after the fish list has arrived, so both share
                    // the same token and the dialog stays up until the parse is done.
                    getTangkapanIkan();
                    progressDialog.dismiss();


                } catch (JSONException er) {
                    er.printStackTrace();
                    progressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable jthrowable) {

                // A failure closes the dialog without a message and without loading the catch
                // list.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the choice list from scratch with the placeholder first, so dialog index = JSON
     * index + 1. An entry whose "ikan_nama" cannot be read keeps its slot with an empty name.
     */
    private void getNamaIkan(JSONArray jsonArray) {
        jenisikan.clear();
        jenisikan.add("PILIH JENIS IKAN");
        JSONObject jsonObject;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonObject = jsonArray.getJSONObject(i);
                jenisikan.add(jsonObject.getString("ikan_nama"));

            } catch (JSONException e) {
                e.printStackTrace();
                jenisikan.add("");
            }
        }
    }

    /**
     * Returns "" when position is outside result_ikan or the entry has no "ikan_id", because
     * getJSONObject and getString both throw JSONException in those cases.
     */
    private String getIdIkan(int position) {
        String id = "";
        try{
            JSONObject jsonObject = result_ikan.getJSONObject(position);
            id = jsonObject.getString("ikan_id");

        }catch (JSONException e){
            e.printStackTrace();
        }
        return id;
    }
    /**
     * Same lookup and "" fallback as getIdIkan, reading "ikan_kode" instead.
     */
    private String getKodeIkan(int position) {
        String kodeikan = "";
        try{
            JSONObject jsonObject = result_ikan.getJSONObject(position);
            kodeikan = jsonObject.getString("ikan_kode");

        }catch (JSONException e){
            e.printStackTrace();
        }
        return kodeikan;
    }

    private void sendMuatanIkan(){

        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Proses Menyimpan Muatan Ikan");
        progressDialog.show();
        progressDialog.setCancelable(false);

        // Values are read back from the views, so the request carries exactly what is shown. After
        // a placeholder pick, code and name go out as "", and the quantity is sent as raw text.
        kodeikan = tv_kode_ikan.getText().toString();
        namaikan = tv_nama_ikan.getText().toString();
        jmlikan = te_jumlah_ikan.getText().toString();

        APIRequestData api = RetroServer.koneksi().create(APIRequestData.class);
        // The species id shown in tv_id_ikan is not part of this request.
        final Call<JsonObject> call = api.sendMuatanIkan("Bearer " + token, trid, kodeikan, namaikan, jmlikan);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                JSONObject pesanRes;
                String pesan;
                boolean sukses;
                try {
                    pesanRes = new JSONObject(response.body().toString());
                    pesan = pesanRes.getString("pesan");
                    // "data" is read as text. Boolean.parseBoolean gives true only for "true" in
                    // any letter case, so a value such as "1" takes the failure branch.
                    sukses = Boolean.parseBoolean(pesanRes.getString("data"));
                    if (sukses) {
                        Toast.makeText(InputTangkapanIkanActivity.this, pesan, Toast.LENGTH_LONG).show();
                        btn_jenis_ikan.setText("PILIH JENIS IKAN");
                        tv_id_ikan.setText("");
                        tv_kode_ikan.setText("");
                        tv_nama_ikan.setText("");
                        te_jumlah_ikan.setText("");
                        // The list reload is only queued; the dialog closes without waiting for
                        // it.
                        getTangkapanIkan();
                        progressDialog.dismiss();

                    } else {
                        Toast.makeText(InputTangkapanIkanActivity.this, "Gagal Menyimpan, Silahkan Ulangi Lagi", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }

                } catch (JSONException er) {
                    er.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable jthrowable) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Shows no progress dialog; results appear only through the layout swap. An empty list shows
     * the no-data layout, and an error status or network failure shows the no-internet layout.
     */
    private void getTangkapanIkan() {
        APIRequestData api = RetroServer.koneksi().create(APIRequestData.class);
        final Call<ReqTangkapanIkan> call = api.getTangkapanIkan("Bearer " + token, trid);

        call.enqueue(new Callback<ReqTangkapanIkan>() {
            @Override
            public void onResponse(Call<ReqTangkapanIkan> call, retrofit2.Response<ReqTangkapanIkan> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                listData = response.body().getData();
                if (listData.isEmpty()) {
                    ly_shimmer.setVisibility(View.GONE);
                    ly_content.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.VISIBLE);
                } else {
                    // A new adapter is built for each response rather than updating the existing
                    // one.
                    adTangkapan = new ADTangkapanIkan(InputTangkapanIkanActivity.this, listData);
                    rv_tangkapan_ikan.setAdapter(adTangkapan);
                    adTangkapan.notifyDataSetChanged();
                    shimmer.stopShimmer();
                    ly_shimmer.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_content.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ReqTangkapanIkan> call, Throwable jthrowable) {

                // The content and no-data layouts keep whatever visibility they had.
                ly_shimmer.setVisibility(View.GONE);
                ly_no_internet.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly.
        finish();
    }
}
