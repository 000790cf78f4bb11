/*
 * Adapts a list of strings to RecyclerView rows with one text view each, and reports taps and long
 * presses through an optional listener. The listener can be set or replaced at any time, because
 * the row handlers read the field when a click happens. Row count and text come straight from the
 * list given to the constructor.
 */
package com.garteria.artravel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteria.artravel.R;

import java.util.ArrayList;

// 名字列表：搜索结果的城市，也是景点列表（MustAdapter）的基础
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private ArrayList<String> list;
    private onItemClickListener listener;

    /**
     * Keeps the caller's list itself; later changes to it show only after the caller notifies the
     * adapter.
     */
    public CityAdapter(Context context, ArrayList<String> list) {
        this.list = list;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitsener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Handlers are attached once per created holder, not per bind, and read getLayoutPosition
        // at click time, so a recycled holder reports the row it currently shows.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, holder.getLayoutPosition());
                }
                // Returning true consumes the long press, so a click is not also delivered for it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
