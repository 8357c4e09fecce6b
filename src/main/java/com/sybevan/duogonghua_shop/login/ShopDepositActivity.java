/*
 * Shows the shop's deposit amount: init creates the ShopDepositViewModel and then requests
 * myMargin with the app's stored token. The reply's amount gets a "￥" prefix and is handed to the
 * data binding. onDestroy clears the view model and unsubscribes the kept subscription.
 */
package com.sybevan.duogonghua_shop.login;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityShopDepositBinding;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopDepositActivity extends BaseActivity<ActivityShopDepositBinding> {
    /**
     * Built once per activity from the shared Retrofits instance's authorized service.
     */
    private mhsApi api=Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * Created in init and cleared in onDestroy.
     */
    private ShopDepositViewModel viewModel;
    /**
     * Kept so onDestroy can stop a margin request that is still pending.
     */
    private Subscription subscription;

    @Override
    protected int setLyout() {
        return R.layout.activity_shop_deposit;
    }

    @Override
    protected void init() {
        viewModel=new ShopDepositViewModel(this);
        initData();
    }

    private void initData(){
        // In RxJava 1 the first subscribeOn in the chain, Schedulers.io(), decides where the
        // request runs, so the later mainThread subscribeOn does not move it; results arrive on
        // the main thread.
        subscription = api.myMargin(App.getmApplication().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<BaseBean<MarginAmountBean>>() {
                    @Override
                    public void onNext(BaseBean<MarginAmountBean> marginAmountBeanBaseBean) {
                        MarginAmountBean bean=marginAmountBeanBaseBean.getData();
                        // The amount is prefixed in place before binding, so a returned "100" is
                        // shown as "￥100".
                        bean.setAmount("￥"+bean.getAmount());
                        binding.setMarginAmountBean(bean);
                    }
                });
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is cleared only after the base class's onDestroy has run, and a margin
        // request still pending is dropped.
        viewModel.clear();
        subscription.unsubscribe();
    }
}
