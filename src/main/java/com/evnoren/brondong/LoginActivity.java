/*
 * Signs the user in. After checking that both fields are non-empty, it sends email, password and
 * the device's ANDROID_ID, stores the returned user and token in Session, and opens MainActivity.
 * Each time the screen resumes it reads the "success" flag from the "ss" preferences and goes
 * straight to MainActivity when that flag is true.
 */
package com.evnoren.brondong;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Request.ReqLogin;
import com.evnoren.brondong.Session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private TextInputEditText tv_email, tv_password;
    private Button bt_login;
    /**
     * email and password are captured when the button is clicked. iddevice is read once in
     * onCreate, then sent with the login and stored in the session.
     */
    private String email, password, iddevice;
    Session session;
    ProgressDialog progressDialog;
    /**
     * Holds only the value read on the latest resume.
     */
    private boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        session = new Session(this);

        tv_email = findViewById(R.id.tv_email);
        tv_password = findViewById(R.id.tv_password);
        bt_login = findViewById(R.id.bt_login);

        iddevice = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog = new ProgressDialog(this);
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email = tv_email.getText().toString();
                password = tv_password.getText().toString();
                // Only an exactly empty string is rejected; input made only of spaces passes
                // through.
                if (email.equals("")) {
                    Toast.makeText(LoginActivity.this, "Email / Username Tidak Boleh Kosong", Toast.LENGTH_LONG).show();
                } else if (password.equals("")) {
                    Toast.makeText(LoginActivity.this, "Password Tidak Boleh Kosong", Toast.LENGTH_LONG).show();
                } else {
                    sendLogin();
                }
            }
        });
    }

    private void sendLogin() {
        progressDialog.setTitle("Harap Menunggu");
        progressDialog.setMessage("Proses Masuk Aplikasi");
        progressDialog.show();
        progressDialog.setCancelable(false);
        APIRequestData api = RetroServer.koneksi().create(APIRequestData.class);
        Call<ReqLogin> call = api.sendLogin(email, password, iddevice);
        call.enqueue(new Callback<ReqLogin>() {
            @Override
            public void onResponse(Call<ReqLogin> call, Response<ReqLogin> response) {

                // Only HTTP 401 is treated as rejected credentials. Any other error status has no
                // body and takes the failure path; a success reads the user and token from the body.
                if (response.code() == 401){
                    Toast.makeText(LoginActivity.this, "Username / Email / Password Salah / Belum Terdaftar ", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                }
                else if (response.body() == null){
                    onFailure(call, new HttpException(response));
                }
                else{
                    // String.valueOf turns the user id into text for the session store.
                    String iduser = String.valueOf(response.body().getUser().getId());
                    String usernama = response.body().getUser().getName();
                    String useremail = response.body().getUser().getEmail();
                    String token = response.body().getToken();
                    // The arguments go in the order id, email, name, token, device id.
                    session.CreateLoginSession(iduser, useremail, usernama, token, iddevice);
                    Toast.makeText(LoginActivity.this, "Welcome " + usernama, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // This activity is not finished, so it remains below MainActivity on the back
                    // stack.
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(Call<ReqLogin> call, Throwable t) {
                // Reached for network errors and for any non-401 response with no body, which
                // onResponse forwards here.
                Toast.makeText(LoginActivity.this, "Gagal" + "terhubung dengan server" + " | " + t.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // When the "success" flag in the "ss" preferences is true, the login form is bypassed every
        // time this screen resumes.
        SharedPreferences settings = getSharedPreferences("ss", MODE_PRIVATE);
        success = settings.getBoolean("success", false);

        if (success){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
        }
    }
}
