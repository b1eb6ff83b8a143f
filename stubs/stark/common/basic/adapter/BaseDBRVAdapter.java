// Stand-in for the maker's SDK class stark.common.basic.adapter.BaseDBRVAdapter (not served by any registry).
package stark.common.basic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/** A BRVAH adapter whose item layout is inflated through data binding. */
public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {
    private final int mLayoutResId;

    /** variableId is the binding variable of the item; the layouts here bind none. */
    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        mLayoutResId = layoutResId;
    }

    @NonNull
    @Override
    protected BaseDataBindingHolder<DB> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutResId, parent, false);
        return new BaseDataBindingHolder<>(binding.getRoot());
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
    }
}
