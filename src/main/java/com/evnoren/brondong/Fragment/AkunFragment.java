/*
 * Runs the account tab: it shows the user's name from the profile endpoint, opens the edit-profile
 * and edit-password screens, and logs out. The token is read from Session when the view is created
 * and is sent as a Bearer header by both requests. getProfile runs on every onResume, so coming
 * back from EditProfileActivity reloads the name. Logout shows a modal progress dialog and calls
 * the logout endpoint. On any server reply it clears the session and opens LoginActivity, while a
 * network failure only closes the dialog.
 */
package com.evnoren.brondong.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.EditPasswordActivity;
import com.evnoren.brondong.EditProfileActivity;
import com.evnoren.brondong.LoginActivity;
import com.evnoren.brondong.R;
import com.evnoren.brondong.Request.ReqLogout;
import com.evnoren.brondong.Session.Session;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AkunFragment extends Fragment {

    private CardView cv_logout;
    private CircularImageView image;
    private MaterialRippleLayout ripple;
    private TextView tv_nama;
    private ImageButton ib_profile,ib_about,ib_password;

    Session session;
    String token;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_akun, container, false);
        progressDialog = new ProgressDialog(getActivity());

        session = new Session(getContext());
        HashMap<String, String> user = session.getUserLogin();
        token = user.get("tokenlogin");

        cv_logout = view.findViewById(R.id.cv_logout);
        ripple = view.findViewById(R.id.ripple);
        ib_profile = view.findViewById(R.id.ib_profile);
        ib_password = view.findViewById(R.id.ib_password);
        tv_nama = view.findViewById(R.id.tv_nama);

        ib_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent i = new Intent(getActivity(), EditProfileActivity.class);
               startActivity(i);
            }
        });

        ib_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(),EditPasswordActivity.class);
                startActivity(i);
            }
        });
        ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_logout();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getProfile();
    }

    /**
     * Updates tv_nama asynchronously. Until the reply arrives, the text from the layout or from
     * the previous load stays on screen.
     */
    public void getProfile(){
        // Mengambil Data Profile
        RetroServer.koneksi().create(APIRequestData.class).getProfile("Bearer "+token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An error status leaves body() null. Sending it to onFailure shows the toast with
                // the status in its message, for example HTTP 401.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    // The Gson JsonObject is written back to text and parsed again with org.json,
                    // so the reply must look like {"data":{"name":"..."}}. A missing data object
                    // or name throws JSONException, which is only printed, and tv_nama keeps its
                    // previous text.
                    JSONObject jsonRESULTS = new JSONObject(response.body().toString());
                    JSONObject data = jsonRESULTS.getJSONObject("data");
                    String nama = data.getString("name");

                    tv_nama.setText(nama);

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(getActivity(), "Gagal" +
                        "terhubung dengan server | "+t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * The dialog is made non-cancelable so it cannot be dismissed while the request is pending,
     * and both callbacks dismiss it.
     */
    private void send_logout(){
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Keluar Aplikasi");
        progressDialog.show();
        progressDialog.setCancelable(false);
        RetroServer.koneksi().create(APIRequestData.class).sendLogout("Bearer "+token).enqueue(new Callback<ReqLogout>() {
            @Override
            public void onResponse(Call<ReqLogout> call, Response<ReqLogout> response) {

                // An error status, such as 401 for a token that no longer works, has no body; the
                // session is cleared all the same.
                String pesan = response.body() != null ? response.body().getPesan() : response.message();

                // pesan is the reply's own message when there is a body, or the HTTP reason phrase
                // on an error status, and it is shown in both cases.
                Toast.makeText(getActivity(), pesan, Toast.LENGTH_LONG).show();

                // The session is cleared before LoginActivity opens. On a network failure the
                // session is kept and the user stays logged in.
                session.logoutUser();
                progressDialog.dismiss();

                Intent a = new Intent(getActivity(), LoginActivity.class);
                startActivity(a);
            }

            @Override
            public void onFailure(Call<ReqLogout> call, Throwable t) {
                // Only the dialog closes here, so the account screen stays usable for another
                // attempt.
                Toast.makeText(getContext(), "Gagalterhubung dengan server | "+t.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });
    }
}
