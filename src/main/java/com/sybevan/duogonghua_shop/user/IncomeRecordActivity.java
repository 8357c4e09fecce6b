/*
 * Lists the movements of one wallet, identified by the mwid string that the launching intent
 * carries. init reads that extra, starts the records request and sets up the RecyclerView. The
 * response replaces walletDetailsBeanList on the main thread, and the adapter, which reads that
 * field at bind time, is told to redraw. The screen reuses the cash-record layout and row layout,
 * so the row views carry wallet fields instead.
 */
package com.sybevan.duogonghua_shop.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.WalletDetailsBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeRecordActivity extends BaseActivityBase {

    private CashRecordAdapter cashRecordAdapter;
    private mhsApi api= Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private List<WalletDetailsBean.ReturnListDTO> walletDetailsBeanList=new ArrayList<>();
    /**
     * Stays null when the intent carries no mwid extra, and is sent to the request as given.
     */
    private String mwid;
    @Override
    protected int setLyout() {
        return R.layout.activity_cashrecord;
    }

    @Override
    protected void init() {
        // Must be read before initData, because the request takes mwid as an argument.
        mwid=getIntent().getStringExtra("mwid");
        initData();
        RecyclerView rv_record=findViewById(R.id.rv_record);
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        cashRecordAdapter=new CashRecordAdapter();
        rv_record.setAdapter(cashRecordAdapter);
    }

    private void initData(){
        // Unlike the cash-record and pending-settlement requests, this one sends no token, so the
        // wallet is selected only by mwid.
        api.getWithdrawalRecords("1","1000",mwid,"").
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<WalletDetailsBean>>() {
                    @Override
                    public void onNext(BaseBean<WalletDetailsBean> walletDetailsBeanBaseBean) {
                        // Replacing the reference is enough because getItemCount and
                        // onBindViewHolder both read this field on each call.
                        walletDetailsBeanList=walletDetailsBeanBaseBean.getData().getReturnList();
                        cashRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

    public class CashRecordAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CashRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CashRecordViewHolder cashRecordViewHolder=(CashRecordViewHolder)holder;
            WalletDetailsBean.ReturnListDTO returnListDTO=walletDetailsBeanList.get(position);
            cashRecordViewHolder.title.setText(returnListDTO.getNotes());
            // otype decides the sign. "1" shows the amount as income with a plus, and every other
            // value shows it as an outflow with a minus; for example, amount 50 with otype 2 shows
            // -50.
            if(returnListDTO.getOtype().equals("1")){
                cashRecordViewHolder.amount.setText("+"+returnListDTO.getAmount());
            }else {
                cashRecordViewHolder.amount.setText("-"+returnListDTO.getAmount());
            }
            // Type codes 1 to 6 label the source of the movement in the account view: transfer
            // order, same-city trade, direct shipping from base, onboarding deposit, postage and
            // withdrawal.
            switch (returnListDTO.getType()){
                case "1":
                    cashRecordViewHolder.account.setText("转单交易");
                    break;
                case "2":
                    cashRecordViewHolder.account.setText("同城交易");
                    break;
                case "3":
                    cashRecordViewHolder.account.setText("基地直发");
                    break;
                case "4":
                    cashRecordViewHolder.account.setText("入驻保证金");
                    break;
                case "5":
                    cashRecordViewHolder.account.setText("邮费");
                    break;
                case "6":
                    cashRecordViewHolder.account.setText("提现");
                    break;
            }
            cashRecordViewHolder.other.setText(returnListDTO.getCredate());
        }

        @Override
        public int getItemCount() {

            return walletDetailsBeanList.size();
        }
    }
    /**
     * Looks up five row views. The status view keeps whatever the row layout provides, since
     * binding here writes only to the other four.
     */
    class CashRecordViewHolder extends RecyclerView.ViewHolder{
        private TextView status,amount,title,account,other;
        public CashRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            amount=itemView.findViewById(R.id.amount);
            status=itemView.findViewById(R.id.status);
            account=itemView.findViewById(R.id.account);
            other=itemView.findViewById(R.id.other);
        }
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "钱包明细";
    }
}
