/*
 * Shows the profile page and hands its work to MyFragmentViewModel, created in init.
 */
package com.sybevan.duogonghua_shop.home;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseFragment;
import com.sybevan.duogonghua_shop.databinding.FragmentMyBinding;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    private MyFragmentViewModel viewModel;

    @Override
    protected void init() {
        viewModel = new MyFragmentViewModel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first creation, so returning from another screen
        // refreshes the page.
        viewModel.initData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls clear on the view model after the base cleanup.
        viewModel.clear();
    }
}
