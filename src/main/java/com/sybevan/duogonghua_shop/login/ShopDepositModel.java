/*
 * Keeps the authorized API client and one subscription slot for the deposit screen's data calls;
 * clear unsubscribes that slot only when it is set and still active.
 */
package com.sybevan.duogonghua_shop.login;

import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.base.BaseModel;

import rx.Subscription;

public class ShopDepositModel extends BaseModel {
    private Subscription subscription;

    /**
     * Each model builds its own client from the shared Retrofits instance's authorized service on
     * port 8080.
     */
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);


    public void getShopDeposit(String account) {

    }

    @Override
    public void clear() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
