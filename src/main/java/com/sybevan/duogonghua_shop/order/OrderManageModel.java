package com.sybevan.duogonghua_shop.order;

import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.RxTransformer;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeOrderBean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeTicketBean;
import com.sybevan.duogonghua_shop.base.BaseModel;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class OrderManageModel extends BaseModel {

    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);

    private Subscription subscription;
    private Subscription subscriptionPrint;



    public void getOrderList(String sid,String page,String size,String status, Action0 action, Subscriber<BaseBean<HomeOrderBean>> subscriber){
        // status goes to the API in second position, although this method takes it last. Keep the
        // order when editing either signature.
        // A request still running for another tab or page is dropped, so its late answer is not
        // taken for this one.
        if (subscription!=null){
            subscription.unsubscribe();
        }
        subscription=api.supplyHomepageOrder(sid,status,page,size).compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(action)
                .subscribe(subscriber);
    }
    public void getPrint(String sid,String hoid, Action0 action, Subscriber<BaseBean<HomeTicketBean>> subscriber){
        subscriptionPrint=api.smallTicketPrinting(sid,hoid).compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(action)
                .subscribe(subscriber);
    }
    @Override
    public void clear() {
        // Either subscription may be null if that request was never made.
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if (subscriptionPrint!=null&&!subscriptionPrint.isUnsubscribed()){
            subscriptionPrint.unsubscribe();
        }
    }
}
