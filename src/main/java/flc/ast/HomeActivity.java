/*
 * Bottom-tab launcher: each tab click swaps one of three fragment instances into the container and
 * recolours the tabs. The fragments are built once with the activity and reused on every switch.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CoverFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PicFragment;

import wowo.shiguang.xiangf.R;

/**
 * The launcher: three tabs at the bottom (Home, Pictures, Covers, page types 1 to 3), the chosen
 * tab's fragment above them.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Index order matches the tab order used by showTab: 0 is tvHome, 1 is tvPic, 2 is tvCover.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new PicFragment(), new CoverFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHome.setOnClickListener(this);
        mDataBinding.tvPic.setOnClickListener(this);
        mDataBinding.tvCover.setOnClickListener(this);
        // Opens the first tab when the screen starts.
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvHome:
                showTab(0);
                break;
            case R.id.tvPic:
                showTab(1);
                break;
            case R.id.tvCover:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        // commitNow runs the replacement at once, so the fragment is attached before the tab
        // states change. For example, tapping tvPic calls showTab(1), which shows PicFragment and
        // marks only tvPic as selected.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, mFragments[index]).commitNow();
        TextView[] tabs = {mDataBinding.tvHome, mDataBinding.tvPic, mDataBinding.tvCover};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The chosen tab gets the first colour, and every other tab gets the second.
            tabs[i].setTextColor(i == index ? 0xFFF06292 : 0xFF999999);
        }
    }
}
