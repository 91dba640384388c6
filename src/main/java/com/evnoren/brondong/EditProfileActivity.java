/*
 * Shows the logged-in user's profile and sends edits back to the server. onCreate reads the login
 * token from Session, binds the four input fields and calls getProfile, which fetches the profile
 * asynchronously and fills the fields from the reply's "data" object. The button checks that all
 * four fields are non-empty and then calls sendEditProfile, which reads the fields again, shows a
 * non-cancelable progress dialog and posts them. A reply with a "pesan" message closes the screen,
 * while an HTTP error or network failure shows a toast with the exception message.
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

public class EditProfileActivity extends AppCompatActivity {
    private Button bt_ubah;
    /**
     * Filled by getProfile and read both by the click handler's checks and by sendEditProfile.
     */
    private TextInputEditText te_nama,te_alamat,te_telp,te_nik;

    Session session;
    String token;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        session = new Session(this);
        HashMap<String, String> userDetail = session.getUserLogin();
        token = userDetail.get("tokenlogin");
        progressDialog = new ProgressDialog(this);

        te_nama = findViewById(R.id.te_nama);
        te_alamat = findViewById(R.id.te_alamat);
        te_telp = findViewById(R.id.te_telp);
        te_nik = findViewById(R.id.te_nik);
        bt_ubah = findViewById(R.id.bt_ubah);
        // Called after the views are bound because its callback writes into them; since it is
        // asynchronous, text typed before the reply arrives is overwritten.
        getProfile();

        bt_ubah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nama = te_nama.getText().toString();
                String alamat = te_alamat.getText().toString();
                String telp = te_telp.getText().toString();
                String nik = te_nik.getText().toString();

                // Checks run in field order and stop at the first empty one, so one toast appears
                // per click; with both nama and nik empty, only the nama message is shown.
                if(nama.equals("")){
                    Toast.makeText(EditProfileActivity.this, "Nama Tidak Boleh Kosog", Toast.LENGTH_LONG).show();
                }else if(alamat.equals("")){
                    Toast.makeText(EditProfileActivity.this, "Alamat Tidak Boleh Kosog", Toast.LENGTH_LONG).show();
                }else if(telp.equals("")){
                    Toast.makeText(EditProfileActivity.this, "No Telp / HP Tidak Boleh Kosog", Toast.LENGTH_LONG).show();
                }else if(nik.equals("")){
                    Toast.makeText(EditProfileActivity.this, "NIK Tidak Boleh Kosog", Toast.LENGTH_LONG).show();
                }else{
                    sendEditProfile();
                }
            }
        });

    }
    public void getProfile(){
        APIRequestData apiRequestData = RetroServer.koneksi().create(APIRequestData.class);
        Call<JsonObject> call = apiRequestData.getProfile("Bearer " + token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // body() is null for non-2xx replies, so those go to onFailure; no progress dialog
                // is involved here, only the toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // getJSONObject and getString throw JSONException if "data" or any of the four
                    // keys is absent, and then no field is filled because every setText call comes
                    // after all four reads.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String name = data.getString("name");
                    String alamat = data.getString("alamat");
                    String nohp = data.getString("nohp");
                    String nik = data.getString("nik");

                    te_nama.setText(name);
                    te_alamat.setText(alamat);
                    te_telp.setText(nohp);
                    te_nik.setText(nik);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // For the HttpException built in the null-body branch, t.getMessage() is "HTTP"
                // followed by the status code and its text, so the toast shows the status, e.g.
                // HTTP 401.
                Toast.makeText(EditProfileActivity.this, "Gagalterhubung dengan server | " + t.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    public void sendEditProfile(){
        String nama = te_nama.getText().toString();
        String alamat = te_alamat.getText().toString();
        String telp = te_telp.getText().toString();
        String nik = te_nik.getText().toString();

        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        // Set after show() so a back press cannot dismiss the dialog while the request runs; only
        // the callbacks close it.
        progressDialog.setCancelable(false);

        APIRequestData apiRequestData = RetroServer.koneksi().create(APIRequestData.class);
        Call<JsonObject> call = apiRequestData.sendEditProfile("Bearer " + token,nama,alamat,telp,nik);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(response.body().toString());
                    String pesan = jsonObj.getString("pesan");
                    // Once a "pesan" string has been read, the dialog is dismissed before the toast
                    // and finish.
                    progressDialog.dismiss();
                    Toast.makeText(EditProfileActivity.this, pesan, Toast.LENGTH_LONG).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error only the dialog closes, leaving the edited values in place
                    // for another attempt.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(EditProfileActivity.this, "Gagalterhubung dengan server | " + t.getMessage(), Toast.LENGTH_LONG).show();
                // HTTP error statuses arrive here through the null-body branch as well as network
                // errors, and in both cases the screen stays open.
                progressDialog.dismiss();
            }
        });
    }
}
