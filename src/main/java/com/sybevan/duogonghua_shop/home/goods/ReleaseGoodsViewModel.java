/*
 * Holds the form state for releasing a goods item and drives its two network steps through
 * ReleaseGoodsModel. Each selPhotoN records a slot index and opens the gallery. updataImage, given
 * a file path, uploads the file, stores the returned URL in that slot and shows the image. push
 * validates the fields, reads the attribute ids from the activity, joins the slot URLs into one
 * string and saves, finishing the activity on code "200". clear forwards to the model to cancel
 * pending requests.
 */
package com.sybevan.duogonghua_shop.home.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PicBean;
import com.sybevan.duogonghua_shop.base.BaseViewModel;
import com.sybevan.duogonghua_shop.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action0;

public class ReleaseGoodsViewModel extends BaseViewModel<ReleaseGoodsActivity> {
    public String ctid;
    public String stid;
    public String ttid;
    public String coverurl;
    public String name;
    public String desc;
    public String stock;
    public String nowprice;
    public String oldprice;
    public String pritureList;
    public String attributeId;
    /**
     * When true, every selPhotoN shows a toast and returns without opening the picker, so the
     * images cannot change.
     */
    public boolean isUpdata;

    /**
     * One URL per image slot 0–4, null while the slot is empty.
     */
    private List<String> imageList = new ArrayList<>(Arrays.asList(new String[5]));
    /**
     * Slot index 0–4, set by selPhotoN before the picker opens. updataImage reads it when the
     * upload starts, so each result goes to the slot it was picked for.
     */
    private int imgPostion = 0;
    /**
     * Created once per view model. clear forwards to it so that both uploads and the save are
     * cancelled.
     */
    private final ReleaseGoodsModel model;

    public ReleaseGoodsViewModel(ReleaseGoodsActivity mActivity) {
        super(mActivity);
        isUpdata = false;
        model = new ReleaseGoodsModel();

    }

    public void selPhoto1(View view) {
        // Uses the same guard, slot assignment and gallery intent as the other four selPhoto
        // methods; only the index differs, 0 here.
        if (isUpdata) {
            showToastShort("修改状态不能当前操作");
            return;
        }
        imgPostion = 0;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The activity receives the pick under GALLERY_REQUEST_CODE, and imgPostion must already
        // hold the slot at that point.
        mActivity.startActivityForResult(intent, ReleaseGoodsActivity.GALLERY_REQUEST_CODE);
    }

    public void selPhoto2(View view) {
        if (isUpdata) {
            showToastShort("修改状态不能当前操作");
            return;
        }
        imgPostion = 1;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, ReleaseGoodsActivity.GALLERY_REQUEST_CODE);
    }

    public void selPhoto3(View view) {
        if (isUpdata) {
            showToastShort("修改状态不能当前操作");
            return;
        }
        imgPostion = 2;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, ReleaseGoodsActivity.GALLERY_REQUEST_CODE);
    }

    public void selPhoto4(View view) {
        if (isUpdata) {
            showToastShort("修改状态不能当前操作");
            return;
        }
        imgPostion = 3;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, ReleaseGoodsActivity.GALLERY_REQUEST_CODE);
    }

    public void selPhoto5(View view) {
        if (isUpdata) {
            showToastShort("修改状态不能当前操作");
            return;
        }
        imgPostion = 4;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, ReleaseGoodsActivity.GALLERY_REQUEST_CODE);
    }

    /**
     * Checks name, price, stock, cover and attributes in that order, and stops at the first one
     * that is empty.
     */
    public void push(View view) {


        if (TextUtils.isEmpty(name)) {
            showToastLong("请输入产品名称");
            return;
        }
        if (TextUtils.isEmpty(nowprice)) {
            showToastLong("请输入售价");
            return;
        }
        if (TextUtils.isEmpty(stock)) {
            showToastLong("请输入库存");
            return;
        }
        if (TextUtils.isEmpty(coverurl)) {
            showToastLong("请上传封面");
            return;
        }

        // The activity's value is read here and replaces whatever this field held.
        attributeId=mActivity.attributeId;
        if (TextUtils.isEmpty(attributeId)) {
            showToastLong("请选择商品属性");
            return;
        }
        // images joined as "url,index" separated by "@", index being the slot; empty slots are
        // left out
        pritureList = imageList.get(0)+","+0;
        for (int i = 1; i < imageList.size(); i++) {
            if (imageList.get(i) == null) {
                continue;
            }
            if (TextUtils.isEmpty(pritureList)) {
                pritureList = imageList.get(i)+","+i;
            } else {
                pritureList = pritureList + "@" + imageList.get(i)+","+i;
            }
        }

        // The joined image string goes in the imgformat position and the picked attribute ids in
        // attributeIds. The empty Action0 means nothing runs when the request starts.
        model.saveCommodity(ctid,stid,ttid,name,desc,coverurl,stock,nowprice,oldprice,pritureList,attributeId, new Action0() {
            @Override
            public void call() {

            }
        }, new ErrorSubscrber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Only the code "200" counts as success. Any other code keeps the form open and
                // shows the server's message.
                if (baseBean.getCode().equals("200")){
                    showToastLong("发布成功");
                    mActivity.finish();
                }else {
                    showToastLong(baseBean.getMsg());
                }
            }
        });

    }


    // 上传照片
    public void updataImage(String path) {
        int postion = imgPostion;
        // Only onNext is overridden here, so failures are handled by whatever ErrorSubscrber
        // itself does. A successful result writes back to the captured slot.
        model.updataImage(path, new Action0() {
            @Override
            public void call() {

            }
        }, new ErrorSubscrber<PicBean>() {
            @Override
            public void onNext(PicBean picBean) {
                System.out.println("上传成功" + new Gson().toJson(picBean));
                // Picking a slot again replaces its URL.
                imageList.set(postion, picBean.getData().getPurl());
                // Slot 0 is the cover. It also sets coverurl, which push requires, and fills both
                // binding.img and binding.img1. Slots 1–4 fill only their own image view, each
                // with a corner radius of 10.
                switch (postion) {
                    case 0:
                        coverurl = picBean.getData().getPurl();
                        ImageUtils.displayRidus(mActivity, picBean.getData().getPurl(),
                                mActivity.binding.img1, 10);
                        ImageUtils.displayRidus(mActivity, picBean.getData().getPurl(),
                                mActivity.binding.img, 10);
                        break;
                    case 1:
                        ImageUtils.displayRidus(mActivity, picBean.getData().getPurl(),
                                mActivity.binding.img2, 10);
                        break;
                    case 2:
                        ImageUtils.displayRidus(mActivity, picBean.getData().getPurl(),
                                mActivity.binding.img3, 10);
                        break;
                    case 3:
                        ImageUtils.displayRidus(mActivity, picBean.getData().getPurl(),
                                mActivity.binding.img4, 10);
                        break;
                    case 4:
                        ImageUtils.displayRidus(mActivity, picBean.getData().getPurl(),
                                mActivity.binding.img5, 10);
                        break;
                }
            }
        });

    }

    @Override
    public void clear() {
        // Cancels pending uploads and the latest save, so no further result callbacks arrive from
        // them.
        model.clear();
    }

    /**
     * push passes ctid, stid and ttid to the save without checking them, so these setters must run
     * before push for their values to be sent.
     */
    public void setCtid(String ctid) {
        this.ctid = ctid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }
}
