/*
 * Holds the views of one puzzle-layout row, together with the layout and position the adapter
 * writes into it, and switches the row between its selected and unselected look.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import wowo.shiguang.xiangf.R;

public class PuzzleLayoutItemViewHolder extends RecyclerView.ViewHolder {

    public PuzzleLayout layout;
    public SquarePuzzleView puzzleView;
    public View selectView;
    public int position;
    public TextView titleView;

    public PuzzleLayoutItemViewHolder(@NonNull View itemView) {
        super(itemView);
        puzzleView = itemView.findViewById(R.id.puzzleView);
        selectView = itemView.findViewById(R.id.view_select);
        // The title id comes from the stark.common.api resource set, not from the app's own R
        // class.
        titleView = itemView.findViewById(stark.common.api.R.id.tv_title);
    }

    /**
     * Selected rows get the s1 background and the first title color, others the plain background
     * and the second color; both branches set both values so a reused row is fully reset.
     */
    public void showSelectView(boolean show) {
        if (show) {
            selectView.setBackgroundResource(R.drawable.bg_jigsaw_puzzle_layout_s1);
            titleView.setTextColor(Color.parseColor("#4983FF"));
        } else {
            selectView.setBackgroundResource(R.drawable.bg_jigsaw_puzzle_layout_s);
            titleView.setTextColor(Color.parseColor("#8D9BB9"));
        }
    }
}
