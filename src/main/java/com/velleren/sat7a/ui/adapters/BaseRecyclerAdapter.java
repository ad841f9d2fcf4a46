/*
 * Base for list adapters: subclasses supply the row layout id and a holder factory, and
 * onCreateViewHolder inflates that layout without attaching it to the parent. The base keeps the
 * raw item list and reports its size.
 */
package com.velleren.sat7a.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List itemList;


    public BaseRecyclerAdapter(Context context, List itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    protected abstract int getCellId();

    @NonNull
    abstract protected BaseViewHolder getViewHolder(View view);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(context).inflate(getCellId(), parent, false));
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {


    }

    /**
     * Clears and refills the list given to the constructor rather than replacing it, then redraws
     * every row.
     */
    public void setItemList(List itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to item; a null list or an absent item changes nothing.
     */
    public void deleteItem(Object item) {
        if (itemList != null && itemList.contains(item)) {
            itemList.remove(item);
            notifyDataSetChanged();
        }
    }


    public List getItemList() {
        return itemList;
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }


}
