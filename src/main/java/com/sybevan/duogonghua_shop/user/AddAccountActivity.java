/*
 * Lets the user add a withdrawal account of one of two kinds, picked by two tabs: type "1" shows
 * the bank fields and type "2" shows the alipay fields. On init the activity requests up to 100
 * banks into bankListBeans. selBankList opens a full-screen popup whose list binds from that
 * field, and tapping a bank records its name and biid. addAccount reads the public form fields,
 * checks them in a fixed order, posts saveWithdrawalAccount, and closes the screen when the reply
 * code is "200".
 */
package com.sybevan.duogonghua_shop.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BankBean;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityAddAccountBinding;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAccountActivity extends BaseActivity<ActivityAddAccountBinding> {

    /**
     * Created when the activity instance is constructed, before init runs, so getBankList can use
     * it right away.
     */
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * Starts empty, so the bank adapter reports zero rows until getBankList's response replaces
     * this list.
     */
    private List<BankBean.DataBean.BankListBean> bankListBeans = new ArrayList<>();
    /**
     * These fields are public and the layout receives this activity through setActivity.
     * addAccount reads name, cardnum, biid and branch. biid is filled only by tapping a bank in
     * the popup.
     */
    public String cardnum, branch, biid, name, uaid;
    /**
     * "1" is the bank tab and the default, "2" is the alipay tab. The value is sent as the account
     * type and decides whether biid and branch are checked.
     */
    public String type = "1";
    /**
     * isdefault is recomputed from the checkbox on every addAccount call.
     */
    public String bankName, isdefault;
    /**
     * Kept in a field so the bank row click listener and the close button can dismiss the current
     * popup.
     */
    private PopupWindow popupWindow;

    @Override
    protected int setLyout() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void init() {
        binding.setActivity(this);
        // The bank list request starts here, so it may still be running when the user first opens
        // the popup.
        initData();

        TextView bank = findViewById(R.id.tv_bank);
        TextView alipay = findViewById(R.id.tv_alipay);
        LinearLayout bankView = findViewById(R.id.bankView);
        LinearLayout alipayView = findViewById(R.id.alipayView);

        // Each tab click restyles both tabs and swaps which field group is visible. Values already
        // entered in the hidden group keep their values.
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                bank.setBackground(getResources().getDrawable(R.drawable.bg_pink_5dp));
                alipay.setBackground(getResources().getDrawable(R.drawable.bg_white_5dp));
                bankView.setVisibility(View.VISIBLE);
                alipayView.setVisibility(View.GONE);
            }
        });

        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                alipay.setBackground(getResources().getDrawable(R.drawable.bg_pink_5dp));
                bank.setBackground(getResources().getDrawable(R.drawable.bg_white_5dp));
                bankView.setVisibility(View.GONE);
                alipayView.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * A new popup is built on every call and anchored below the tapped view at full width and
     * height. Being focusable and touchable outside lets back presses and outside taps dismiss it.
     */
    public void selBankList(View view) {
        popupWindow = new PopupWindow();
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_banklist_list, null);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);//设置获取焦点
        popupWindow.setOutsideTouchable(true);//设置外部可以被点击
        // Color.TRANSPARENT is fully transparent, so this background only enables outside-touch
        // dismissal and draws nothing.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //布局中没有设置除外部，没有设置背景色，所以点击外部是没有效果的，除非给PopupWindow设置一个背景颜色
        popupWindow.showAsDropDown(view);

        RecyclerView rv_bank;
        rv_bank = inflate.findViewById(R.id.rv_bank);
        rv_bank.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter reads bankListBeans at bind time, so the popup shows whatever list the
        // last response stored, or nothing if no response has arrived yet.
        rv_bank.setAdapter(new BankListAdapter());
        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void initData() {
        getBankList();
    }

    public void getBankList() {
        // Requests page "1" with size "100". The call runs on the io scheduler and onNext runs on
        // the main thread, which is the only place this list field is written.
        api.getBankList("1", "100", App.getmApplication().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorSubscrber<BankBean>() {
            @Override
            public void onNext(BankBean bankBean) {
                System.out.println("打印" + new Gson().toJson(bankBean));
                bankListBeans = bankBean.getData().getBankList();
            }
        });
    }

    /**
     * Checks run in this order: name, cardnum, then biid and branch for type "1" only. The first
     * empty value shows a toast and stops the method. For type "2", biid and branch are sent as
     * they are, even if empty.
     */
    public void addAccount(View view) {

        // A checked box sends "1" (default account) and an unchecked box sends "2".
        if (binding.checkbox.isChecked()) {
            isdefault = "1";
        } else {
            isdefault = "2";
        }

        if (TextUtils.isEmpty(name)) {
            showToastShort("请输入账户名");
            return;
        }
        if (TextUtils.isEmpty(cardnum)) {
            showToastShort("请输入卡号");
            showToastShort("请输入卡号");
            return;
        }
        if (type.equals("1")){
            if (TextUtils.isEmpty(biid)) {
                showToastShort("请选择开户银行");
                return;
            }
            if (TextUtils.isEmpty(branch)) {
                showToastShort("请输入所属支行");
                return;
            }
        }
        api.saveWithdrawalAccount(App.getmApplication().getToken(), type, name, cardnum, biid, branch, isdefault).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorSubscrber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Only code "200" shows a toast and closes the screen. Any other code leaves the
                // form open with no message. Request failures go to ErrorSubscrber.
                if (baseBean.getCode().equals("200")) {
                    showToastShort("添加成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "添加提现账户";
    }

    /**
     * Binds each entry of bankListBeans to a row showing the bank name and logo.
     */
    public class BankListAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banklist, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BankViewHolder bankHolder = (BankViewHolder) holder;
            BankBean.DataBean.BankListBean bean = bankListBeans.get(position);
            bankHolder.bankName.setText(bean.getName());
            Glide.with(AddAccountActivity.this).load(bean.getLogo()).into(bankHolder.bankLogo);

            // Picking a bank stores its display name and biid, shows the name in the form, and
            // closes the popup.
            bankHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankName = bean.getName();
                    biid = bean.getBiid();
                    binding.bankName.setText(bankName);
                    popupWindow.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bankListBeans.size();
        }
    }

    /**
     * Caches the logo, name and clickable container of one bank row.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {
        ImageView bankLogo;
        TextView bankName;
        LinearLayout item;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            bankLogo = itemView.findViewById(R.id.bankLogo);
            bankName = itemView.findViewById(R.id.bankName);
            item = itemView.findViewById(R.id.item);
        }
    }
}
