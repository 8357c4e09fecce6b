/*
 * Shows the shop's goods for one status at a time and lets the user change a product's status from
 * its row. A tab click or a search sets the status or name field, then getData toggles the stock
 * checkbox row and calls getCommodityList, whose reply replaces the shared list and refreshes
 * ChildAdapter. Row buttons call shelves directly, or through showDeleteDialog with status "5";
 * after each successful update the current tab is fetched again. The status, name and stock fields
 * are the query state every fetch reads, and the adapter also reads status to choose each row's
 * buttons.
 */
package com.sybevan.duogonghua_shop.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.GoodsListBean;
import com.sybevan.duogonghua_shop.home.goods.UpdataGoodsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsManageFragment extends Fragment {

    /**
     * One client per fragment, used both for listing goods and for status updates.
     */
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private RecyclerView rvChild;
    private ChildAdapter childAdapter;
    /**
     * Holds only the rows of the latest reply; onNext clears and refills it on the main thread
     * right before notifyDataSetChanged, and ChildAdapter reads it by position.
     */
    private List<GoodsListBean.DataBean.ReturnListBean> list = new ArrayList<>();
    private TextView empty;
    private LinearLayout checkBoxView;

    //1:出售中 ,2:仓库中（下架） ,4:待审核,5:删除 ,3 审核失败
    private String status = "1";
    /**
     * Updated on every keystroke, so any fetch, not only a search, sends the current text.
     */
    private String name = "";
    /**
     * "0" while the checkbox is ticked, "" otherwise. It is kept when switching tabs but only
     * sent for status "1", the tab that shows the checkbox.
     */
    private String stock = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goodsmanage, container, false);
        rvChild = (RecyclerView) view.findViewById(R.id.rv_child);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvChild.setLayoutManager(linearLayoutManager);
        childAdapter = new ChildAdapter();
        rvChild.setAdapter(childAdapter);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        getCommodityList("1");
    }

    /**
     * The status argument is sent as given and does not change the status field. Stock is sent
     * only when that argument is "1": with the box ticked, tab "1" asks with stock "0", while
     * every other tab sends "".
     */
    public void getCommodityList(String status) {
        api.getCommodityList("1", "100", status, name, status.equals("1") ? stock : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<GoodsListBean>() {
                    @Override
                    public void onNext(GoodsListBean listBean) {
                        // Replaces rather than appends, so each reply shows exactly the returned
                        // rows; when none come back, the empty view is shown instead of the list.
                        list.clear();
                        list.addAll(listBean.getData().getReturnList());
                        if (list.size() > 0) {

                            rvChild.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        } else {
                            rvChild.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                        childAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView(View view) {
        TextView tab1 = (TextView) view.findViewById(R.id.tab1);
        TextView tab2 = (TextView) view.findViewById(R.id.tab2);
        TextView tab3 = (TextView) view.findViewById(R.id.tab3);
        TextView tab4 = (TextView) view.findViewById(R.id.tab4);
        empty = (TextView) view.findViewById(R.id.EmptyView);
        checkBoxView = (LinearLayout) view.findViewById(R.id.checkboxView);
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        EditText editText = (EditText) view.findViewById(R.id.goods_sarech);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps name in step with the box without fetching; a later tab switch or checkbox
                // click then filters by this untrimmed text.
                name = s.toString();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search key trims the text before refetching with the current
                    // status.
                    name = v.getText().toString().trim();
                    getData();
                    return true;
                }
                return false;
            }
        });
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches right away with the current status, so the list follows the box
                // without a tab switch.
                if (checkbox.isChecked()) {
                    stock = "0";

                } else {
                    stock = "";
                }

                getCommodityList(status);
            }
        });

        // Each tab highlights itself, whitens the other three and sets status; tab3 maps to "4"
        // and tab4 to "3", following the status codes above.
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setBackground(getActivity().getDrawable(R.drawable.bg_pink_5dp));
                tab2.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab3.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab4.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                status = "1";
                getData();
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab2.setBackground(getActivity().getDrawable(R.drawable.bg_pink_5dp));
                tab1.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab3.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab4.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                status = "2";
                getData();

            }
        });
        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab3.setBackground(getActivity().getDrawable(R.drawable.bg_pink_5dp));
                tab2.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab1.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab4.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                status = "4";
                getData();
            }
        });
        tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab4.setBackground(getActivity().getDrawable(R.drawable.bg_pink_5dp));
                tab2.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab3.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                tab1.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
                status = "3";
                getData();
            }
        });

    }

    private void getData() {
        // The stock checkbox row is visible only for status "1", the only status for which stock
        // is sent.
        if (status.equals("1")) {
            checkBoxView.setVisibility(View.VISIBLE);
        } else {
            checkBoxView.setVisibility(View.GONE);
        }
        getCommodityList(status);
        // Rebinds the rows still shown, so their buttons follow the new status before the reply
        // arrives.
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Binds list entries; button visibility and labels depend on the fragment's status field at
     * bind time, not on the item itself.
     */
    public class ChildAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChildViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_goodsmanage_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            GoodsListBean.DataBean.ReturnListBean bean = list.get(position);
            childViewHolder.name.setText(bean.getName());
            childViewHolder.newPrice.setText(bean.getNowprice());
            childViewHolder.oldPrice.setText(bean.getOldprice());
            childViewHolder.desc.setText(bean.getDesc());
            childViewHolder.sales.setText("已售" + bean.getSales());
            childViewHolder.stock.setText("库存" + bean.getStock());
            //1:出售中 ,2:仓库中（下架） ,4:待审核,5:删除 ,3 审核失败
            if (status.equals("1")) {
                childViewHolder.delelt.setVisibility(View.GONE);
                childViewHolder.edit.setVisibility(View.GONE);
                childViewHolder.shelves.setText("下架");
            } else if (status.equals("4")) {
                childViewHolder.delelt.setVisibility(View.GONE);
                childViewHolder.edit.setVisibility(View.GONE);
                childViewHolder.shelves.setText("撤回审核");
            } else {
                // Delete and edit are shown only on statuses "2" and "3"; statuses "1" and "4"
                // hide them.
                childViewHolder.delelt.setVisibility(View.VISIBLE);
                childViewHolder.edit.setVisibility(View.VISIBLE);
                childViewHolder.shelves.setText("上架");
            }

            childViewHolder.delelt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(bean.getCiid());
                }
            });
            childViewHolder.shelves.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tab with status "2" sends "4"; every other tab sends "2".
                    if (status.equals("2")) {
                        shelves(bean.getCiid(), "4");
                    } else {
                        shelves(bean.getCiid(), "2");
                    }
                }
            });

            Glide.with(getActivity()).load(bean.getCoverurl()).into(childViewHolder.goodsIcon);
            childViewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole item is passed to UpdataGoodsActivity as JSON under "data", with
                    // "isupdata" set to true.
                    String data = new Gson().toJson(bean);
                    Intent intent = new Intent(getActivity(), UpdataGoodsActivity.class);
                    intent.putExtra("isupdata",true);
                    intent.putExtra("data", data);
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Looks up each row view once per holder, so binding only sets text, images and listeners.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView name, newPrice,delelt,edit,sales,stock,desc,oldPrice,shelves;
        private ImageView goodsIcon;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            goodsIcon = itemView.findViewById(R.id.goodsIcon);
            newPrice = itemView.findViewById(R.id.newPrice);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            desc = itemView.findViewById(R.id.desc);
            stock = itemView.findViewById(R.id.stock);
            sales = itemView.findViewById(R.id.sales);
            shelves = itemView.findViewById(R.id.shelves);
            delelt = itemView.findViewById(R.id.delelt);
            edit = itemView.findViewById(R.id.edit);
        }
    }

    /**
     * Confirming sends status "5" through shelves, the same call used for shelf changes, and
     * closes the dialog without waiting for the reply.
     */
    private void showDeleteDialog(String ciid) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt, null);
        Dialog customAlertDialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window content is replaced; the findViewById call below
        // relies on the custom view already being set.
        customAlertDialog.show();
        Window window = customAlertDialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) customAlertDialog.findViewById(R.id.content_text)).setText("确认删除该商品？");
        view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shelves(ciid, "5");

                customAlertDialog.dismiss();
            }
        });
    }

    /**
     * Posts a new status for one product; on success the current tab is fetched again, so an item
     * whose status changed leaves the list.
     */
    public void shelves(String ciid, String status) {

        api.updateCommodityStatus(ciid, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<GoodsListBean>() {
                    @Override
                    public void onNext(GoodsListBean listBean) {
                        // The parameter status shadows the field, so the outer instance is named
                        // to refetch the tab being shown.
                        getCommodityList(GoodsManageFragment.this.status);
                        childAdapter.notifyDataSetChanged();
                    }
                });
    }

}
