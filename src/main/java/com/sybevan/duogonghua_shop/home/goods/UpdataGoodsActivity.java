/*
 * Shows one goods entry in an editable form and sends the edited values to the server. init reads
 * the row from the intent, fills the five text fields and loads the cover image with rounded
 * corners. save reads the fields back and stops with a toast at the first required field that is
 * empty; otherwise it posts updateCommodity for the same ciid. The answer arrives on the main
 * thread, where code "200" closes the screen and any other code only shows the server's message.
 */
package com.sybevan.duogonghua_shop.home.goods;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.GoodsListBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityUpdataBinding;
import com.sybevan.duogonghua_shop.utils.ImageUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits one goods row: extra "data" is the row as JSON (GoodsListBean.DataBean.ReturnListBean),
 * "isupdata" is true when opened from 编辑. 保存 sends updateCommodity for the row's ciid.
 */
public class UpdataGoodsActivity extends BaseActivity<ActivityUpdataBinding> {

    /**
     * Built once when the activity object is created and reused by every save.
     */
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private GoodsListBean.DataBean.ReturnListBean goods;

    @Override
    protected int setLyout() {
        return R.layout.activity_updata;
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        // The same screen serves both titles; a missing extra counts as false, giving 商品详情.
        return getIntent().getBooleanExtra("isupdata", false) ? "编辑商品" : "商品详情";
    }

    @Override
    protected void init() {
        goods = new Gson().fromJson(getIntent().getStringExtra("data"), GoodsListBean.DataBean.ReturnListBean.class);
        binding.etName.setText(goods.getName());
        binding.newPrice.setText(goods.getNowprice());
        binding.oldPrice.setText(goods.getOldprice());
        binding.stock.setText(goods.getStock());
        binding.desc.setText(goods.getDesc());
        // The radius of 10 is in pixels, so the corner size does not scale with screen density.
        ImageUtils.displayRidus(this, goods.getCoverurl(), binding.goodsIcon, 10);
    }

    public void save(View view) {
        String name = binding.etName.getText().toString();
        String nowprice = binding.newPrice.getText().toString();
        String oldprice = binding.oldPrice.getText().toString();
        String stock = binding.stock.getText().toString();
        String desc = binding.desc.getText().toString();
        // Only name, sale price and stock are required; the old price and description may be sent
        // empty.
        if (TextUtils.isEmpty(name)) {
            showToastLong("请输入产品名称");
            return;
        }
        if (TextUtils.isEmpty(nowprice)) {
            showToastLong("请输入售价");
            return;
        }
        if (TextUtils.isEmpty(stock)) {
            showToastLong("请输入库存");
            return;
        }
        // The network call runs on an io thread and its result is observed on the main thread,
        // where toasts and finish() must run.
        api.updateCommodity(goods.getCiid(), name, desc, stock, nowprice, oldprice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if ("200".equals(bean.getCode())) {
                            showToastShort(TextUtils.isEmpty(bean.getMsg()) ? "修改成功" : bean.getMsg());
                            finish();
                        } else {
                            showToastShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs ErrorSubscrber's handling first, then shows a fixed failure toast.
                        super.onError(e);
                        showToastShort("修改失败");
                    }
                });
    }
}
