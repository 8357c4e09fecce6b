/*
 * Collects a merchant's business licence and ID-card images for the settle-in flow and passes them
 * to CheckInPayActivity. Three picker handlers open the system gallery, each with its own request
 * code. onActivityResult turns the returned URI into a local file path and sends it to one of two
 * multipart uploads. The upload callbacks run on the main thread and store the returned image
 * URLs, plus the licence details in dataBean, in fields that next later checks and forwards. The
 * type read in init is passed on unchanged.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.RetrofitHelper;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BusinessBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PicBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityCheckinInformationBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInInformationActivity extends BaseActivity<ActivityCheckinInformationBinding> {


    /**
     * fronturl and oppositeurl are set only in updataImage's success callback. They stay null
     * until an ID-card upload returns code "200".
     */
    public String fronturl;
    public String oppositeurl;
    public String type;
    public String name;
    public String credit;
    public String validity;
    public String address;
    /**
     * fullname and idcardt are not assigned in this class. next only reads them and stops at the
     * name or ID-number toast while they are empty.
     */
    public String fullname;
    public String idcardt;
    private mhsApi api = new RetrofitHelper(this).getRetrofit().create(mhsApi.class);
    /**
     * The three request codes tell onActivityResult which picker the image came from: licence, ID
     * front or ID back.
     */
    private static final int GALLERY_REQUEST_CODE = 0x01;
    private static final int FRONT_CODE = 0x02;
    private static final int BACK_CODE = 0x03;
    /**
     * Licence details from the licence upload. next reads name, credit and address from here, not
     * from the same-named string fields.
     */
    private BusinessBean.DataBean dataBean;
    public String licenseurl;

    @Override
    protected int setLyout() {
        return R.layout.activity_checkin_information;
    }

    @Override
    protected void init() {
        // The type sent by CheckInActivity is kept only so it can be forwarded to
        // CheckInPayActivity.
        type = getIntent().getStringExtra("type");
        // Gives the data-bound layout this activity, so the layout can refer to its public fields
        // and handlers.
        binding.setActivity(this);
    }

    public void lastStep(View view){
        finish();
    }

    /**
     * Checks the inputs in a fixed order and stops at the first empty one, so each tap shows only
     * one toast. A non-empty licenseurl also means dataBean is set, because both are assigned in
     * the same licence-upload callback.
     */
    public void next(View view) {
        if (TextUtils.isEmpty(licenseurl)) {
            showToastShort("请上传营业执照");
            return;
        }

        if (TextUtils.isEmpty(fronturl)) {
            showToastShort("请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(oppositeurl)) {
            showToastShort("请上传身份证反面");
            return;
        }

        if (TextUtils.isEmpty(fullname)) {
            showToastShort("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idcardt)) {
            showToastShort("请输入身份证号");
            return;
        }


        Intent intent = new Intent(CheckInInformationActivity.this, CheckInPayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("licenseurl", licenseurl);
        intent.putExtra("fronturl", fronturl);
        intent.putExtra("oppositeurl", oppositeurl);
        intent.putExtra("name", dataBean.getName());
        intent.putExtra("credit", dataBean.getCredit());
        // Validity is always sent as the fixed long-term text, the same text updataShopImage shows
        // in busineTime. It is not taken from the licence response.
        intent.putExtra("validity", "长期");
        intent.putExtra("address", dataBean.getAddress());
        intent.putExtra("fullname", fullname);
        intent.putExtra("idcard", idcardt);
        startActivity(intent);
    }


    public void selPhoto(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }


    public void idcardPhotoFront(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, FRONT_CODE);
    }


    public void idcardPhotoBack(View view) {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, BACK_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("requestCode:" + requestCode + "resultCode:" + resultCode);

        // resultCode is not checked. A pick that returns no data or no URI is skipped by the null
        // checks below.
        if (requestCode == GALLERY_REQUEST_CODE) {
            if (data != null && data.getData() != null) {
                String fileURL = getImageFilePath(data.getData());
                System.out.println("requestCode:" + fileURL);
                System.out.println("requestCode:" + data.getData());
                // getImageFilePath returns null when copying the picked content fails, so no
                // upload is started.
                if (fileURL == null) {
                    showToastShort("图片读取失败");
                    return;
                }
                updataShopImage(fileURL);
            }
        } else {
            if (data != null && data.getData() != null) {
                String filePath = getImageFilePath(data.getData());
                if (filePath == null) {
                    showToastShort("图片读取失败");
                    return;
                }
                // Any request code other than GALLERY_REQUEST_CODE and FRONT_CODE is treated as
                // the back of the ID card, BACK_CODE included.
                if (requestCode == FRONT_CODE) {
                    updataImage(filePath, 1);
                } else {
                    updataImage(filePath, 2);
                }
            }
        }
    }

    /**
     * Uploads one ID-card image and, on a "200" response, stores the returned URL and shows the
     * image: k 1 is the front and k 2 the back. Other k values store nothing. A non-200 response
     * leaves the earlier URL and image in place.
     */
    public void updataImage(String filePath, int k) {
        File file = new File(filePath);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form name "images" with ".jpg" added to the file name. A temp
        // copy named temp123jpg is therefore sent as temp123jpg.jpg.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("images", file.getName() + ".jpg", imgBody);
        api.pictureUpload(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<PicBean>() {
                    @Override
                    public void onNext(PicBean picBean) {
                        if (picBean.getCode().equals("200")) {
                            if (k == 1) {
                                fronturl = picBean.getData().getPurl();
                                Glide.with(CheckInInformationActivity.this).load(fronturl).into(binding.frontImg);
                            } else if (k == 2) {
                                oppositeurl = picBean.getData().getPurl();
                                Glide.with(CheckInInformationActivity.this).load(oppositeurl).into(binding.backImg);
                            }
                        }

                    }
                });
    }

    /**
     * The progress layout is shown at once and hidden in onCompleted, or in onError with a toast.
     */
    private void updataShopImage(String fileURL) {
        LinearLayout linearLayout = findViewById(R.id.progressBar);
        linearLayout.setVisibility(View.VISIBLE);
        File file = new File(fileURL);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("images", file.getName() + ".jpg", imgBody);

        api.uploadgoodsimg(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BusinessBean>() {
                    @Override
                    public void onCompleted() {
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("打印失败" + e.getMessage());
                        linearLayout.setVisibility(View.GONE);
                        showToastShort("上传失败！");
                    }

                    @Override
                    public void onNext(BusinessBean businessBean) {
                        Gson gson = new Gson();
                        String result = gson.toJson(businessBean).toString();
                        System.out.println("打印成功" + result);
                        // The licence text views are looked up by id on each response, not through
                        // binding.
                        TextView busineName = findViewById(R.id.busineName);
                        TextView busineCode = findViewById(R.id.busineCode);
                        TextView busineAddress = findViewById(R.id.busineAddress);
                        TextView busineTime = findViewById(R.id.busineTime);

                        // A later licence upload replaces both dataBean and licenseurl, so next
                        // forwards the details of the most recent successful upload.
                        dataBean = businessBean.getData();
                        licenseurl = businessBean.getData().getPurl();
                        Glide.with(getApplicationContext()).load(licenseurl).into(binding.yyzzImage);
                        busineName.setText(businessBean.getData().getName());
                        busineCode.setText(businessBean.getData().getCredit());
                        busineAddress.setText(businessBean.getData().getAddress());
                        busineTime.setText("长期");
                    }
                });

    }

    /**
     * Returns a readable local path for the picked image. A file URI gives its path directly. Any
     * other scheme is copied through the content resolver into a new temp file, and that file's
     * absolute path is returned. An IOException during the copy leaves fileUrl null, and callers
     * report that as a read failure.
     */
    private String getImageFilePath(Uri uri) {
        String fileUrl = null;
        if (uri.getScheme().equals("file")) {
            fileUrl = uri.getPath();
        } else {
            FileInputStream is = null;
            OutputStream os = null;
            try {
                is = (FileInputStream) getContentResolver().openInputStream(uri);
                // With no directory given, createTempFile uses the JVM's default temp directory.
                // Each pick creates a new file, and this code never deletes it.
                File file = File.createTempFile("temp", "jpg");
                os = new FileOutputStream(file);
                byte[] bs = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len = is.read(bs)) != -1) {
                    os.write(bs, 0, len);
                }
                // These closes run only when the copy succeeds. Closing the same streams again in
                // finally has no further effect.
                is.close();
                os.close();
                fileUrl = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes both streams when copying threw before the closes above were reached.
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
        return fileUrl;
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "商家入驻";
    }
}
