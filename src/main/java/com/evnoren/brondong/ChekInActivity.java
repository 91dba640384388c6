/*
 * Lets a logged-in user check a vessel in by sending its crew count to the server. onCreate reads
 * the login token from Session and the vessel id and name from the launching intent's extras, then
 * wires the button so it validates the crew field before calling checkin. checkin shows a
 * non-cancelable progress dialog and enqueues an asynchronous request. The callback dismisses the
 * dialog and, when the reply parses, shows its "pesan" message and closes the activity.
 */
package com.evnoren.brondong;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Session.Session;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ChekInActivity extends AppCompatActivity {
    private Button bt_check_in;
    private TextInputEditText te_kapal,te_awak_kapal;
    Session session;
    /**
     * token and deviceid come from the stored login, idkapal and namakapal from intent extras, and
     * awak from the crew field at click time.
     */
    String token,namakapal,idkapal, deviceid, awak;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chek_in);

        session = new Session(this);
        HashMap<String, String> userDetail = session.getUserLogin();
        token = userDetail.get("tokenlogin");
        deviceid = userDetail.get("deviceid");
        progressDialog = new ProgressDialog(this);

        te_kapal = findViewById(R.id.te_kapal);
        te_awak_kapal = findViewById(R.id.te_awak_kapal);
        bt_check_in = findViewById(R.id.bt_check_in);

        Bundle bundle = getIntent().getExtras();
        // Without extras the vessel id and name stay null and the vessel field is left empty.
        if (bundle != null) {
            idkapal = (String) bundle.get("kapalid");
            namakapal = (String) bundle.get("namakapal");
            te_kapal.setText(namakapal);
        }

        bt_check_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                awak=te_awak_kapal.getText().toString();
                // Only an exactly empty string is rejected; a value made of spaces passes on to
                // checkin.
                if(awak.equals("")){
                    Toast.makeText(ChekInActivity.this, "Jumlah Awak Tidak Boleh Kosong", Toast.LENGTH_LONG).show();
                }else{
                    checkin();
                }
        }
        });

    }
    private void checkin() {
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Proses Checkin Pelabuhan");
        progressDialog.show();
        // Made non-cancelable so a back press cannot hide the dialog; only the callbacks below
        // dismiss it.
        progressDialog.setCancelable(false);
        awak=te_awak_kapal.getText().toString();
        APIRequestData apiRequestData = RetroServer.koneksi().create(APIRequestData.class);
        Call<JsonObject> call = apiRequestData.checkin("Bearer " + token,idkapal,  awak);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body() null for non-2xx replies, so those are routed to
                // onFailure wrapped in an HttpException.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String pesan = jsonObject.getString("pesan");
                    Toast.makeText(ChekInActivity.this, pesan, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the activity stays open so the button can be pressed again.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only the dialog is dismissed here; the activity stays open.
                progressDialog.dismiss();
            }
        });
    }
}
