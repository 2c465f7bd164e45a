/*
 * Binds DrawerItem rows into a RecyclerView using a layout chosen by the caller, which must
 * contain tvItemName and tvItemCount. Each view comes from that one layout inside an anonymous
 * holder. Each bind fills both texts and sets a click handler that reports the row's position to
 * the listener, which maps the position back to its own data.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

/** Rows of a category level, each with its label and count; a tap reports the row's position. */
public class DrawerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutId;
    private final ArrayList<DrawerItem> items;
    private final OnDrawerCategoryItemClickListener listener;

    public DrawerCategoryAdapter(int layoutId, ArrayList<DrawerItem> items, String mode, boolean flag, OnDrawerCategoryItemClickListener listener) {
        this.layoutId = layoutId;
        // The list is kept by reference, so a caller that changes it must notify the adapter.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvItemName)).setText(items.get(position).getItemName());
        ((TextView) holder.itemView.findViewById(R.id.tvItemCount)).setText(String.valueOf(items.get(position).getCount()));
        // The handler is replaced on every bind, and the position is read at tap time, so a row
        // that has moved since it was bound reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDrawerCategoryItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
