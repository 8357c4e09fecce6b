/*
 * Collects the details of a product in a third-level category already chosen in
 * ReleaseGoodsClassifyActivity. init copies that activity's intent extras into a
 * ReleaseGoodsViewModel and binds the model to the layout, keeping the third-level id in ttid for
 * the attribute picker. toProperty starts ReleaseGoodsPropertyActivity with that id, and its JSON
 * reply comes back through onActivityResult, which fills the attribute label and attributeId. An
 * image result is turned into a file path by getImageFilePath and handed to the view model's
 * updataImage.
 */
package com.sybevan.duogonghua_shop.home.goods;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.bean.AttributeBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityReleaseBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ReleaseGoodsActivity extends BaseActivity<ActivityReleaseBinding> {
    private String ttid;
    /**
     * Null until an attribute reply arrives, then holds the "amid,aid" pairs in the format
     * described in onActivityResult.
     */
    public String attributeId;
    /**
     * Results carrying this request code are handled as image picks in onActivityResult.
     */
    public  static final int GALLERY_REQUEST_CODE = 1;
    /**
     * Marks the attribute picker started by toProperty.
     */
    private static final int REQUEST_CODE = 2;

    private ArrayList menuIconList = new ArrayList<Integer>() {{
        add(R.drawable.home_btn_add);
        add(R.drawable.home_btn_goods);
        add(R.drawable.home_btn_order);
        add(R.drawable.home_btn_aftersales);
        add(R.drawable.home_btn_invoice);
        add(R.drawable.home_btn_shop);
    }};
    private ReleaseGoodsViewModel viewModel;

    @Override
    protected int setLyout() {
        return R.layout.activity_release;
    }

    @Override
    protected void init() {
        // The view model is created and filled from the extras before binding.setViewmolde hands
        // it to the layout.
        viewModel = new ReleaseGoodsViewModel(this);
        Intent intent = getIntent();
        // These extras are put by ReleaseGoodsClassifyActivity: "name" is the "top>second>third"
        // path, "id" the third-level id, "cid" and "sid" the first- and second-level ids, and
        // "tname" the third-level name.
        String className = intent.getStringExtra("name");
        TextView tv =findViewById(R.id.className);
        tv.setText(className);
        viewModel.name= intent.getStringExtra("tname");
        // The third-level id is kept both here, for toProperty, and in the view model.
        ttid = intent.getStringExtra("id");
        viewModel.setCtid(intent.getStringExtra("cid"));
        viewModel.setStid(intent.getStringExtra("sid"));
        viewModel.setTtid(intent.getStringExtra("id"));
        System.out.println("请求成功"+ttid);
        binding.setViewmolde(viewModel);
    }

    public void toProperty(View view){
        Intent intent = new Intent(this,ReleaseGoodsPropertyActivity.class);
        intent.putExtra("id",ttid);
        // The picker replies through onActivityResult under REQUEST_CODE with a "selStr" extra.
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "发布商品";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("requestCode:" + requestCode+"resultCode:" + resultCode);
        if(requestCode==GALLERY_REQUEST_CODE){
            // A cancelled pick or a reply without a URI does nothing; only a path that could be
            // read reaches the view model.
            if(data!=null&&data.getData()!=null){
                String path = getImageFilePath(data.getData());
                System.out.println("requestCode:" + path);
                System.out.println("requestCode:" + data.getData());
                if (path == null) {
                    showToastShort("图片读取失败");
                    return;
                }
                updataImage(path);
            }
        }else if (requestCode==REQUEST_CODE&&data!=null){
            String selStr = data.getExtras().getString("selStr");
            Log.d("j", "onActivityResult: "+selStr);
            // selStr is a JSON array of AttributeMinorListBean; the TypeToken keeps the generic
            // list type for Gson.
            List<AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean> attributeMinorListBeanList = new Gson().fromJson(selStr,  new TypeToken<List<AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean>>(){}.getType());
            String name = "";
            // name becomes a comma-terminated list, e.g. "red,large,". attributeId joins
            // "amid,aid" pairs with "@", e.g. "3,1@7,2", built afresh from each result.
            attributeId = null;
            for (int i = 0; i < attributeMinorListBeanList.size(); i++) {
                name += attributeMinorListBeanList.get(i).getANamew() + ",";
                if (TextUtils.isEmpty(attributeId)) {
                    attributeId = attributeMinorListBeanList.get(i).getAmid() + "," + attributeMinorListBeanList.get(i).getAid();
                    System.out.println("打印数据" + attributeId);
                } else {
                    attributeId += "@" + attributeMinorListBeanList.get(i).getAmid() + "," + attributeMinorListBeanList.get(i).getAid();
                    System.out.println("打印数据" + attributeId);
                }
            }
            // The label shows the joined names with their trailing comma.
            binding.attributeTv.setText(name);

        }
    }



    private void updataImage(String path) {
        viewModel.updataImage(path);
    }

    /**
     * Returns a path to a readable file for the picked image, or null if copying it fails.
     */
    private String getImageFilePath(Uri uri) {
        // A file URI already names a file, so its path is used as is.
        if (uri.getScheme().equals("file")) {
            return uri.getPath();
        } else {
            // 将内容复制到临时文件并返回其路径
            FileInputStream is = null;
            OutputStream os = null;
            try {
                is = (FileInputStream) getContentResolver().openInputStream(uri);
                File file = File.createTempFile("temp", "jpg");
                os = new FileOutputStream(file);
                byte[] b = new byte[1024];
                int len;
                while ((len = is.read(b)) != -1) {
                    os.write(b, 0, len);
                }
                is.close();
                os.close();
                return file.getAbsolutePath();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes both streams also on the path where copying threw before the closes above.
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
        return null;
    }

}
