/*
 * Minimal holder that only wraps the inflated row view returned by
 * BaseRecyclerAdapter.getViewHolder.
 */
package com.velleren.sat7a.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


}
