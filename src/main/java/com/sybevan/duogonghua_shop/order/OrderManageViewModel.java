/*
 * Drives an order-management screen: it pages a list of orders by status from OrderManageModel,
 * shows a row of status tabs with counts, and prints per-category ticket images to a label
 * printer. Requests start in the constructor, on a scroll to the bottom, or on a tab click, and
 * each goes through getOrderList, whose response rebuilds the tabs and either replaces or extends
 * the order list. pageNum, type, load and selPosition are shared by these paths and decide which
 * page and status comes next. Printing fetches ticket data, opens one dialog per category, and on
 * confirm renders the dialog image into a TSC label command sent through the Printer singleton on
 * a pool thread.
 */
package com.sybevan.duogonghua_shop.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gprinter.command.LabelCommand;
import com.gprinter.utils.LogUtils;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.Bean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeOrderBean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeTicketBean;
import com.sybevan.duogonghua_shop.base.BaseViewModel;
import com.sybevan.duogonghua_shop.home.printer.BlueToothDeviceActivity;
import com.sybevan.duogonghua_shop.home.printer.Printer;
import com.sybevan.duogonghua_shop.home.printer.ThreadPoolManager;
import com.sybevan.duogonghua_shop.utils.ImageUtils;
import com.sybevan.duogonghua_shop.utils.PermissionUtils;
import com.sybevan.duogonghua_shop.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderManageViewModel extends BaseViewModel<OrderManageActivity> {
    /**
     * Page to request next, starting at 1. Page 1 replaces the list and rebuilds its adapter, and
     * later pages are appended. It only advances when a full page arrives, and a tab click resets
     * it to 1.
     */
    public int pageNum = 1;
    /**
     * Sent as a string with each request. The full-page test in onNext compares with the literal
     * 10, which equals this value.
     */
    public int pageSize = 10;
    /**
     * Index of the highlighted tab. The order rows also read it, and show their time view only
     * while it is 0.
     */
    public int selPosition = 0;
    /**
     * Status key of the request in flight and of later scroll-loaded pages. The initial "2"
     * matches the key of the first tab built in onNext.
     */
    public String type = "2";
    private OrderlistAdapter orderlistAdapter;
    private OrderMenuAdapter orderMenuAdapter;
    private HomeOrderBean homeOrderBean;
    /**
     * Rebuilt from scratch on every response with five entries in a fixed order, which must stay
     * in step with the 5 returned by OrderMenuAdapter.getItemCount.
     */
    private ArrayList<Bean> orderMenuList = new ArrayList<>();
    /**
     * Gates scroll paging only. A tab click calls getOrderList directly and ignores it.
     */
    private boolean load = true;
    /**
     * List from the last page-1 response. The list adapter is given this same list object, so
     * pages appended through addData land in it too.
     */
    private List<HomeOrderBean.OrderListBean> orderList = new ArrayList<>();
    private final OrderManageModel model = new OrderManageModel();
    private final Printer printer;
    private final PermissionUtils permissionUtils;
    /**
     * initView must run before the first getOrderList, because onNext calls notifyDataSetChanged
     * on orderMenuAdapter, which initView creates.
     */
    public OrderManageViewModel(OrderManageActivity activity) {
        super(activity);

        //利用Activity构建权限申请工具
        permissionUtils = new PermissionUtils(activity);
        printer = Printer.getInstance();
        initView();
        getOrderList("2");
    }

    /**
     * Sets up the horizontal tab strip and the paging scroll listener. The order list gets its
     * layout manager and adapter later, in onNext, when page 1 arrives.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mActivity.binding.rvOrderMenu.setLayoutManager(layoutManager);
        orderMenuAdapter = new OrderMenuAdapter();
        mActivity.binding.rvOrderMenu.setAdapter(orderMenuAdapter);

        mActivity.binding.rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires for every scroll step, so this check runs repeatedly while the
                // list rests at the bottom.
                if (isSlideToBottom(recyclerView)) {
                    LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                    if (isSlideToBottom(recyclerView) && load) {
                        // load is cleared before the request goes out, because onScrolled keeps
                        // firing while the list sits at the bottom. Without this, one scroll would
                        // send several requests for the same page. Only a full page in onNext or a
                        // failed request sets it back to true.
                        load = false;
                        getOrderList(type);
                    }
                }
            }
        });
    }

    /**
     * 判断是否是滑动底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // The list counts as at the bottom once the visible extent plus the offset reaches the
        // total range. For example, extent 800 plus offset 1200 against range 2000 gives true. A
        // list shorter than the screen has an extent equal to its range, so it is already at the
        // bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Shows the progress bar and records type for later scroll pages. It then asks the model for
     * page pageNum of pageSize orders with the app token, all sent as strings. The first lambda is
     * an empty callback passed to the model.
     */
    private void getOrderList(String type) {
        mActivity.binding.progressBar.setVisibility(View.VISIBLE);
        this.type = type;
        model.getOrderList(App.getmApplication().getToken(), pageNum + "", pageSize + "", this.type, () -> {
        }, new ErrorSubscrber<BaseBean<HomeOrderBean>>() {
            @Override
            public void onNext(BaseBean<HomeOrderBean> homeOrderBeanBaseBean) {
                // The same response carries both the tab counts and the current page of orders, so
                // every page refreshes the counts.
                homeOrderBean = homeOrderBeanBaseBean.getData();
                orderMenuList.clear();
                // Each tab entry pairs a label, the count for that status and the key sent back as
                // type when the tab is clicked.
                Bean warehousing = new Bean();
                warehousing.setName("待入库");
                warehousing.setValue(homeOrderBean.getWarehousing() + "");
                warehousing.setKey("2");
                orderMenuList.add(warehousing);
                Bean confirm = new Bean();
                confirm.setName("待确认");
                confirm.setValue(homeOrderBean.getConfirm() + "");
                confirm.setKey("7");
                orderMenuList.add(confirm);
                Bean sendOut = new Bean();
                sendOut.setName("待发货");
                sendOut.setValue(homeOrderBean.getSendOut() + "");
                sendOut.setKey("8");
                orderMenuList.add(sendOut);
                Bean putAway = new Bean();
                putAway.setName("待收货");
                putAway.setValue(homeOrderBean.getPutAway() + "");
                putAway.setKey("4");
                orderMenuList.add(putAway);
                Bean complete = new Bean();
                complete.setName("已完成");
                complete.setValue(homeOrderBean.getComplete() + "");
                complete.setKey("5");
                orderMenuList.add(complete);
                System.out.println("列表长度" + homeOrderBean.getOrderList().size());
                orderMenuAdapter.notifyDataSetChanged();
                // Page 1 keeps the response list as orderList. A later page is appended through
                // the existing adapter, which exists because page 1 created it.
                if (pageNum == 1) {
                    orderList = homeOrderBean.getOrderList();
                } else {
                    orderlistAdapter.addData(homeOrderBean.getOrderList());
                }

                // A fresh adapter is created only for page 1, so a tab click or the first load
                // starts the list from its top.
                if (homeOrderBean != null && pageNum == 1) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    mActivity.binding.rvOrder.setLayoutManager(layoutManager);
                    orderlistAdapter = new OrderlistAdapter(orderList);
                    mActivity.binding.rvOrder.setAdapter(orderlistAdapter);
                }

                // Example: with pageNum 1, a page of 10 orders moves pageNum to 2 and re-arms
                // load, so the next scroll to the bottom fetches page 2. A page of 7 clears load,
                // and scrolling then fetches nothing more for this status.
                if (homeOrderBean.getOrderList().size() == 10) {
                    pageNum++;
                    load = true;
                } else {
                    load = false;
                }
                mActivity.binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The next scroll to the bottom asks for the page again.
                load = true;
                mActivity.binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Releases the model's pending work.
     */
    @Override
    public void clear() {
        model.clear();
    }

    /**
     * Fetches the ticket for order hoid and opens one print dialog per category, walking from the
     * last category to the first. Example: with 3 categories, dialogs for indices 2, 1 and 0 open
     * in that order. The one opened last, titled "第1个品类/共3个品类", sits above the others, so the user
     * meets them first to last.
     */
    public void smallTicketPrinting(String hoid) {
        model.getPrint(App.getmApplication().getToken(), hoid, () -> {
        }, new ErrorSubscrber<BaseBean<HomeTicketBean>>() {
            @Override
            public void onNext(BaseBean<HomeTicketBean> homeTicketBeanBaseBean) {
                for (int i = homeTicketBeanBaseBean.getData().getSonList().size() - 1; i > -1; i--) {
                    showPrintDialog(homeTicketBeanBaseBean.getData().getSonList().get(i).getPurl(), homeTicketBeanBaseBean.getData().getSonList().get(i), i, homeTicketBeanBaseBean.getData().getSonList().size());

                }
            }

        });
    }

    /**
     * Permissions are requested again on every dialog. show() runs before setContentView, because
     * an AlertDialog installs its own content when shown and would replace a view set earlier. The
     * dialog's views are then found through the dialog once the custom view is in place.
     */
    private void showPrintDialog(String url, HomeTicketBean.SonListBean sonListBean, int index, int length) {
        initPermission();
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_printer, null);
        final Dialog customAlertDialog = new AlertDialog.Builder(mActivity).create();
        customAlertDialog.show();
        Window window = customAlertDialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView contentText = customAlertDialog.findViewById(R.id.content_text);
        TextView title_text = customAlertDialog.findViewById(R.id.title_text);
        TextView name = customAlertDialog.findViewById(R.id.name);
        title_text.setText("第" + (index + 1) + "个品类" + "/" + "共" + length + "个品类");
        name.setText("正在打印.." + sonListBean.getCName() + "  共打印" + sonListBean.getQuantity() + "张");
        ImageView printImage = customAlertDialog.findViewById(R.id.printImage);
        // Glide loads the category image into printImage. The print button later renders that same
        // ImageView, so what is printed is whatever has loaded by the time it is pressed.
        Glide.with(mActivity).load(url).into(printImage);
        view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });

        view.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getQuantity is parsed as an int copy count. A non-numeric value throws
                // NumberFormatException here, and the dialog stays open.
                xml(printImage, Integer.parseInt(sonListBean.getQuantity()));
                customAlertDialog.dismiss();
            }
        });
    }

    /**
     * Asks for storage read and fine location together. A grant needs no action, and a denial
     * shows a toast for each of those two permissions that was refused.
     */
    private void initPermission() {
        permissionUtils.requestPermissions(mActivity.getString(R.string.permission), new PermissionUtils.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {

            }

            @Override
            public void doAfterDenied(String... permission) {

                for (String s : permission) {
                    switch (s) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            Utils.shortToast(mActivity, mActivity.getString(R.string.no_permission));
                            break;
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            Utils.shortToast(mActivity, mActivity.getString(R.string.no_read));
                            break;
                        default:
                            break;
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds a TSC label job: a leading blank line, gap, forward direction with no mirror, origin
     * 0,0, density, tear mode on and a buffer clear, then the view's bitmap drawn at 1,1 and
     * printed. Example: a 600-pixel-wide bitmap passes 300 as the width argument, and a quantity
     * of 3 becomes addPrint(1, 3). The bitmap is made here, on the calling thread, because it
     * measures and lays out a view.
     */
    public void xml(View view, int num) {
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        tsc.addGap(10);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addDensity(LabelCommand.DENSITY.DNESITY15);

        tsc.addTear(LabelCommand.RESPONSE_MODE.ON);
        tsc.addCls();
        Bitmap bitmap = convertViewToBitmap(view);
        tsc.drawXmlImage(1, 1, (bitmap.getWidth() / 2), bitmap);
        tsc.addPrint(1, num);
        // Only the port write happens on the pool thread, so the UI thread is not blocked by the
        // printer connection.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // With no port connected, nothing is printed and the built command is dropped. The
                // user is sent to the device picker and has to press print again after connecting.
                // This is a pool thread, so toasts go through the UI thread.
                if (printer.getPortManager() == null) {
                    mActivity.runOnUiThread(() -> showToastShort(mActivity.getString(R.string.conn_first)));
                    initPermission();
                    mActivity.startActivityForResult(new Intent(mActivity, BlueToothDeviceActivity.class), 0);
                    return;
                }
                try {
                    // tsc.getCommand() holds the whole job built above, written in one call.
                    printer.getPortManager().writeDataImmediately(tsc.getCommand());
                } catch (IOException e) {
                    mActivity.runOnUiThread(() -> showToastShort(mActivity.getString(R.string.status_error)));
                } catch (Exception e) {
                    mActivity.runOnUiThread(() -> showToastShort(mActivity.getString(R.string.status_error)));
                }
            }
        });
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at the
     * origin, and returns its drawing cache as the bitmap. The returned bitmap belongs to the
     * view's drawing cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Callers must also call notifyDataSetChanged on the tab adapter for the highlight to move.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    /**
     * Tab strip adapter. It always reports five items, so before the first response arrives it
     * draws five tabs with backgrounds only, since orderMenuList is still empty.
     */
    public class OrderMenuAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_order_menu, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MenuHolder menuHolder = (MenuHolder) holder;
            // The tab at selPosition gets the pink background and all others white. This is redone
            // on every bind, so a recycled holder never keeps a stale highlight.
            if (position == selPosition) {
                menuHolder.parentView.setBackground(mActivity.getDrawable(R.drawable.bg_pink_5dp));
            } else {
                menuHolder.parentView.setBackground(mActivity.getDrawable(R.drawable.bg_white_5dp));
            }
            if (orderMenuList.size() > 0) {
                menuHolder.menuName.setText(orderMenuList.get(position).getName());
                menuHolder.num.setText(orderMenuList.get(position).getValue() + "");
            }

            menuHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the tab, restarts at page 1 and requests that tab's key. The
                    // page-1 response then swaps in a new list adapter. While the menu is still
                    // empty, the highlight moves but nothing is fetched.
                    setSelPosition(position);
                    orderMenuAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    if (orderMenuList.size() > 0)
                        getOrderList(orderMenuList.get(position).getKey());
                }
            });

        }

        @Override
        public int getItemCount() {
            // Fixed count matching the five entries built in onNext.
            return 5;
        }
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        LinearLayout parentView;
        TextView menuName, num;
        ImageView menuIcon;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menuName);
            num = itemView.findViewById(R.id.num);
            parentView = itemView.findViewById(R.id.parentView);
            menuIcon = itemView.findViewById(R.id.menuIcon);
        }
    }

    /**
     * Order list adapter working on the list object it is given, which the view model also holds
     * as orderList.
     */
    public class OrderlistAdapter extends RecyclerView.Adapter {
        private List<HomeOrderBean.OrderListBean> orderList;

        public OrderlistAdapter(List<HomeOrderBean.OrderListBean> orderList) {
            this.orderList = new ArrayList<>();
            this.orderList = orderList;
        }

        /**
         * Appends a later page to the shared list and redraws every row.
         */
        public void addData(List<HomeOrderBean.OrderListBean> orderList) {
            this.orderList.addAll(orderList);
            OrderlistAdapter.this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ListHolder listHolder = (ListHolder) holder;
            // The nested goods list is only rebuilt when the order carries items. Otherwise it is
            // emptied, so a recycled row does not keep another order's goods.
            if (orderList.get(position).getSonList() != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                listHolder.recyclerView.setLayoutManager(layoutManager);
                GoodslistAdapter goodslistAdapter = new GoodslistAdapter(orderList.get(position).getSonList());
                listHolder.recyclerView.setAdapter(goodslistAdapter);
            } else {
                listHolder.recyclerView.setAdapter(null);
            }
            // Click handlers capture position at bind time. Each rebind replaces them, so they
            // follow the row's current order.
            listHolder.btDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, OrderDetails.class);
                    intent.putExtra("hoid", orderList.get(position).getHoid());
                    mActivity.startActivity(intent);
                }
            });
            listHolder.print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the ticket fetch and print dialogs for this order.
                    smallTicketPrinting(orderList.get(position).getHoid());
                }
            });
            // An order whose isdelivery is "1" hides the confirm button, and any other value shows
            // it. equals is called on the value, so a null isdelivery throws.
            if (orderList.get(position).getIsdelivery().equals("1")) {
                listHolder.confirmPH.setVisibility(View.GONE);
            } else {
                listHolder.confirmPH.setVisibility(View.VISIBLE);
            }
            listHolder.confirmPH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog(orderList.get(position).getHoid());
                }
            });
            // The delivery-time view shows only while the first tab is selected.
            if (selPosition == 0) {
                listHolder.timeView.setVisibility(View.VISIBLE);
            } else {
                listHolder.timeView.setVisibility(View.GONE);
            }

            // Both the amount and cprice fields show getAmount, each with a yuan sign.
            listHolder.amount.setText("￥" + orderList.get(position).getAmount());
            listHolder.cprice.setText("￥" + orderList.get(position).getAmount());
            listHolder.total.setText(orderList.get(position).getTotal() + "");
            // Formats the time as part of a "deliver before" sentence, so getTime is shown as
            // returned.
            listHolder.time.setText("|请在" + orderList.get(position).getTime() + "点之前送达");
            listHolder.articleNum.setText(orderList.get(position).getArticleNum() + "");
            listHolder.address.setText(orderList.get(position).getWAddrdesc());
            ImageUtils.display(mActivity, orderList.get(position).getHeadurl(), listHolder.userHead);
        }

        /**
         * Confirmation prompt for delivery to the warehouse, built with the same
         * show-then-setContentView order as the print dialog. The negative button dismisses it.
         */
        private void showConfirmDialog(String hoid) {
            View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_prompt, null);
            final Dialog customAlertDialog = new AlertDialog.Builder(mActivity).create();
            customAlertDialog.show();
            Window window = customAlertDialog.getWindow();
            window.setContentView(view);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView contentText = customAlertDialog.findViewById(R.id.content_text);
            contentText.setText("是否确认已将商品送达仓库？");

            view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customAlertDialog.dismiss();
                }
            });
            view.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        /**
         * Caches the row's view lookups so binding avoids repeated findViewById calls.
         */
        public class ListHolder extends RecyclerView.ViewHolder {
            TextView name, num, total, amount, time, address, cprice, articleNum;
            Button btDetails, print, confirmPH;
            RecyclerView recyclerView;
            View timeView;
            ImageView userHead;

            public ListHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                num = itemView.findViewById(R.id.num);
                total = itemView.findViewById(R.id.total);
                amount = itemView.findViewById(R.id.amount);
                recyclerView = itemView.findViewById(R.id.goodsList);
                btDetails = itemView.findViewById(R.id.bt_details);
                time = itemView.findViewById(R.id.time);
                address = itemView.findViewById(R.id.address);
                cprice = itemView.findViewById(R.id.cprice);
                articleNum = itemView.findViewById(R.id.articleNum);
                userHead = itemView.findViewById(R.id.userHead);
                print = itemView.findViewById(R.id.print);
                timeView = itemView.findViewById(R.id.timeView);
                confirmPH = itemView.findViewById(R.id.confirmPH);
            }
        }

        /**
         * Lists one order's goods inside its row. A new instance is created on every bind of that
         * row.
         */
        public class GoodslistAdapter extends RecyclerView.Adapter {
            public List<HomeOrderBean.OrderListBean.SonListBean> sonListBeans;

            public GoodslistAdapter(List<HomeOrderBean.OrderListBean.SonListBean> sonListBeans) {
                this.sonListBeans = sonListBeans;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new goodsListHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_order_list, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                goodsListHolder listHolder = (goodsListHolder) holder;
                // Each goods row shows name, current price and quantity, and loads its cover image
                // through ImageUtils.
                HomeOrderBean.OrderListBean.SonListBean sonListBean = sonListBeans.get(position);
                listHolder.name.setText(sonListBean.getCName());
                listHolder.price.setText("￥" + sonListBean.getCNowprice());
                listHolder.num.setText("X" + sonListBean.getQuantity());
                ImageUtils.display(mActivity, sonListBean.getCCoverurl(), listHolder.goodsIcon);
            }

            @Override
            public int getItemCount() {
                return sonListBeans.size();
            }
        }

        /**
         * Caches the goods row views looked up from item_order_list.
         */
        public class goodsListHolder extends RecyclerView.ViewHolder {
            TextView name, num, price;
            ImageView goodsIcon;

            public goodsListHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                num = itemView.findViewById(R.id.num);
                goodsIcon = itemView.findViewById(R.id.goodsIcon);
                price = itemView.findViewById(R.id.price);
            }
        }
    }
}
