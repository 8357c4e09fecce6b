/*
 * Loads the attribute groups for the type id passed in the "id" extra and lists each group with a
 * three-column grid of its values, where the user picks one value per group. Taps update the
 * static selDatas list, which every child adapter and the activity read. clean empties that list,
 * and confirm returns it as JSON before finishing. The request starts in initData, but its result
 * is delivered on the main thread after initView has created the adapter that onNext refreshes.
 */
package com.sybevan.duogonghua_shop.home.goods;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.AttributeBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseGoodsPropertyActivity extends BaseActivityBase {
    /**
     * Static, so the selection stays in place across instances of this activity until clean clears
     * it; confirm does not clear it.
     */
    public static List<AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean> selDatas = new ArrayList<>();

    private PropertyAdapter propertyAdapter;

    private mhsApi api;

    private String ttid;

    private Subscription subscription;

    public ReleaseGoodsPropertyActivity() {
        api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    }

    /**
     * Replaced wholesale by each response. The outer adapter reads this field on every call, so
     * swapping the reference and calling notifyDataSetChanged is enough to show the new data.
     */
    private List<AttributeBean.DataBean.ReturnListBean> attributeList = new ArrayList<>();

    @Override
    protected int setLyout() {
        return R.layout.activity_release_property;
    }

    @Override
    protected void init() {
        ttid= getIntent().getStringExtra("id");
        initData();
        initView();

    }

    private void initData() {
        Log.d("标记",ttid);
        // Requests with the arguments "1" and "1000" and the type id, and keeps the subscription
        // so onDestroy can cancel it.
        subscription = api.getTypeAttribute("1","1000",ttid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<AttributeBean>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("请求完成");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("请求失败" + throwable.getMessage());
                        System.out.println("请求失败" + throwable);
                    }

                    @Override
                    public void onNext(AttributeBean attributeBean) {
                        System.out.println("请求成功");
                        System.out.println(new Gson().toJson(attributeBean));
                        // The adapter's item count follows this list, so the notify call redraws
                        // one row per returned group.
                        attributeList = attributeBean.getData().getReturnList();
                        propertyAdapter.notifyDataSetChanged();
                        System.out.println(new Gson().toJson(attributeBean));
                    }
                });

    }

    private void initView() {
        RecyclerView rvProperty = findViewById(R.id.rv_property);
        rvProperty.setLayoutManager(new LinearLayoutManager(ReleaseGoodsPropertyActivity.this));
        rvProperty.setAdapter(propertyAdapter = new PropertyAdapter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the attribute request so a late response no longer reaches the adapter of a
        // destroyed activity.
        subscription.unsubscribe();
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "商品属性";
    }


    /**
     * Outer list with one row per attribute group, each row hosting its own nested RecyclerView of
     * values.
     */
    public class PropertyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PropertyHolder(LayoutInflater.from(ReleaseGoodsPropertyActivity.this).inflate(R.layout.item_goods_property, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PropertyHolder propertyHolder = (PropertyHolder) holder;
            propertyHolder.propertyTitle.setText(attributeList.get(position).getAmName());
            // Each bind builds a fresh three-column grid manager and child adapter for the row's
            // values, so a recycled row shows only its new group's values.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(ReleaseGoodsPropertyActivity.this, 3);
            propertyHolder.propertyChild.setLayoutManager(gridLayoutManager);
            List<AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean> attributeMinorListBeans = attributeList.get(position).getAttributeMinorList();
            PropertyChildAdapter propertyChildAdapter = new PropertyChildAdapter(attributeMinorListBeans);
            propertyHolder.propertyChild.setAdapter(propertyChildAdapter);
        }

        @Override
        public int getItemCount() {
            return attributeList.size();
        }

    }

    class PropertyHolder extends RecyclerView.ViewHolder {

        TextView propertyTitle;

        RecyclerView propertyChild;


        public PropertyHolder(@NonNull View itemView) {
            super(itemView);
            propertyTitle = itemView.findViewById(R.id.property_title);
            propertyChild = itemView.findViewById(R.id.property_child);
        }
    }


    /**
     * Inner grid for one group's values. It highlights the values that are in selDatas and changes
     * the selection on tap.
     */
    public class PropertyChildAdapter extends RecyclerView.Adapter {
        List<AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean> attributeMinorListBeans;
        ReleaseGoodsPropertyActivity propertyActivity;

        public PropertyChildAdapter(List<AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean> attributeMinorListBeans) {
            this.attributeMinorListBeans = attributeMinorListBeans;
            // This activity instance is only used to reach the static selDatas, so every child
            // adapter works on the same list.
            propertyActivity = new ReleaseGoodsPropertyActivity();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PropertyChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_property_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PropertyChildHolder childHolder = (PropertyChildHolder) holder;
            childHolder.propertyChildTitle.setText(attributeMinorListBeans.get(position).getANamew());
            AttributeBean.DataBean.ReturnListBean.AttributeMinorListBean attributeMinorListBean = attributeMinorListBeans.get(position);
            // Membership is decided by contains, which uses the bean's equals, and it picks the
            // highlight color or the plain text color.
            if (selDatas.contains(attributeMinorListBean)) {
                childHolder.propertyChildTitle.setTextColor(Color.parseColor("#FF764F"));
            } else {
                childHolder.propertyChildTitle.setTextColor(Color.parseColor("#666666"));
            }
            childHolder.propertyChildTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an already selected value does nothing, so a selection can only be
                    // replaced by another value of the same group or cleared through clean.
                    if (!propertyActivity.selDatas.contains(attributeMinorListBean)) {
                        // keep only one selected value per attribute group
                        for (int i = 0; i < propertyActivity.selDatas.size(); i++) {
                            // Values belong to the same group when their getAmid strings are
                            // equal. A match is removed before the new value is added.
                            if (propertyActivity.selDatas.get(i).getAmid().equals(attributeMinorListBean.getAmid())) {
                                propertyActivity.selDatas.remove(propertyActivity.selDatas.get(i));
                            }
                        }
                        propertyActivity.selDatas.add(attributeMinorListBean);
                        // Only this grid is redrawn, because the selection in the other groups has
                        // not changed.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return attributeMinorListBeans.size();
        }
    }

    class PropertyChildHolder extends RecyclerView.ViewHolder {
        TextView propertyChildTitle;

        public PropertyChildHolder(@NonNull View itemView) {
            super(itemView);
            propertyChildTitle = itemView.findViewById(R.id.property_child_title);
        }
    }

    public void clean(View view){
        if (selDatas != null) {
            selDatas.clear();
            // Redrawing the outer list rebinds every row, which builds new child adapters that
            // show all values as unselected.
            propertyAdapter.notifyDataSetChanged();
        }
    }

    public void confirm(View view){
        // The whole selection is serialized with Gson into one JSON string and returned under the
        // "selStr" extra with result code 100.
        String selStr = new Gson().toJson(selDatas).toString();
        System.out.println("打印数据"+selDatas.size());
        System.out.println("打印数据"+selStr);
        Intent intent=new Intent();
        intent.putExtra("selStr",selStr);
        setResult(100,intent);
        finish();
    }
}
