/*
 * Binds each ModAction record to a RecyclerView row that shows the vessel name, the arrival and
 * exit values, and a status label taken from its verify code. The constructor reads the login
 * token from Session once and creates a single ProgressDialog that every row shares. Tapping a row
 * opens a three-item dialog. The first two items start InputTangkapanIkanActivity or
 * InputMuatanActivity with the row's transaction id under "trid". The third sends a checkout
 * request for that id with a Bearer token and shows the server's message when the reply arrives.
 */
package com.evnoren.brondong.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonObject;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.InputMuatanActivity;
import com.evnoren.brondong.InputTangkapanIkanActivity;
import com.evnoren.brondong.Model.ModAction;
import com.evnoren.brondong.R;
import com.evnoren.brondong.Session.Session;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ADAction extends RecyclerView.Adapter<ADAction.HolderData> {
    private List<ModAction> listData;
    private Context ctx;
    Session session;
    /**
     * Both values are read from Session only in the constructor, so a token saved after this
     * adapter is built does not reach its requests.
     */
    String token, deviceid;
    /**
     * One dialog serves all rows: a checkout shows it and every reply path dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Keeps the caller's list reference itself, so removals or additions the caller makes appear
     * after a notify call.
     */
    public ADAction(Context ctx, List<ModAction> listData){
        this.ctx = ctx;
        this.listData = listData;
        session = new Session(ctx);
        HashMap<String, String> userlogin = session.getUserLogin();
        token = userlogin.get("tokenlogin");
        deviceid = userlogin.get("deviceid");
        progressDialog = new ProgressDialog(ctx);
    }

    @NonNull
    @Override
    public ADAction.HolderData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_action, parent, false);
        return new HolderData(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ADAction.HolderData holder, int position) {
        // dm is captured by the click listener below, so a tap acts on the record bound here.
        ModAction dm = listData.get(position);
        // A null verify code would throw at the first equals call below.
        String verify = dm.getVerify();

        // Verify codes 0, 1 and 2 map to waiting to enter, entered, and exit requested. Any other
        // code clears tv_verify, which a recycled row may still fill.
        if(verify.equals("0")){
            holder.tv_verify.setText("MENUNGGU MASUK");
        }else if(verify.equals("1")){
            holder.tv_verify.setText("MASUK");
        }else if(verify.equals("2")){
            holder.tv_verify.setText("MEMINTA KELUAR");
        }else{
            holder.tv_verify.setText("");
        }

        // Arrival and exit values are shown after ": ". By string concatenation a null value
        // appears as ": null".
        holder.nama_kapal.setText(dm.getNama_kapal());
        holder.tv_kedatangan.setText(": " + dm.getKedatangan());
        holder.tv_cekout.setText(": " + dm.getKeluar());

        // The listener is set again on every bind, so a recycled view acts on the record it
        // currently shows, not an earlier one.
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf gives the id as text for both the intent extras and the checkout
                // call.
                String id = String.valueOf(dm.getTr_id());

                AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
                alert.setTitle("Pilih Tindakan");

                // The order of these labels must match the switch cases below: index 0 opens the
                // catch form, 1 opens the cargo form, and 2 checks out.
                String[] stringArray = new String[]{"Input Tangkapan Ikan", "Input Muatan", "Keluar Pelabuhan"};

                alert.setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The 'i' argument contains the index position
                        // of the selected item
                        switch (i){
                            case 0 :
                                // Input Tangkapan Ikan
                                Intent intentTangkapan = new Intent(ctx, InputTangkapanIkanActivity.class);
                                // The started activity must read the id under the same "trid" key.
                                intentTangkapan.putExtra("trid", id);
                                ctx.startActivity(intentTangkapan);
                                break;
                            case 1 :
                                // Input Muatan
                                Intent intentMuatan = new Intent(ctx, InputMuatanActivity.class);
                                intentMuatan.putExtra("trid", id);
                                ctx.startActivity(intentMuatan);
                                break;
                            case 2 :
                                // Keluar Pelabuhan
                                progressDialog.setTitle("Please Wait");
                                progressDialog.show();
                                progressDialog.setCancelable(false);
                                // A new service proxy is created from RetroServer.koneksi() on
                                // each checkout tap.
                                APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
                                Call<JsonObject> call = ardData.checkout("Bearer " + token, id);
                                // Retrofit runs the request in the background and, on Android,
                                // delivers these callbacks on the main thread, which is why the
                                // Toast and dialog calls below can run there.
                                call.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        // A reply without a body, such as a non-2xx status, goes
                                        // to onFailure wrapped in HttpException, so that path also
                                        // dismisses the dialog.
                                        if (response.body() == null) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        try {
                                            // The Gson tree is turned back into text and parsed
                                            // with org.json to read "pesan" as a string and "data"
                                            // as an int.
                                            JSONObject jsonObject = new JSONObject(response.body().toString());
                                            String pesan = jsonObject.getString("pesan");
                                            // Both outcomes show the server's pesan and dismiss
                                            // the dialog. listData is not changed, so the row's
                                            // status label stays as bound until the list is
                                            // reloaded.
                                            if(jsonObject.getInt("data") > 0) {
                                                Toast.makeText(ctx, pesan, Toast.LENGTH_LONG).show();
                                                progressDialog.dismiss();

                                            }else{
                                                Toast.makeText(ctx, pesan, Toast.LENGTH_LONG).show();
                                                progressDialog.dismiss();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        // Reached on network errors and, through the call in
                                        // onResponse, on empty bodies. It only dismisses the
                                        // dialog and shows no message.
                                        progressDialog.dismiss();

                                    }
                                });
                                break;
                        }
                    }
                });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Finds each row view once per inflated layout, so binding only sets text and listeners.
     */
    public class HolderData extends RecyclerView.ViewHolder{
        TextView nama_kapal;
        TextView tv_kedatangan;
        TextView tv_cekout;
        TextView tv_verify;
        CardView cv_item;
        MaterialRippleLayout ripple;

        public HolderData(@NonNull View itemView) {
            super(itemView);
            nama_kapal = itemView.findViewById(R.id.nama_kapal);
            tv_kedatangan = itemView.findViewById(R.id.tv_kedatangan);
            tv_verify = itemView.findViewById(R.id.tv_verify);
            tv_cekout = itemView.findViewById(R.id.tv_cekout);
            cv_item = itemView.findViewById(R.id.cv_item);
            ripple = itemView.findViewById(R.id.ripple);
        }
    }
}
