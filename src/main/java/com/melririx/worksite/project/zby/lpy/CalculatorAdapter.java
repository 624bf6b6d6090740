/*
 * Shows a list of strings in a RecyclerView, one text row per entry, and copies an entry to the
 * system clipboard on long press. The adapter keeps the context and list passed to its
 * constructor. Binding reads the list by position, and the long-press handler reaches both through
 * the static getters. A toast confirms each copy and repeats the copied text.
 */
package com.melririx.worksite.project.zby.lpy;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavex.util.ToastUtil;

import com.valrotia.base.RootApp;
import com.melririx.worksite.R;

import java.util.ArrayList;

import app.device.PrefsUtil;

public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.CalculatorViewHolder> {

    public Context context;

    public ArrayList<String> items;

    @NonNull
    @Override
    public CalculatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_caculator_list, null);

        return new CalculatorViewHolder(view);
    }

    public CalculatorAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public static Context getContext(CalculatorAdapter adapter) {
        return adapter.context;
    }

    public static ArrayList getItems(CalculatorAdapter adapter) {
        return adapter.items;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull CalculatorAdapter.CalculatorViewHolder holder, int position) {
        int type = (int) PrefsUtil.get(RootApp.context, PrefsUtil.KEY_AMAZING_TYPE, 0);
        holder.messageView.setText(items.get(position));
        // The listener captures the position given at bind time, so it copies whatever sits at
        // that index when the press happens.
        holder.messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // 复制后值
                ClipboardManager clipboard = (ClipboardManager) getContext(CalculatorAdapter.this).getSystemService(getContext(CalculatorAdapter.this).CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", (CharSequence) getItems(CalculatorAdapter.this).get(position));
                clipboard.setPrimaryClip(clip);
                ToastUtil.show(getContext(CalculatorAdapter.this), "复制成功" + getItems(CalculatorAdapter.this).get(position));
                // Returning false leaves the long click unconsumed, so the view may still run its
                // own long-press handling after the copy.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    public class CalculatorViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;

        public CalculatorViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each row layout must contain a TextView with this id; the holder keeps only that
            // view.
            messageView = itemView.findViewById(R.id.calculator_message);

        }
    }
}
