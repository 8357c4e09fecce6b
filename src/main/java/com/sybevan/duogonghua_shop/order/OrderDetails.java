/*
 * Shows one order. init reads the order id from the launching intent and fetches the order on an
 * IO thread using the app token. On the main thread it binds the result to the layout, fills a
 * vertical list of the order's items and turns the status code into a label. The copy handlers do
 * nothing until that load has stored the order. onDestroy cancels the request.
 */
package com.sybevan.duogonghua_shop.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.sybevan.duogonghua_shop.apphttp.bean.OrderDescBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityOrderDetailsBinding;
import com.sybevan.duogonghua_shop.utils.ImageUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetails extends BaseActivity<ActivityOrderDetailsBinding>
{
    /**
     * Requests go through the authorized Retrofit service on port 8080, built once per activity
     * instance.
     */
    private mhsApi api= Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private String hoid;
    private OrderDescBean orderDescBean;
    private Subscription subscription;
    @Override
    protected String setTitle() {
        return "订单详情";
    }
    @Override
    protected int setLyout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void init()
    {
        // The caller must supply the order id as the "hoid" string extra. It is passed to the API
        // unchecked.
        hoid=getIntent().getStringExtra("hoid");
        // The request runs on Schedulers.io() and its result arrives on the main thread, where
        // views may be touched. The subscription is kept so onDestroy can cancel it.
        subscription=api.getOrderDesc(hoid,App.getmApplication().getToken()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorSubscrber<BaseBean<OrderDescBean>>() {
            @Override
            public void onNext(BaseBean<OrderDescBean> bean)
            {
                binding.setData(bean.getData());
                // Once this field is set, copyHoid and copyAddress start to work.
                orderDescBean=bean.getData();
                LinearLayoutManager manager=new LinearLayoutManager(OrderDetails.this);
                manager.setOrientation(RecyclerView.VERTICAL);
                binding.sonList.setLayoutManager(manager);
                // With nested scrolling off, the list hands its scrolling to the enclosing
                // scrollable parent, if there is one.
                binding.sonList.setNestedScrollingEnabled(false);
                binding.sonList.setAdapter(new adapter(bean.getData().getSonList()));

                // The status is a numeric string from "1" to "9". Any other value matches no case
                // and leaves the status text unchanged.
                switch (bean.getData().getStatus()) {
                    case "1":
                        binding.status.setText("待付款");
                        break;
                    case "2":
                        binding.status.setText("待入库");
                        break;
                    case "3":
                        binding.status.setText("仓库处理中");
                        break;
                    case "4":
                        binding.status.setText("待收货");
                        break;
                    case "5":
                        binding.status.setText("交易完成");
                        break;
                    case "6":
                        binding.status.setText("订单取消");
                        break;
                    case "7":
                        binding.status.setText("待确认");
                        break;
                    case "8":
                        binding.status.setText("待发货");
                        break;
                    case "9":
                        binding.status.setText("转入退款");
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops a result that arrives after the screen is gone, so onNext never
        // binds to destroyed views.
        subscription.unsubscribe();
    }


    /**
     * Renders each item of the order from the list it was built with. It keeps a reference to that
     * list and does not copy it.
     */
    private class adapter extends RecyclerView.Adapter
    {
        public List<OrderDescBean.SonListDTO> sonListDTO;
        public adapter(List<OrderDescBean.SonListDTO> sonListDTOList)
        {
            this.sonListDTO=sonListDTOList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view= LayoutInflater.from(OrderDetails.this).inflate(R.layout.item_details_list,parent,false);
            return new sonHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            sonHolder sonHolder=(sonHolder) holder;
            // Loads the item's cover image from its URL into the holder's image view.
            ImageUtils.displayRidus(OrderDetails.this,sonListDTO.get(position).getcCoverurl(),sonHolder.goodsImg,1);
            sonHolder.goodsName.setText(sonListDTO.get(position).getcName());
            // The quantity is shown as a count, for example a quantity of 3 reads "x3".
            sonHolder.goodsNum.setText("x"+sonListDTO.get(position).getQuantity());
            // The price has a ¥ sign prepended and is shown as the API returns it, with no
            // formatting.
            sonHolder.goodsPrice.setText("￥"+sonListDTO.get(position).getcNowprice());
        }

        @Override
        public int getItemCount() {
            return sonListDTO.size();
        }
    }
    /**
     * Caches the item row's views so they are looked up once per inflated row.
     */
    public class sonHolder extends RecyclerView.ViewHolder
    {
        public ImageView goodsImg;
        public TextView goodsName;
        public TextView goodsNum;
        public TextView goodsPrice;
        public TextView getGoodsPrice;

        public sonHolder(@NonNull View itemView) {
            super(itemView);
            goodsImg=itemView.findViewById(R.id.goodsImg);
            goodsName=itemView.findViewById(R.id.goodsName);
            goodsNum=itemView.findViewById(R.id.goodsNum);
            goodsPrice=itemView.findViewById(R.id.goodsPrice);
            getGoodsPrice=itemView.findViewById(R.id.goodsPrice);
        }
    }
    /**
     * Bound from the layout as a click handler. It does nothing until the order details have
     * loaded, because orderDescBean is null before then.
     */
    public void copyHoid(View view)
    {
        if (orderDescBean != null) {
            copyValue(orderDescBean.getHoid());
        }
    }
    /**
     * Click handler for the address, guarded in the same way as copyHoid.
     */
    public void copyAddress(View view)
    {
        if (orderDescBean != null) {
            copyValue(orderDescBean.getwAddrdesc());
        }
    }
    /**
     * Puts the value on the system clipboard as plain text with no label, then confirms with a
     * short toast.
     */
    public void copyValue(String value){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null,value));
        showToastShort("复制成功！");
    }
}
