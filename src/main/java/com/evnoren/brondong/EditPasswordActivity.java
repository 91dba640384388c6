/*
 * Lets a logged-in user change their password. onCreate reads the login token from Session and
 * wires the button, which rejects an empty field and otherwise calls sendEditPassword. That method
 * shows a non-cancelable progress dialog and enqueues an asynchronous request carrying the token
 * as a Bearer header together with the new password. The callback shows the server's "pesan"
 * message and closes the screen on success, or dismisses the dialog and reports a connection
 * error.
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

public class EditPasswordActivity extends AppCompatActivity {
    Button bt_change_password;
    TextInputEditText te_password;
    Session session;
    /**
     * Read once in onCreate and reused for every request made from this screen.
     */
    String token;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);

        session = new Session(this);
        HashMap<String, String> userDetail = session.getUserLogin();
        token = userDetail.get("tokenlogin");
        progressDialog = new ProgressDialog(this);

        bt_change_password = findViewById(R.id.bt_change_password);
        te_password = findViewById(R.id.te_password);

        bt_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; a password of spaces is sent.
                if(te_password.getText().toString().equals("")){
                    Toast.makeText(EditPasswordActivity.this, "Passowrd Tidak Boleh Kosong!!!", Toast.LENGTH_LONG).show();
                }else{
                    sendEditPassword();
                }
            }
        });
    }
    public void sendEditPassword(){
        progressDialog.setTitle("Harap Menunggu!!!");
        progressDialog.setMessage("Ubah Password");
        progressDialog.show();
        // Non-cancelable, so the dialog stays up until one of the callbacks dismisses it.
        progressDialog.setCancelable(false);
        String password = te_password.getText().toString();

        APIRequestData apiRequestData = RetroServer.koneksi().create(APIRequestData.class);
        Call<JsonObject> call = apiRequestData.sendEditPassword("Bearer " + token, password);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // body() is null for a non-2xx reply, so the status is wrapped in an HttpException
                // and handled as a failure, showing the connection-error toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    // The body is re-parsed with org.json to read "pesan". Only after that
                    // succeeds is the screen closed.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String pesan = jsonObject.getString("pesan");
                    Toast.makeText(EditPasswordActivity.this,pesan, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    finish();
                } catch (JSONException e) {
                    // A malformed reply or a missing "pesan" only closes the dialog; the activity
                    // stays open for another attempt.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached both for network errors and, through the null-body branch above, for
                // HTTP error statuses, so both show the same message.
                Toast.makeText(EditPasswordActivity.this, "Gagal Terhubung Dengan Server",Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }
}
