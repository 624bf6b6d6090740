/*
 * Adapter for a list of compass skins. Each row loads the bean's getImageBg into an image with
 * Glide. Its button reads 使用中 for the index saved by UserSettings.getCompassSkin and 切换 for every
 * other row. Tapping a row's button saves that position as the compass skin, then calls the
 * ItemClickListener with it. The adapter itself calls no notify method, so other rows change label
 * only when they are rebound.
 */
package com.melririx.worksite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrotia.base.util.UserSettings;
import com.melririx.worksite.R;
import com.melririx.worksite.bean.CompassBean;

import java.util.ArrayList;

public class SkinRecycleAdapter extends RecyclerView.Adapter<SkinRecycleAdapter.ViewHolder> {
    private ArrayList<CompassBean> list;
    private Context context;
    /**
     * Called without a null check on every tap, so setItemClickListener must be called before any
     * row can be tapped.
     */
    private ItemClickListener itemClickListener;


    public SkinRecycleAdapter(Context context, ArrayList<CompassBean> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public SkinRecycleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row layout's root layout_ attributes are not
        // turned into layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_skip,null);
        return new SkinRecycleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkinRecycleAdapter.ViewHolder viewHolder, int i) {
       Glide.with(context).load(list.get(i).getImageBg()).into(viewHolder.skin_dial);
        int a = UserSettings.INSTANCE.getCompassSkin();
        // Compares the position with the saved index: with skin 2 saved, row 2 is selected and
        // labelled 使用中.
        viewHolder.skin_check.setSelected(i == a);
        if (i == a){
            viewHolder.skin_check.setText("使用中");
        }else{
            viewHolder.skin_check.setText("切换");
        }
        viewHolder.skin_check.setOnClickListener((view)->{
            // The position is saved first, then the listener gets the same index.
            UserSettings.INSTANCE.setCompassSkin(i);

            itemClickListener.LockClickListener(i);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView skin_dial;
        private TextView skin_check;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            skin_dial = (ImageView) itemView.findViewById(R.id.ivIcon);
            skin_check = (TextView) itemView.findViewById(R.id.tvUse);
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener{
        void LockClickListener(int index);
    }
}
