/*
 * Shows each ModMuatan entry as a row with its name and its amount followed by the unit, plus a
 * delete button. The constructor reads the login token from Session and creates one ProgressDialog
 * shared by all rows. Pressing delete shows the dialog and sends a delete request for the entry's
 * tr_muatan with a Bearer token. If the reply's "data" is above 0, the row is removed from the
 * caller's list and RecyclerView is notified so later rows move up; otherwise only the server's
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
import com.evnoren.brondong.Model.ModMuatan;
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

public class ADMuatan extends RecyclerView.Adapter<ADMuatan.HolderData> {

    private List<ModMuatan> listData;
    private Context ctx;
    Session session;
    /**
     * Read once in the constructor, so delete requests use the token saved at the time the adapter
     * was built.
     */
    String token, deviceid;
    ProgressDialog progressDialog;

    public ADMuatan(Context ctx, List<ModMuatan> listData){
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
    public ADMuatan.HolderData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_muatan, parent, false);
        return new HolderData(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ADMuatan.HolderData holder, int position) {
        ModMuatan dm = listData.get(position);

        holder.tv_nama_muatan.setText(dm.getMuatan_nama());
        // Amount and unit are joined with one space, for example 5 and "kg" give "5 kg".
        holder.tv_jumlah_muatan.setText(dm.getMuatan_jumlah() + " " + dm.getMuatan_satuan());

        // Set again on every bind, so a recycled row's button deletes the entry it currently
        // shows.
        holder.ib_hapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown first and made non-cancelable so no other action is taken
                // while the request is pending.
                progressDialog.setTitle("Please Wait");
                progressDialog.show();
                progressDialog.setCancelable(false);

                // tr_muatan is the key the server uses to find the entry to delete.
                String tr_muatan = dm.getTr_muatan();
                APIRequestData ardData = RetroServer.koneksi().create(APIRequestData.class);
                Call<JsonObject> call = ardData.sendDeleteMuatan("Bearer " + token, tr_muatan);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply without a body is sent to onFailure as an HttpException, so the
                        // dialog is dismissed on that path too.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String pesan = jsonObject.getString("pesan");
                            // Only a "data" value above 0 removes the row. For 0 or below, the
                            // server's message is shown and listData is left as it is.
                            if(jsonObject.getInt("data") > 0) {
                                Toast.makeText(ctx, pesan, Toast.LENGTH_LONG).show();
                                // Removes the entry at the bound position from the caller's own
                                // list. notifyItemRemoved animates the row out, and
                                // notifyItemRangeChanged rebinds the rows from that position on so
                                // their listeners capture their new positions. For example,
                                // deleting position 1 of four rows leaves three, and the rows now
                                // at positions 1 and 2 are rebound.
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
                        // The row stays and no message is shown.
                        progressDialog.dismiss();

                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it drops right after a successful delete.
        return listData.size();
    }

    public class HolderData extends RecyclerView.ViewHolder{
        TextView tv_nama_muatan;
        TextView tv_jumlah_muatan;
        CardView cv_muatan;
        ImageButton ib_hapus;

        /**
         * Looks up the row views once per inflated layout, so each bind only sets text and the
         * button listener.
         */
        public HolderData(@NonNull View itemView) {
            super(itemView);
            tv_nama_muatan = itemView.findViewById(R.id.tv_nama_muatan);
            tv_jumlah_muatan = itemView.findViewById(R.id.tv_jumlah_muatan);
            cv_muatan = itemView.findViewById(R.id.cv_muatan);
            ib_hapus = itemView.findViewById(R.id.ib_hapus);
        }
    }
}
