/*
 * Shows each ModHome vessel as a row with its name, tanda_selar value and owner name. Tapping a
 * row opens ChekInActivity for that vessel. The adapter keeps the caller's list reference and
 * reads it directly for the row count and for binding, so the caller must notify the adapter after
 * changing it.
 */
package com.evnoren.brondong.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.evnoren.brondong.ChekInActivity;
import com.evnoren.brondong.Model.ModHome;
import com.evnoren.brondong.R;

import java.util.List;

public class ADHome extends RecyclerView.Adapter<ADHome.HolderData> {
    private List<ModHome> listData;
    private Context ctx;
    // Constructor Adapter
    public ADHome(Context ctx, List<ModHome> listData){
        this.ctx = ctx;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ADHome.HolderData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_home, parent, false);
        return new HolderData(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ADHome.HolderData holder, int position) {
        // dm is captured by the click listener, so the tap uses the record bound to this row at
        // this moment, including after view recycling.
        ModHome dm = listData.get(position);

        holder.nama_kapal.setText(dm.getNama_kapal());
        holder.tv_tanda_selar.setText(dm.getTanda_selar_kapal());
        holder.tv_pemilik_kapal.setText(dm.getNama_pemilik());

        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // String.valueOf gives the id as text, so ChekInActivity must read "kapalid" as a
                // String extra; the name travels under "namakapal".
                String kapal_id = String.valueOf(dm.getId_kapal());
                Intent intent = new Intent(ctx, ChekInActivity.class);
                intent.putExtra("kapalid", kapal_id);
                intent.putExtra("namakapal", dm.getNama_kapal());
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so a list changed without a notify call can
        // disagree with what is on screen.
        return listData.size();
    }

    public class HolderData extends RecyclerView.ViewHolder{
        TextView nama_kapal;
        TextView tv_tanda_selar;
        TextView tv_pemilik_kapal;
        CardView cv_item;
        MaterialRippleLayout ripple;

        /**
         * Looks up the row views once per inflated layout, so each bind only sets text and the
         * click listener.
         */
        public HolderData(@NonNull View itemView) {
            super(itemView);
            nama_kapal = itemView.findViewById(R.id.nama_kapal);
            tv_tanda_selar = itemView.findViewById(R.id.tv_tanda_selar);
            tv_pemilik_kapal = itemView.findViewById(R.id.tv_pemilik_kapal);
            cv_item = itemView.findViewById(R.id.cv_item);
            ripple = itemView.findViewById(R.id.ripple);

        }
    }
}
