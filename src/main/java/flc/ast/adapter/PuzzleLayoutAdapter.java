/*
 * Lists puzzle layouts as display-only previews and keeps one of them selected. Binding stores
 * each row's layout and position on its holder and tags the item view with that holder. A click
 * reads the tag back, moves the highlight from the old holder to the new one, records the position
 * and hands the layout to selectListener. selectedPosition is what onBindViewHolder checks to
 * redraw the highlight, so the selection survives scrolling and rebinding.
 */
package flc.ast.adapter;

import textutil.StringConcat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import flc.ast.activity.SplitPhotoActivity;

import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The highlighted holder; it is replaced when the selected position is rebound or another row
     * is clicked.
     */
    public PuzzleLayoutItemViewHolder selectedHolder;
    public int selectedPosition = 0;
    @LayoutRes
    public int layoutResId;
    /**
     * Stays null until assigned; getItemCount then reports zero, so no row is bound against a null
     * list.
     */
    public List<PuzzleLayout> layouts;

    public PuzzleLayoutAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public interface OnLayoutSelectListener {
        void onLayoutSelect(PuzzleLayout layout);
    }

    public OnLayoutSelectListener selectListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        PuzzleLayoutItemViewHolder holder = new PuzzleLayoutItemViewHolder(view);
        // One listener, the adapter itself, serves every row; it finds the row through the tag set
        // during binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PuzzleLayoutItemViewHolder viewHolder = (PuzzleLayoutItemViewHolder) holder;
        final PuzzleLayout layout = layouts.get(position);
        viewHolder.layout = layout;
        viewHolder.position = position;
        // Titles are 1-based: position 0 gets the prefix followed by 1, position 4 the prefix
        // followed by 5.
        viewHolder.titleView.setText(StringConcat.newBuilder("拼图").append(position + 1).toString());
        viewHolder.puzzleView.setNeedDrawLine(true);
        viewHolder.puzzleView.setNeedDrawOuterLine(true);
        // Previews in the list are display-only, so touch is disabled on each one.
        viewHolder.puzzleView.setTouchEnable(false);
        viewHolder.puzzleView.setPuzzleLayout(layout);
        viewHolder.itemView.setTag(viewHolder);
        // Every bind sets the look explicitly, so a recycled holder never keeps the highlight of
        // the row it showed before.
        if (position == selectedPosition) {
            selectedHolder = viewHolder;
            viewHolder.showSelectView(true);
        } else {
            viewHolder.showSelectView(false);
        }
    }

    @Override
    public int getItemCount() {
        return layouts == null ? 0 : layouts.size();
    }

    @Override
    public void onClick(View v) {
        PuzzleLayoutItemViewHolder holder = (PuzzleLayoutItemViewHolder) v.getTag();
        // Clicking the row that is already highlighted changes nothing and does not notify the
        // listener again.
        if (holder == selectedHolder) {
            return;
        }

        if (selectedHolder != null) {
            selectedHolder.showSelectView(false);
        }
        selectedHolder = holder;
        selectedHolder.showSelectView(true);
        selectedPosition = selectedHolder.position;

        // hand the chosen layout to the hosting activity
        if (selectListener != null) {
            PuzzleLayout layout = selectedHolder.layout;
            selectListener.onLayoutSelect(layout);
        }
    }
}
