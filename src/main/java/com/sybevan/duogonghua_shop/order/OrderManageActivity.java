package com.sybevan.duogonghua_shop.order;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityOrdermanageBinding;

public class OrderManageActivity extends BaseActivity<ActivityOrdermanageBinding> {

    private OrderManageViewModel viewModel;

    @Override
    protected void init() {
        // Created in init. onDestroy calls clear on it, so init must have run before the activity
        // is destroyed.
        viewModel=new OrderManageViewModel(this);
    }

    @Override
    protected String setTitle() {
        return "订单管理";
    }

    @Override
    protected int setLyout() {
        return R.layout.activity_ordermanage;
    }


    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.clear();
    }
}
