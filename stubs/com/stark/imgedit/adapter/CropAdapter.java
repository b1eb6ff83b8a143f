// Stand-in for the maker's SDK class com.stark.imgedit.adapter.CropAdapter (not served by any registry).
package com.stark.imgedit.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.model.RatioItem;

import java.util.List;

/** One button (icon above text) per ratio; a tap hands its ratio to listener. */
public class CropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRatioSelectedListener {
        void onRatioSelected(float ratio);
    }

    public OnRatioSelectedListener listener;
    private final List<RatioItem> mItems;

    public CropAdapter(List<RatioItem> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RatioItem item = mItems.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        view.setOnClickListener(v -> listener.onRatioSelected(item.ratio));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
