/*
 * Shows each ModTangkapanIkan entry as a row with the fish name and its count, plus a delete
 * button. The constructor reads the login token from Session once and creates one ProgressDialog
 * shared by all rows. Pressing delete shows the dialog and sends a delete request for the entry's
 * tr_ikan with a Bearer token. If the reply's "data" is above 0, the entry is removed from the
 * caller's list and RecyclerView is told to shift the rows after it. Otherwise only the server's
 * message is shown.
 */
package com.evnoren.brondong.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.evnoren.brondong.Api.APIRequestData;
import com.evnoren.brondong.Api.RetroServer;
import com.evnoren.brondong.Model.ModTangkapanIkan;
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

public class ADTangkapanIkan extends RecyclerView.Adapter<ADTangkapanIkan.HolderData> {

    private List<ModTangkapanIkan> listData;
    private Context ctx;
    Session session;
    /**
     * Read once in the constructor, so every delete request from this adapter uses the token saved
     * at that time.
     */
    String token, deviceid;
    ProgressDialog progressDialog;

    public ADTangkapanIkan(Context ctx, List<ModTangkapanIkan> listData){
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
    public ADTangkapanIkan.HolderData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_tangkapan_ikan, parent, false);
        return new HolderData(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ADTangkapanIkan.HolderData holder, int position) {
        ModTangkapanIkan dm = listData.get(position);

        holder.tv_nama_ikan.setText(dm.getIkan_nama());
        // The count is shown exactly as returned by getJumlah_ikan, with no unit added.
        holder.tv_jumlah_ikan.setText(dm.getJumlah_ikan());

        // Set again on every bind, so a recycled row's button deletes the entry it currently
        // displays.
        holder.ib_hapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown first and made non-cancelable so the user waits for the
                // reply before acting again.
                progressDialog.setTitle("Please Wait");
                progressDialog.show();
                progressDialog.setCancelable(false);

                // tr_ikan is the value the server uses to find the catch entry to delete.
                String tr_ikan = dm.getTr_ikan();

                APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
                Call<JsonObject> call = ardData.sendDeleteTangkapan("Bearer " + token, tr_ikan);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply without a body goes to onFailure as an HttpException, so the
                        // dialog is dismissed there.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String pesan = jsonObject.getString("pesan");
                            // Only a "data" value above 0 removes the row. For 0 or below, the
                            // server's message is shown and the list is left unchanged.
                            if(jsonObject.getInt("data") > 0) {
                                Toast.makeText(ctx, pesan, Toast.LENGTH_LONG).show();
                                // Removes the entry at the bound position from the caller's own
                                // list. notifyItemRemoved animates the removal, and
                                // notifyItemRangeChanged rebinds the following rows so their
                                // listeners capture their new positions. For example, deleting
                                // position 0 of three rows leaves two, and both are rebound.
                                listData.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, listData.size());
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
                        // Handles network errors and empty bodies by only dismissing the dialog.
                        // The row stays and the user sees no message.
                        progressDialog.dismiss();

                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it drops by one after a successful delete.
        return listData.size();
    }

    public class HolderData extends RecyclerView.ViewHolder{
        TextView tv_nama_ikan;
        TextView tv_jumlah_ikan;
        CardView cv_tangkapan_ikan;
        ImageButton ib_hapus;

        /**
         * Looks up the row views once per inflated layout, so each bind only sets text and the
         * delete listener.
         */
        public HolderData(@NonNull View itemView) {
            super(itemView);
            tv_nama_ikan = itemView.findViewById(R.id.tv_nama_ikan);
            tv_jumlah_ikan = itemView.findViewById(R.id.tv_jumlah_ikan);
            cv_tangkapan_ikan = itemView.findViewById(R.id.cv_tangkapan_ikan);
            ib_hapus = itemView.findViewById(R.id.ib_hapus);
        }
    }
}
