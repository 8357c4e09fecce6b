/*
 * Lists the user's withdrawal accounts. When opened with a non-empty "type" extra, it also acts as
 * a picker that returns the tapped account as JSON. init wires the RecyclerView to an adapter over
 * accountList, reads type, and then initData loads up to 100 accounts and toggles the empty view.
 * Each row shows the bank, the holder and card number, the logo and a default marker, with edit
 * and delete actions that open the edit screen or a confirmation dialog. The add button opens
 * AddAccountActivity.
 */
package com.sybevan.duogonghua_shop.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.AccountBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashAccountActivity extends BaseActivityBase {

    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private CashAccountAdapter cashAccountAdapter;
    /**
     * Starts empty and is replaced wholesale by the response. The adapter reads this field at bind
     * time.
     */
    private List<AccountBean.DataBean.ReturnListBean> accountList = new ArrayList<>();
    private LinearLayout nullView;
    /**
     * ApplyCashActivity passes "sel". It is null when the screen is opened without that extra.
     */
    private String type;

    @Override
    protected int setLyout() {
        return R.layout.activity_cash_account;
    }

    @Override
    protected void init() {
        // The views and adapter are set up before initData, so the response can update them.
        RecyclerView rv_account = findViewById(R.id.rv_account);
        rv_account.setLayoutManager(new LinearLayoutManager(this));
        cashAccountAdapter = new CashAccountAdapter();
        nullView = findViewById(R.id.nullview);
        rv_account.setAdapter(cashAccountAdapter);

        type = getIntent().getStringExtra("type");
        initData();
    }

    private void initData() {
        // A failed request toasts and leaves the list empty and nullView in its layout state.
        api.getWithdrawalAccount("1", "100", App.getmApplication().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AccountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showToastShort("加载失败！");
            }

            @Override
            public void onNext(AccountBean accountBean) {
                System.out.println("打印 ：userBean = " + new Gson().toJson(accountBean));
                // Swapping the reference and then calling notifyDataSetChanged makes the adapter
                // rebind against the new list. Both happen on the main thread because of
                // observeOn.
                accountList = accountBean.getData().getReturnList();
                cashAccountAdapter.notifyDataSetChanged();
                // An empty list shows nullView and a non-empty list hides it.
                if (accountList.size() == 0) {
                    nullView.setVisibility(View.VISIBLE);
                } else {
                    nullView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void addAccount(View view) {
        // Opens the add form without extras, so it starts on the bank tab.
        startActivity(new Intent(this, AddAccountActivity.class));
    }

    public class CashAccountAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountViewHolder(getLayoutInflater().inflate(R.layout.item_account, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            AccountBean.DataBean.ReturnListBean returnListBean = accountList.get(position);
            accountViewHolder.bankName.setText(returnListBean.getBankName());
            accountViewHolder.account.setText(returnListBean.getName() + returnListBean.getCardnum());

            // Only isdefault "1" shows the default marker and its text. Both branches set
            // visibility because recycled holders keep their old state.
            if (returnListBean.getIsdefault().equals("1")) {
                accountViewHolder.checkbox.setVisibility(View.VISIBLE);
                accountViewHolder.checkboxTxt.setVisibility(View.VISIBLE);
            } else {
                accountViewHolder.checkbox.setVisibility(View.GONE);
                accountViewHolder.checkboxTxt.setVisibility(View.GONE);
            }

            accountViewHolder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In picker mode the tapped account is returned. Without a type extra the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(type)) {

                        String accountJson = new Gson().toJson(returnListBean);
                        // The launching intent is reused as the result carrier, and
                        // ApplyCashActivity reads the "data" extra from it.
                        Intent result = getIntent();
                        result.putExtra("data", accountJson);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }
            });

            Glide.with(CashAccountActivity.this).load(returnListBean.getBankLogo()).into(accountViewHolder.accountImage);

            accountViewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit screen without passing the tapped account.
                    Intent intent = new Intent(CashAccountActivity.this, EditAccountActivity.class);
                    startActivity(intent);
                }
            });

            accountViewHolder.delelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the confirmation dialog, and the tapped account is not passed to it.
                    showAlertDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            return accountList.size();
        }
    }

    /**
     * Holds one row's views. The delete button is found by R.id.delelt.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView bankName;
        TextView account;
        ImageView accountImage;
        TextView edit;
        TextView delelet;
        TextView checkboxTxt;
        ImageView checkbox;
        LinearLayout itemview;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            edit = itemView.findViewById(R.id.edit);
            delelet = itemView.findViewById(R.id.delelt);
            account = itemView.findViewById(R.id.account);
            bankName = itemView.findViewById(R.id.bankName);
            accountImage = itemView.findViewById(R.id.accountIcon);
            checkboxTxt = itemView.findViewById(R.id.checkboxTxt);
            checkbox = itemView.findViewById(R.id.checkBox);
            itemview = itemView.findViewById(R.id.itemview);
        }
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "提现账户";
    }

    /**
     * The dialog is built from a custom layout, and ColorDrawable(Color.TRANSPARENT) makes the
     * window background transparent so only that layout shows.
     */
    private void showAlertDialog() {

        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_prompt, null);
        final Dialog alertDailog = new AlertDialog.Builder(this).create();
        // show() comes first, so the content view and background set below replace the layout
        // AlertDialog installs when it is first shown.
        alertDailog.show();

        Window window = alertDailog.getWindow();

        window.setContentView(alertLayout);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This lookup finds the text view inside the custom layout just set as the window content.
        TextView tv_conttent = alertDailog.findViewById(R.id.content_text);
        tv_conttent.setText("确定要删除该提现账户？");

        alertLayout.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button only closes the dialog.
                alertDailog.dismiss();
            }
        });

        alertLayout.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDailog.dismiss();
            }
        });
    }
}
