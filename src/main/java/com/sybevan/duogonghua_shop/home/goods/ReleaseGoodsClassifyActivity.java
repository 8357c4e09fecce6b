/*
 * Three-level category picker for the product being released. Top-level categories load into a
 * horizontal row; picking one, or the automatic pick of the first, loads its second-level list,
 * whose first entry is then loaded as the third level. Each third-level item's add button opens
 * ReleaseGoodsActivity with the chosen ids and names. The three adapters read the activity's list
 * fields directly, so every response replaces a list and then notifies its adapter, while ctidP
 * and stid mark the highlighted top- and second-level entries. Requests run on the io scheduler
 * and their callbacks on the main thread, where every view change happens.
 */
package com.sybevan.duogonghua_shop.home.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BigTypeBean;
import com.sybevan.duogonghua_shop.apphttp.bean.SmallTypeBean;
import com.sybevan.duogonghua_shop.apphttp.bean.ThereTypeBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;
import com.sybevan.duogonghua_shop.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseGoodsClassifyActivity extends BaseActivityBase {
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private RecyclerView oneClassify;
    private RevAdapter revAdapter;
    private List<BigTypeBean.DataBean.OneTypeListBean> oneTypeList = new ArrayList<>();
    private List<SmallTypeBean.DataBean.ReturnListBean> returnList = new ArrayList<>();
    private List<ThereTypeBean.DataBean.ReturnListBean> threeTypeList = new ArrayList<>();
    private ParentAdapter parentAdapter;
    private ChildAdapter childAdapter;
    /**
     * Id of the highlighted second-level entry; empty at first, so no second-level row is
     * highlighted until getThreeTypeList sets it.
     */
    private String stid = "";
    /**
     * Position, not id, of the highlighted top-level entry; starting at 0 matches the first entry
     * that initData loads automatically.
     */
    private int ctidP = 0;

    @Override
    protected int setLyout() {
        return R.layout.activity_release_classify;
    }

    @Override
    protected void init() {
        initView();
        initData();
        initView();
    }

    private void initData() {
        api.getBigTypeList("1", "100").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BigTypeBean>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("打印完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("打印失败" + e);
                    }

                    @Override
                    public void onNext(BigTypeBean bigTypeBean) {
                        System.out.println("成功" + new Gson().toJson(bigTypeBean));
                        // The field is replaced before the notify because RevAdapter reads
                        // oneTypeList itself on every bind and count.
                        oneTypeList = bigTypeBean.getData().getOneTypeList();
                        revAdapter.notifyDataSetChanged();
                        // With no top-level categories nothing further is requested, so the second
                        // and third lists stay empty.
                        if (oneTypeList.isEmpty()) {
                            return;
                        }
                        // The first entry is loaded by default, matching ctidP = 0 so the
                        // highlighted item and the shown lists agree.
                        getSmallTypeList(oneTypeList.get(0).getCtid());
                        // With exactly one top-level category the horizontal row is hidden and a
                        // single header showing that category's name and rounded icon takes its
                        // place.
                        if (oneTypeList.size() < 2) {
                            oneClassify.setVisibility(View.GONE);
                            findViewById(R.id.singleView).setVisibility(View.VISIBLE);
                            findViewById(R.id.menuName).setVisibility(View.VISIBLE);
                            TextView menuName = findViewById(R.id.menuName);
                            menuName.setText(oneTypeList.get(0).getName());
                            ImageView imageView = findViewById(R.id.menuIcon);
                            ImageUtils.displayRidus(ReleaseGoodsClassifyActivity.this, oneTypeList.get(0).getBackurl(), imageView, 10);
                        }

                    }
                });
    }

    /**
     * Loads the second level of the given top-level id; on error nothing changes, so the lists
     * already shown stay.
     */
    public void getSmallTypeList(String ctid) {
        api.getSmallTypeList("1", "1000", ctid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmallTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SmallTypeBean smallTypeBean) {
                        System.out.println("二级列表请求成功" + new Gson().toJson(smallTypeBean));
                        // The list is swapped before parentAdapter is told, since ParentAdapter
                        // reads returnList directly.
                        returnList = smallTypeBean.getData().getReturnList();
                        parentAdapter.notifyDataSetChanged();
                        // The first second-level category is selected automatically, so a
                        // third-level list is requested after a second-level load; with no
                        // second level the third-level list is emptied.
                        if (returnList.isEmpty()) {
                            threeTypeList = new ArrayList<>();
                            childAdapter.notifyDataSetChanged();
                        } else {
                            getThreeTypeList(returnList.get(0).getStid());
                        }
                    }
                });
    }

    /**
     * Loads the third level of the given second-level id and makes it the highlighted one.
     */
    public void getThreeTypeList(String stid) {
        // stid is set and the second level redrawn before the request, so the highlight moves at
        // once rather than after the reply.
        this.stid = stid;
        parentAdapter.notifyDataSetChanged();
        api.getThreeTypeList("1", "1000", stid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThereTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The old category's items must not stay under the new highlight.
                        threeTypeList = new ArrayList<>();
                        childAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(ThereTypeBean thereTypeBean) {
                        System.out.println("三级列表请求成功" + new Gson().toJson(thereTypeBean));
                        // A reply replaces the whole list; items from the previous second-level
                        // entry do not survive.
                        threeTypeList = thereTypeBean.getData().getReturnList();
                        childAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the three lists: top level scrolls horizontally, second and third vertically, each
     * with a new adapter stored in its field.
     */
    private void initView() {

        oneClassify = findViewById(R.id.oneClassify);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        oneClassify.setLayoutManager(manager);
        oneClassify.setAdapter(revAdapter = new RevAdapter());
        RecyclerView twoClassify = findViewById(R.id.twoClassify);
        twoClassify.setLayoutManager(new LinearLayoutManager(this));
        twoClassify.setAdapter(parentAdapter = new ParentAdapter());
        RecyclerView thereClassify = findViewById(R.id.thereClassify);
        thereClassify.setLayoutManager(new LinearLayoutManager(this));
        thereClassify.setAdapter(childAdapter = new ChildAdapter());
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "发布商品";
    }

    /**
     * Top-level row; each item shows a category's name and rounded icon, and tapping it selects
     * that category.
     */
    public class RevAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(ReleaseGoodsClassifyActivity.this).inflate(R.layout.item_class_menu, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.menuName.setText(oneTypeList.get(position).getName());

            ImageUtils.displayRidus(ReleaseGoodsClassifyActivity.this, oneTypeList.get(position).getBackurl(), myHolder.menuIcon, 10);
            // Colours are only set for entries with a non-empty ctid; other entries keep whatever
            // colours their recycled view last had.
            if (!TextUtils.isEmpty(oneTypeList.get(position).getCtid())) {
                // The match is by position: tapping the third item sets ctidP to 2, and the full
                // redraw paints only that item smoke-white with purple text.
                if (ctidP == position) {
                    myHolder.bgview.setBackgroundColor(getResources().getColor(R.color.smokewhite));
                    myHolder.menuName.setTextColor(getResources().getColor(R.color.purple_500));
                } else {
                    myHolder.bgview.setBackgroundColor(getResources().getColor(R.color.white));
                    myHolder.menuName.setTextColor(Color.BLACK);
                }
            }
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is updated and redrawn before the second level for that
                    // category is requested.
                    ctidP = position;
                    notifyDataSetChanged();
                    getSmallTypeList(oneTypeList.get(position).getCtid());
                }
            });
        }

        @Override
        public int getItemCount() {
            return oneTypeList.size();
        }
    }

    /**
     * Holds the name, icon and background views of one item_class_menu row; bgview carries the
     * highlight colour.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView menuName;
        ImageView menuIcon;
        LinearLayout bgview;

        public MyHolder(View inflate) {
            super(inflate);
            menuName = inflate.findViewById(R.id.menuName);
            menuIcon = inflate.findViewById(R.id.menuIcon);
            bgview = inflate.findViewById(R.id.bgview);
        }
    }

    /**
     * Second-level list; tapping an entry highlights it and loads its third level.
     */
    public class ParentAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ParentViewHlder(LayoutInflater.from(ReleaseGoodsClassifyActivity.this).inflate(R.layout.item_goodsmanage_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ParentViewHlder hlder = (ParentViewHlder) holder;
            hlder.menuName.setText(returnList.get(position).getStName());
            if (!TextUtils.isEmpty(returnList.get(position).getCtid())) {
                // Unlike the top row, the highlight here is matched by id: the entry whose stid
                // equals the selected one is drawn bold and purple on smoke-white, the rest normal
                // on the white 5dp background.
                if (stid.equals(returnList.get(position).getStid())) {
                    hlder.menuName.setTextColor(getResources().getColor(R.color.purple_500));
                    hlder.menuName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    hlder.menuName.setBackgroundColor(getResources().getColor(R.color.smokewhite));
                } else {
                    hlder.menuName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hlder.menuName.setTextColor(getResources().getColor(R.color.fontblack));
                    hlder.menuName.setBackground(getResources().getDrawable(R.drawable.bg_white_5dp));
                }
            }
            hlder.menuName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stid is set here and again inside getThreeTypeList; the final notify redraws
                    // the list with the new highlight.
                    stid = returnList.get(position).getStid();
                    getThreeTypeList(stid);
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            return returnList.size();
        }
    }

    public class ParentViewHlder extends RecyclerView.ViewHolder {
        TextView menuName;

        public ParentViewHlder(View view) {
            super(view);
            menuName = view.findViewById(R.id.menuName);
        }
    }

    /**
     * Third-level list; each item shows name and icon, and its add button starts releasing a
     * product in that category.
     */
    public class ChildAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChildViewHolder(LayoutInflater.from(ReleaseGoodsClassifyActivity.this).inflate(R.layout.item_pushclass_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            childHolder.name.setText(threeTypeList.get(position).getName());
            // The bean is captured so the click handler uses the item bound at this position.
            ThereTypeBean.DataBean.ReturnListBean bean = threeTypeList.get(position);
            ImageUtils.displayRidus(ReleaseGoodsClassifyActivity.this, threeTypeList.get(position).getBackurl(), childHolder.thereIcon, 15);
            childHolder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReleaseGoodsClassifyActivity.this, ReleaseGoodsActivity.class);
                    // The extra keys must match those read in ReleaseGoodsActivity.init; "name"
                    // joins the three level names with ">", giving for example "A>B>C".
                    intent.putExtra("name", bean.getCtName() + ">" + bean.getStName() + ">" + bean.getName());
                    intent.putExtra("id", bean.getTtid());
                    intent.putExtra("cid", bean.getCtid());
                    intent.putExtra("sid", bean.getStid());
                    intent.putExtra("tname", bean.getName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return threeTypeList.size();
        }
    }

    /**
     * Holds the add button, name and icon views of one item_pushclass_goods row.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView add;
        TextView name;
        ImageView thereIcon;

        public ChildViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            add = view.findViewById(R.id.add);
            thereIcon = view.findViewById(R.id.thereIcon);
        }
    }
}
