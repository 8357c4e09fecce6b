/*
 * Shows the signed-in user's cash withdrawal records in a vertical list. init starts the records
 * request through the authorized API service, then builds the RecyclerView and its adapter. The
 * response replaces cashRecordList on the main thread and notifies the adapter. The inner adapter
 * and view holder render each record into the item_record layout, while the base class takes the
 * screen layout and title from the overridden hooks.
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
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.CashRecordBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashRecordActivity extends BaseActivityBase {

    private CashRecordAdapter cashRecordAdapter;
    /**
     * Created by the field initializer, so the service exists before init issues the request.
     */
    private mhsApi api= Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * Starts as an empty list, so getItemCount returns zero until the response arrives; onNext
     * swaps in a new list instead of filling this one.
     */
    private List<CashRecordBean.ReturnListDTO> cashRecordList=new ArrayList<>();

    @Override
    protected int setLyout() {
        return R.layout.activity_cashrecord;
    }

    @Override
    protected void init() {
        // The request can start before the adapter exists because onNext is delivered through the
        // main-thread scheduler. That delivery happens after init has returned and
        // cashRecordAdapter has been assigned.
        initData();
        RecyclerView rv_record=findViewById(R.id.rv_record);
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        cashRecordAdapter=new CashRecordAdapter();
        rv_record.setAdapter(cashRecordAdapter);
    }

    private void initData(){
        // The token from the application object identifies the user. The network call is
        // subscribed on the IO scheduler and observed on the main thread, so onNext may touch the
        // adapter and views.
        api.getCashRecords("1","100",App.getmApplication().getToken(),"1","").
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<CashRecordBean>>() {
                    @Override
                    public void onNext(BaseBean<CashRecordBean> cashRecordBeanBaseBean) {
                        cashRecordList=cashRecordBeanBaseBean.getData().getReturnList();
                        cashRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reads cashRecordList from the enclosing activity at bind time, so it holds no copy of
     * the data.
     */
    public class CashRecordAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CashRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CashRecordViewHolder cashRecordViewHolder=(CashRecordViewHolder)holder;
            CashRecordBean.ReturnListDTO returnListDTO=cashRecordList.get(position);
            // The row views hold other content than their IDs suggest: title shows the target card
            // number, status shows the net amount after the fee, and account shows the review
            // state.
            cashRecordViewHolder.title.setText("提现至账户 "+returnListDTO.getCardnum());
            cashRecordViewHolder.amount.setText("-"+returnListDTO.getAmount());
            cashRecordViewHolder.sxf.setText("手续费："+returnListDTO.getCommission());
            cashRecordViewHolder.status.setText("实际应到账："+returnListDTO.getRealityamt());
            // Status codes 1 to 4 map to pending review, pending payment, rejected and payment
            // completed, and the chosen label is written to the account view.
            switch (returnListDTO.getStatus()){
                case "1":
                    //待审核
                    cashRecordViewHolder.account.setText("待审核");
                    break;
                case "2":
                    //待打款
                    cashRecordViewHolder.account.setText("待打款");
                    break;
                case "3":
                    //已驳回
                    cashRecordViewHolder.account.setText("已驳回");
                    break;
                case "4":
                    //打款完成
                    cashRecordViewHolder.account.setText("打款完成");
                    break;
            }
            // credate is shown exactly as received, with no date formatting.
            cashRecordViewHolder.other.setText(returnListDTO.getCredate());
        }

        @Override
        public int getItemCount() {

            return cashRecordList.size();
        }
    }
    /**
     * Holds the six TextViews of item_record, looked up once per inflated row, so binding does no
     * view searches.
     */
    class CashRecordViewHolder extends RecyclerView.ViewHolder{
        private TextView status,amount,title,account,other,sxf;
        public CashRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            amount=itemView.findViewById(R.id.amount);
            status=itemView.findViewById(R.id.status);
            account=itemView.findViewById(R.id.account);
            other=itemView.findViewById(R.id.other);
            sxf=itemView.findViewById(R.id.sxf);
        }
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "提现记录";
    }
}
