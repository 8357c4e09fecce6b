/*
 * Sends goods-release requests through an mhsApi service built in the constructor: one call
 * uploads a local image file as a multipart part, the other posts all commodity fields for saving.
 * Both apply RxTransformer's IO transform, run the caller's Action0 on subscribe and deliver
 * results to the caller's Subscriber, and clear cancels whatever is still pending.
 */
package com.sybevan.duogonghua_shop.home.goods;

import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.RxTransformer;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PicBean;
import com.sybevan.duogonghua_shop.base.BaseModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class ReleaseGoodsModel extends BaseModel {
    private mhsApi api;

    private final CompositeSubscription subscription = new CompositeSubscription();

    /**
     * Holds only the most recent save call, because each saveCommodity replaces the reference.
     */
    private Subscription saveSubscription;

    public ReleaseGoodsModel() {
        this.api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    }

    //上传图片
    public void updataImage(String url, Action0 action0, Subscriber<PicBean> subscriber){
        File file =new File(url);
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the field "images", and ".jpg" is appended to the file's own
        // name, so "a.png" goes up as "a.png.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName()+".jpg", photo);
        // Each upload is added, so clear() cancels every one still running.
        subscription.add(api.pictureUpload(part).compose(RxTransformer.applyIoTransformer()).doOnSubscribe(action0).subscribe(subscriber));

    }
    //保存
    public void saveCommodity(String cTid, String sTid, String trademark, String name, String detail, String coverurl, String stock, String nowprice, String oldprice, String imgformat, String attributeIds,Action0 action0,Subscriber<BaseBean> subscriber){
        saveSubscription =api.saveCommodity(cTid,sTid,trademark,name,detail,coverurl,stock,nowprice,oldprice,imgformat,attributeIds).compose(RxTransformer.applyIoTransformer()).doOnSubscribe(action0).subscribe(subscriber);

    }


    @Override
    public void clear() {
        subscription.unsubscribe();
        // Null until the first saveCommodity, and skipped if that call has already finished or
        // been cancelled.
        if (saveSubscription != null && !saveSubscription.isUnsubscribed()) {
            saveSubscription.unsubscribe();
        }
    }
}
