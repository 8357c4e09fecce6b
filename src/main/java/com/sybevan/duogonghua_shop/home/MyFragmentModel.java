package com.sybevan.duogonghua_shop.home;

import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.RxTransformer;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;
import com.sybevan.duogonghua_shop.base.BaseFragmentModel;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class MyFragmentModel extends BaseFragmentModel<MyFragment> {

    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * Every profile and margin request is kept until clear(); logout requests are not tracked.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MyFragmentModel(MyFragment fragment) {
        super(fragment);
    }

    public void getUserInfo(String accessToken, Action0 doOnSubscribe, Subscriber<UserBean> subscriber) {
        // Each call is added, so clear() also reaches an earlier one still running.
        subscriptions.add(api.getPersonalInfo(accessToken)
                .compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(doOnSubscribe)
                .subscribe(subscriber));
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
     * Added like the profile request, so clear() stops it too.
     */
    public void checkMyMargin(String accessToken, Action0 doOnSubscribe, Subscriber<BaseBean<MarginAmountBean>> subscriber) {
        subscriptions.add(api.myMargin(accessToken)
                .compose(RxTransformer.applyIoTransformer())
                .doOnSubscribe(doOnSubscribe)
                .subscribe(subscriber));
    }

    @Override
    public void clear() {
        // Safe to call before any request, or after the subscriptions have finished.
        subscriptions.clear();
    }
}
