/*
 * Wraps an item view and, through the one-argument constructor, builds a ViewHolder binding from
 * it for the adapter to bind into.
 */
package com.melririx.worksite.project.zby.lpy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.ViewHolder;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder binding;
    public RecyclerViewHolder(View itemView){
        super(itemView);
        binding = ViewHolder.from(itemView);
    }

    public ViewHolder getBinding() {
        return binding;
    }

    /**
     * Leaves binding null, which onBindViewHolder checks for; the flag is not read.
     */
    public RecyclerViewHolder(View v, boolean empty) {
        super(v);
    }
}
