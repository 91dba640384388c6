/*
 * Lets the user pick a load type from a list fetched from the server, enter a quantity and save it
 * against the record whose trid came in the intent, then shows the loads already saved for that
 * record. getMuatan loads the choices into result_muatan and the muatan labels, then calls
 * getDetailMuatan. showChoiceDialog copies the chosen entry's id, name and unit into hidden
 * TextViews, which sendMuatan reads back when saving. After a successful save, or on a swipe
 * refresh, getDetailMuatan runs again and switches between the content, empty and no-connection
 * layouts.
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
import com.evnoren.brondong.Adapter.ADMuatan;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Model.ModMuatan;
import com.evnoren.brondong.Request.ReqMuatan;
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
import retrofit2.Response;

public class InputMuatanActivity extends AppCompatActivity {
    Session session;
    ProgressDialog progressDialog;
    /**
     * token goes into a Bearer header on every request; trid picks the record whose loads are
     * listed and saved, and stays null when the intent has no extras.
     */
    String token, deviceid, trid, idmuatan, namamuatan, jmlmuatan, satuanmuatan;
    private Button btn_muatan, bt_simpan;
    private LinearLayout ly_shimmer, ly_content, ly_no_internet, ly_no_data;
    private SwipeRefreshLayout sw_refresh;
    private TextInputEditText te_jumlah_muatan;
    private NestedScrollView nested_view;
    private ShimmerFrameLayout shimmer;
    private TextView tv_nama_muatan, tv_id_muatan, tv_jml_muatan, tv_satuan_muatan;

    private RecyclerView rv_muatan;
    private RecyclerView.Adapter adMuatan;
    private RecyclerView.LayoutManager lmMuatan;
    private List<ModMuatan> listData = new ArrayList<>();
    /**
     * Dialog labels: index 0 is the "PILIH MUATAN" placeholder and index i + 1 stands for entry i
     * of result_muatan.
     */
    private ArrayList<String> muatan;
    /**
     * Raw data array from the list request, read by position in getIdMuatan and getSatuanMuatan.
     */
    private JSONArray result_muatan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_muatan);

        session = new Session(this);
        HashMap<String, String> user = session.getUserLogin();
        token = user.get("tokenlogin");
        deviceid = user.get("deviceid");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trid = (String) bundle.get("trid");
        }

        progressDialog = new ProgressDialog(this);

        btn_muatan = findViewById(R.id.btn_muatan);
        bt_simpan = findViewById(R.id.bt_simpan);

        te_jumlah_muatan = findViewById(R.id.te_jumlah_muatan);
        tv_jml_muatan = findViewById(R.id.tv_jml_muatan);

        tv_nama_muatan = findViewById(R.id.tv_nama_muatan);
        tv_satuan_muatan = findViewById(R.id.tv_satuan_muatan);
        tv_id_muatan = findViewById(R.id.tv_id_muatan);

        ly_shimmer = findViewById(R.id.ly_shimmer);
        ly_content = findViewById(R.id.ly_content);
        ly_no_internet = findViewById(R.id.ly_no_internet);
        ly_no_data = findViewById(R.id.ly_no_data);
        sw_refresh = findViewById(R.id.sw_refresh);
        nested_view = findViewById(R.id.nested_view);
        shimmer = findViewById(R.id.shimmer);

        rv_muatan = findViewById(R.id.rv_muatan);
        lmMuatan = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_muatan.setLayoutManager(lmMuatan);

        btn_muatan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChoiceDialog((Button) view);
            }
        });

        bt_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name TextView is blank until a real entry is chosen and again after the
                // placeholder is picked, so it doubles as the "selected" flag.
                jmlmuatan = te_jumlah_muatan.getText().toString();
                namamuatan = tv_nama_muatan.getText().toString();

                if (namamuatan.equals("")) {
                    Toast.makeText(InputMuatanActivity.this, "Muatan Belum Dipilih", Toast.LENGTH_LONG).show();
                } else if (jmlmuatan.equals("")) {
                    Toast.makeText(InputMuatanActivity.this, "Jumlah Muatan Belum Diisi", Toast.LENGTH_LONG).show();
                } else {
                    sendMuatan();
                }
            }
        });

        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_refresh.setRefreshing(true);
                shimmer.startShimmer();
                ly_content.setVisibility(View.GONE);
                ly_shimmer.setVisibility(View.VISIBLE);
                getDetailMuatan();
                // The request is asynchronous, so the spinner stops at once and the shimmer stays
                // up until getDetailMuatan's callback swaps the layouts.
                sw_refresh.setRefreshing(false);
            }
        });
        getMuatan();
        // Assigned after getMuatan enqueues its request, but only the response callback fills it,
        // and Retrofit on Android delivers that on the main thread after onCreate has returned.
        muatan = new ArrayList<String>();
    }

    /**
     * Shows the loaded names as a single-choice list with the placeholder preselected. Choosing
     * the placeholder clears id, name and unit.
     */
    private void showChoiceDialog(final Button bt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InputMuatanActivity.this);
        builder.setCancelable(true);
        // Index 0, the placeholder, is preselected every time the dialog opens, whatever was
        // chosen before.
        builder.setSingleChoiceItems(muatan.toArray(new String[muatan.size()]), 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (muatan.get(which).equals("PILIH MUATAN")) {
                    bt.setText(muatan.get(which));
                    tv_id_muatan.setText("");
                    tv_nama_muatan.setText("");
                    tv_satuan_muatan.setText("");
                } else {
                    bt.setText(muatan.get(which));
                    // the list starts with the "PILIH MUATAN" placeholder, so shift by one
                    idmuatan = getIdMuatan(which - 1);
                    namamuatan = muatan.get(which);
                    // For example, which = 3 shows label muatan[3], and id and unit come from
                    // entry 2 of result_muatan, the same object that label was built from.
                    satuanmuatan = getSatuanMuatan(which - 1);
                    tv_id_muatan.setText(idmuatan);
                    tv_nama_muatan.setText(namamuatan);
                    tv_satuan_muatan.setText(satuanmuatan);
                    // The quantity caption carries the unit, e.g. "Jumlah Muatan (kg)" when the
                    // unit is kg.
                    tv_jml_muatan.setText("Jumlah Muatan (" + satuanmuatan + ")");
                }
            }
        });
        builder.show();
    }

    private void getMuatan() {
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        // The dialog cannot be dismissed by the user while the list loads; every exit path of the
        // callback dismisses it.
        progressDialog.setCancelable(false);
        APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
        Call<JsonObject> call = ardData.getListMuatan("Bearer " + token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves the body null for non-2xx replies, so those are sent through the
                // same onFailure path as network errors.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    result_muatan = obj.getJSONArray("data");
                    // Labels are rebuilt before the saved loads are fetched, so the dialog is
                    // ready by the time the content appears.
                    getNamaMuatan(result_muatan);
                    getDetailMuatan();
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the label list keeps its previous contents, which is empty on first
                // load, so the dialog then shows no choices.
                progressDialog.dismiss();
            }
        });
    }

    private void getNamaMuatan(JSONArray json) {
        // Clearing first and re-adding the placeholder keeps repeated loads from stacking
        // duplicate labels.
        muatan.clear();
        muatan.add("PILIH MUATAN");
        for (int i = 0; i < json.length(); i++) {
            try {
                JSONObject data = json.getJSONObject(i);
                muatan.add(data.getString("muatan_nama"));
            } catch (JSONException e) {
                e.printStackTrace();
                // An empty label keeps the positions aligned with result_muatan, so the which - 1
                // shift still hits the right entry.
                muatan.add("");
            }
        }
    }

    /**
     * Returns "" rather than null when the index or key is absent.
     */
    private String getIdMuatan(int index) {
        String id_muatan = "";
        try {
            // An index out of range, such as -1, throws JSONException here and the method falls
            // back to "".
            JSONObject jsonObject = result_muatan.getJSONObject(index);
            id_muatan = jsonObject.getString("muatan_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id_muatan;
    }

    /**
     * Same lookup as getIdMuatan but reads the unit, again yielding "" on a missing index or key.
     */
    private String getSatuanMuatan(int index) {
        String satuan_muatan = "";
        try {
            JSONObject jsonObject = result_muatan.getJSONObject(index);
            satuan_muatan = jsonObject.getString("muatan_satuan");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return satuan_muatan;
    }

    private void sendMuatan() {
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Proses Menyimpan Muatan Ikan");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Values are re-read from the views so the request carries what is on screen rather than
        // fields left from earlier dialog choices.
        namamuatan = tv_nama_muatan.getText().toString();
        satuanmuatan = tv_satuan_muatan.getText().toString();
        jmlmuatan = te_jumlah_muatan.getText().toString();
        APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
        // The request carries the record id, the load name, its unit and the typed quantity; the
        // chosen id is not sent.
        Call<JsonObject> data = ardData.sendMuatan("Bearer " + token, trid, namamuatan, satuanmuatan, jmlmuatan);
        data.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    String pesan = obj.getString("pesan");
                    // Only "true" in any letter case counts as success, so a JSON true passes,
                    // while "1" or a missing value falls to the failure toast or the catch.
                    if (Boolean.parseBoolean(obj.getString("data"))) {
                        Toast.makeText(InputMuatanActivity.this, pesan, Toast.LENGTH_LONG).show();
                        // The form is reset to the same state as choosing the placeholder, plus an
                        // empty quantity.
                        btn_muatan.setText("PILIH MUATAN");
                        tv_id_muatan.setText("");
                        tv_nama_muatan.setText("");
                        tv_satuan_muatan.setText("");
                        te_jumlah_muatan.setText("");
                        // Reloads the saved loads so the new entry appears in the list.
                        getDetailMuatan();
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(InputMuatanActivity.this, "Gagal Menyimpan, Silahkan Ulangi Lagi", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void getDetailMuatan() {
        APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
        // Lists the loads already stored for trid, typed through ReqMuatan instead of raw JSON.
        Call<ReqMuatan> detail = ardData.getMuatan("Bearer " + token, trid);
        detail.enqueue(new Callback<ReqMuatan>() {
            @Override
            public void onResponse(Call<ReqMuatan> call, Response<ReqMuatan> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                listData = response.body().getData();
                if (!listData.isEmpty()) {
                    // A new adapter is attached on every load instead of the old one being
                    // updated, so each refresh shows exactly the server's current list.
                    adMuatan = new ADMuatan(InputMuatanActivity.this, listData);
                    rv_muatan.setAdapter(adMuatan);
                    adMuatan.notifyDataSetChanged();
                    shimmer.stopShimmer();
                    ly_shimmer.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_content.setVisibility(View.VISIBLE);
                } else {
                    ly_shimmer.setVisibility(View.GONE);
                    ly_content.setVisibility(View.GONE);
                    ly_no_internet.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ReqMuatan> call, Throwable t) {
                // Any failure, including a non-2xx reply sent here from onResponse, shows the
                // no-connection layout.
                ly_shimmer.setVisibility(View.GONE);
                ly_no_internet.setVisibility(View.VISIBLE);
            }
        });
    }
}
