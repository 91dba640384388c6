/*
 * Shows history entries from a list of ModRiwayat as read-only rows. Each row has the vessel name,
 * the arrival and exit values after ": ", and a status label chosen from the verify code. The
 * constructor stores the caller's list and also reads login values from Session and creates a
 * ProgressDialog. No click listener is set on any row.
 */
package com.evnoren.brondong.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.evnoren.brondong.Model.ModRiwayat;
import com.evnoren.brondong.R;
import com.evnoren.brondong.Session.Session;

import java.util.HashMap;
import java.util.List;

public class ADRiwayat extends RecyclerView.Adapter<ADRiwayat.HolderData> {
    private List<ModRiwayat> listData;
    private Context ctx;
    Session session;
    String token, deviceid;
    ProgressDialog progressDialog;
    /**
     * Keeps the caller's list reference, so the caller must notify this adapter after changing it.
     */
    public ADRiwayat(Context ctx, List<ModRiwayat> listData){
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
    public ADRiwayat.HolderData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_riwayat, parent, false);
        return new HolderData(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ADRiwayat.HolderData holder, int position) {
        // The record at this position supplies every field shown in the row.
        ModRiwayat dm = listData.get(position);
        // A null verify code would throw at the first equals call below.
        String verify = dm.getVerify();

        // History only maps codes 3 (exit in progress) and 4 (done). Other codes clear tv_verify,
        // which a recycled row may still fill.
        if(verify.equals("3")){
            holder.tv_verify.setText("PROSES KELUAR PELABUHAN");
        }else if(verify.equals("4")){
            holder.tv_verify.setText("SELESAI");
        }else{
            holder.tv_verify.setText("");
        }

        // Concatenation shows a null arrival or exit value as ": null".
        holder.nama_kapal.setText(dm.getNama_kapal());
        holder.tv_kedatangan.setText(": " + dm.getKedatangan());
        holder.tv_cekout.setText(": " + dm.getKeluar());


    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return listData.size();
    }

    public class HolderData extends RecyclerView.ViewHolder{
        TextView nama_kapal;
        TextView tv_kedatangan;
        TextView tv_cekout;
        TextView tv_verify;
        CardView cv_item;
        MaterialRippleLayout ripple;

        /**
         * Finds each row view once per inflated layout. Binding sets only the name, the two date
         * fields and the status label.
         */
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
