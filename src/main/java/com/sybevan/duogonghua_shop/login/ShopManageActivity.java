/*
 * Lets a merchant complete the shop profile: on start it fetches the merchant info with the app
 * token, binds it to the layout and draws the cover image as the logo. Picking a gallery image
 * copies it into a temporary file, uploads it, and puts the returned URL into the bean as the new
 * logo. confirmUpdata checks the logo, phone, name and address in turn, sends them with the id and
 * latitude, and closes the screen on code "200". shopMsgBean is the state every step shares, and
 * it stays null until the fetch responds.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PicBean;
import com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityShopManageBinding;
import com.sybevan.duogonghua_shop.utils.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopManageActivity extends BaseActivity<ActivityShopManageBinding> {
    /**
     * Replaced by the merchant-info response and changed in place when a logo upload returns; the
     * layout reads it through setShopBean.
     */
    public ShopMsgBean shopMsgBean;
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);

    // 布局资源id
    @Override
    protected int setLyout() {
        return R.layout.activity_shop_manage;
    }

    // 初始化
    @Override
    protected void init() {
        // initData fills shopMsgBean asynchronously. confirmUpdata and updataImage read it, so
        // until the response has arrived they only toast.
        initData();
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The skip control closes the screen without sending any edits.
                finish();
            }
        });
    }


    private void initData() {
        // The request runs on the io scheduler and onNext runs on the main thread, where the bean
        // is bound and its cover URL is drawn into shopLogo with a radius value of 10.
        api.getMerchantInfo(App.getmApplication().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorSubscrber<BaseBean<ShopMsgBean>>() {
            @Override
            public void onNext(BaseBean<ShopMsgBean> bean) {
                shopMsgBean = bean.getData();
                binding.setShopBean(shopMsgBean);
                ImageUtils.displayRidus(ShopManageActivity.this, shopMsgBean.getCoverurl(), binding.shopLogo, 10);
            }
        });

    }

    // 标题栏是否需要 ture需要,false不需要
    @Override
    protected boolean isTitle() {
        return true;
    }

    // 标题栏设置
    @Override
    protected String setTitle() {
        return "店铺完善";
    }

    /**
     * Matched in onActivityResult to tell the gallery pick apart from other results.
     */
    public static final int GALLERY_REQUEST_CODE = 0x001;

    public void selPhoto(View view) {
        Intent intentPhoto = new Intent(Intent.ACTION_PICK);
        intentPhoto.setType("image/*");
        startActivityForResult(intentPhoto, GALLERY_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("requestCode:" + requestCode + "resultCode:" + resultCode);
        if (requestCode == GALLERY_REQUEST_CODE) {
            // A pick that brings back no data or no Uri ends here with no toast.
            if (data != null && data.getData() != null) {
                String imageFilePath = getImageFilePath(data.getData());
                System.out.println("requestCode:" + imageFilePath);
                System.out.println("requestCode:" + data.getData());
                // A null path means the copy into the temp file failed.
                if (imageFilePath == null) {
                    showToastShort("图片读取失败");
                    return;
                }
                updataImage(imageFilePath);
            }
        }
    }

    // 将选中的图片复制到临时文件并返回其路径
    private String getImageFilePath(Uri data) {
        // A file: Uri already names a path and is returned as is; any other scheme is streamed
        // into a new temp file, and null is returned if opening or copying throws.
        String path = null;
        if (data.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            path = data.getPath();
        } else {
            FileInputStream is = null;
            OutputStream os = null;
            try {
                is = (FileInputStream) getContentResolver().openInputStream(data);
                // The suffix has no dot, so names end in "jpg", for example temp123jpg;
                // updataImage later appends ".jpg".
                File temp = File.createTempFile("temp", "jpg");
                os = new FileOutputStream(temp);
                byte[] buffer = new byte[1024];
                int read = -1;
                // read returns -1 at end of stream, and only the bytes read are written, so a
                // final 300-byte chunk writes 300 bytes, not 1024.
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                is.close();
                os.close();
                // Set only after the whole copy succeeds, so any IOException above leaves path
                // null.
                path = temp.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes both streams again in case the copy threw before the closes above.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return path;
    }

    public void updataImage(String path) {
        final File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The multipart field is named "images" and the file name gets ".jpg" appended, so
        // temp123jpg is sent as temp123jpg.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName() + ".jpg", body);
        api.pictureUpload(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorSubscrber<PicBean>() {
            @Override
            public void onNext(PicBean picBean) {
                System.out.println("上传成功" + new Gson().toJson(picBean));
                // The upload can finish before the merchant info; the returned URL is then dropped
                // with a toast because there is no bean to hold it.
                if (shopMsgBean == null) {
                    showToastShort("店铺信息未加载");
                    return;
                }
                // Only the local bean changes here; the server keeps the old logo until
                // confirmUpdata sends this URL.
                shopMsgBean.setCoverurl(picBean.getData().getPurl());
                ImageUtils.displayRidus(ShopManageActivity.this, shopMsgBean.getCoverurl(), binding.shopLogo, 10);
            }
        });
    }

    public void confirmUpdata(View view) {
        if (shopMsgBean == null) {
            showToastShort("店铺信息未加载");
            return;
        }
        // The checks stop at the first empty field, so one toast shows; with both logo and phone
        // empty, only the logo message appears.
        if (TextUtils.isEmpty(shopMsgBean.getCoverurl())) {
            showToastShort("请上传店铺logo");
            return;
        }
        if (TextUtils.isEmpty(shopMsgBean.getMphone())) {
            showToastShort("请输入店铺联系方式");
            return;
        }
        if (TextUtils.isEmpty(shopMsgBean.getMname())) {
            showToastShort("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shopMsgBean.getAddress())) {
            showToastShort("请输入店铺地址");
            return;
        }
        // Sends the bean's values as they stand now, including any logo URL set by a finished
        // upload.
        api.updateMerchantInfo(shopMsgBean.getMiid(), shopMsgBean.getMname(),
                shopMsgBean.getMphone(), shopMsgBean.getAddress(), shopMsgBean.getLatitude(), shopMsgBean.getCoverurl()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorSubscrber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // Success is the string code "200"; any other code shows the server's message and
                // leaves the screen open for another try.
                if (bean.getCode().equals("200")) {
                    showToastShort("修改成功");
                    finish();
                } else {
                    showToastShort(bean.getMsg());
                }
            }
        });
    }


}
