package com.sybevan.duogonghua_shop.home;

import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.RxTransformer;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;
import com.sybevan.duogonghua_shop.base.BaseFragmentModel;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class MyFragmentModel extends BaseFragmentModel<MyFragment> {

    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * Only the profile request is kept; logout and margin requests are not tracked.
     */
    private Subscription infoSubscription;

    public MyFragmentModel(MyFragment fragment) {
        super(fragment);
    }

    public void getUserInfo(String accessToken, Action0 doOnSubscribe, Subscriber<UserBean> subscriber) {
        // Each call overwrites the field, so clear() can reach only the latest profile
        // subscription.
        infoSubscription = api.getPersonalInfo(accessToken)
                .compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(doOnSubscribe)
                .subscribe(subscriber);
    }

    /**
     * Not stored, so clear() does not stop this request.
     */
    public void logout(String token, Action0 doOnSubscribe, Subscriber<BaseBean> subscriber) {
        api.applyForCancellation(token)
                .compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(doOnSubscribe)
                .subscribe(subscriber);
    }

    /**
     * Not stored either; it runs to completion regardless of clear().
     */
    public void checkMyMargin(String accessToken, Action0 doOnSubscribe, Subscriber<BaseBean<MarginAmountBean>> subscriber) {
        api.myMargin(accessToken)
                .compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(doOnSubscribe)
                .subscribe(subscriber);
    }

    @Override
    public void clear() {
        // Safe to call before any request, or after the subscription has finished.
        if (infoSubscription != null && !infoSubscription.isUnsubscribed()) {
            infoSubscription.unsubscribe();
        }
    }
}
