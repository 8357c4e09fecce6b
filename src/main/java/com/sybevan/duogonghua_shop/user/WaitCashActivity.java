/*
 * Lists the signed-in user's order earnings that are still awaiting settlement. init requests the
 * revenue details with the user's token and builds the RecyclerView and adapter. The main-thread
 * response then swaps in waitCashList for the adapter to render. Each row shows the cname value,
 * the amount as income, the order status label, the unit price with quantity, and the creation
 * date.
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
import com.sybevan.duogonghua_shop.apphttp.bean.WaitCashBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitCashActivity extends BaseActivityBase {

    private CashRecordAdapter cashRecordAdapter;
    /**
     * Built during field initialization, before init runs, so initData can use it immediately.
     */
    private mhsApi api= Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * Empty until the response arrives, so the list first renders with zero rows.
     */
    private List<WaitCashBean.ReturnListDTO> waitCashList=new ArrayList<>();

    @Override
    protected int setLyout() {
        return R.layout.activity_cashrecord;
    }

    @Override
    protected void init() {
        // Calling initData first works because the subscriber's onNext is posted to the main
        // thread. It therefore runs only after init has finished creating cashRecordAdapter.
        initData();
        RecyclerView rv_record=findViewById(R.id.rv_record);
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        cashRecordAdapter=new CashRecordAdapter();
        rv_record.setAdapter(cashRecordAdapter);
    }

    private void initData(){
        // Subscribed on the IO scheduler and observed on the main thread, so the network call
        // stays off the UI thread while onNext may still touch views.
        api.getRevenueDetails(App.getmApplication().getToken(),"1","1000").
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<WaitCashBean>>() {
                    @Override
                    public void onNext(BaseBean<WaitCashBean> waitCashBeanBaseBean) {
                        // Replacing the field and then notifying is enough, because the adapter
                        // reads waitCashList at bind time.
                        waitCashList=waitCashBeanBaseBean.getData().getReturnList();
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
            WaitCashBean.ReturnListDTO returnListDTO=waitCashList.get(position);
            cashRecordViewHolder.title.setText(returnListDTO.getCname());
            // Every row is prefixed with a plus, whatever the amount.
            cashRecordViewHolder.amount.setText("+"+returnListDTO.getAmount());
            //待付款1  待入库2 基仓库处理中3  待收货4  交易完成5 订单取消6 待确认7 待发货8 转入退款9
            switch (returnListDTO.getStatus()){
                case "1":
                    //待付款1
                    cashRecordViewHolder.status.setText("待付款");
                    break;
                case "2":
                    //待入库2
                    cashRecordViewHolder.status.setText("待入库 ");
                    break;
                case "3":
                    //基仓库处理中3
                    cashRecordViewHolder.status.setText("基仓库处理中");
                    break;
                case "4":
                    //待收货4
                    cashRecordViewHolder.status.setText("待收货");
                    break;
                case "5":
                    //交易完成5
                    cashRecordViewHolder.status.setText("交易完成 ");
                    break;
                case "6":
                    //订单取消6
                    cashRecordViewHolder.status.setText("订单取消");
                    break;
                case "7":
                    //待确认7
                    cashRecordViewHolder.status.setText("待确认");
                    break;
                case "8":
                    //待发货8
                    cashRecordViewHolder.status.setText("待发货");
                    break;
                case "9":
                    //转入退款9
                    cashRecordViewHolder.status.setText("转入退款");
                    break;

            }
            // Unit price and quantity are joined into one line on the account view; for example,
            // nowprice 12.5 and quantity 3 give 单价：12.5 数量：3.
            cashRecordViewHolder.account.setText("单价："+returnListDTO.getNowprice()+" "+"数量："+returnListDTO.getQuantity());
            // credate is displayed exactly as the server sends it.
            cashRecordViewHolder.other.setText(returnListDTO.getCredate());
        }
        @Override
        public int getItemCount() {

            return waitCashList.size();
        }
    }
    /**
     * Caches the five row views found in item_record, so onBindViewHolder only sets text.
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
        return "待结算明细";
    }
}
