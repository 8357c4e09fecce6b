/*
 * Shows an enterprise info page built from a JSON string passed in the "info" intent extra. init
 * parses that string with Gson into the info bean, gives it to the data-binding layout, and loads
 * the same cover URL into both the logo and the background image with Glide.
 */
package com.sybevan.duogonghua_shop.user;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    UserBean.DataBean.FlowerEnterpriseInfoBean infoBean;

    @Override
    protected int setLyout() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        String stringExtra = getIntent().getStringExtra("info");
        // The caller must put the enterprise JSON under "info". Gson returns null for a null
        // string, and the Glide calls below read infoBean.
        infoBean=new Gson().fromJson(stringExtra, UserBean.DataBean.FlowerEnterpriseInfoBean.class);
        binding.setInfoBean(infoBean);
        Glide.with(this).load(infoBean.getCoverurl()).into(binding.logo);
        Glide.with(this).load(infoBean.getCoverurl()).into(binding.bgImg);
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "关于我们";
    }
}
