/*
 * Shows a merchant's home screen as a RecyclerView with one row that holds the shop header, a
 * shortcut grid, five order-status tabs and the order list for the chosen tab, each drawn by an
 * inner adapter. Loading is chained: initData resets state and fetches the profile, a success
 * fetches the shop summary, and that success fetches orders for the current key. Order actions
 * call initData again to reload the whole chain. Printing goes from an order's print button to one
 * dialog per ticket line, then to a TSC label written on a pool thread, and opens a Bluetooth
 * device screen when no printer port exists.
 */
package com.sybevan.duogonghua_shop.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gprinter.bean.PrinterDevices;
import com.gprinter.command.LabelCommand;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;
import com.gprinter.utils.SDKUtils;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.Bean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeOrderBean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeTicketBean;
import com.sybevan.duogonghua_shop.apphttp.bean.IsSettledBean;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;
import com.sybevan.duogonghua_shop.apphttp.bean.hometopBean;
import com.sybevan.duogonghua_shop.base.BaseFragment;
import com.sybevan.duogonghua_shop.databinding.FragmentHomeBinding;
import com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsClassifyActivity;
import com.sybevan.duogonghua_shop.home.printer.BlueToothDeviceActivity;
import com.sybevan.duogonghua_shop.home.printer.Printer;
import com.sybevan.duogonghua_shop.home.printer.ThreadPoolManager;
import com.sybevan.duogonghua_shop.login.CheckInActivity;
import com.sybevan.duogonghua_shop.login.CheckInPayActivity;
import com.sybevan.duogonghua_shop.login.CodeLoginActivity;
import com.sybevan.duogonghua_shop.order.OrderDetails;
import com.sybevan.duogonghua_shop.order.OrderManageActivity;
import com.sybevan.duogonghua_shop.utils.ImageUtils;
import com.sybevan.duogonghua_shop.utils.PermissionUtils;
import com.sybevan.duogonghua_shop.utils.ToastUtils;
import com.sybevan.duogonghua_shop.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the printer SDK's CallbackListener so that the connection built in Result reports its
 * progress back to this fragment.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements CallbackListener {

    /**
     * Client for every request this fragment makes; most calls pass the token from App, but
     * confirmOneCity and selfOrderDelivery are called without it.
     */
    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private mhsApi api2 = Retrofits.getInstance().unauthorizedService("https://eos-scp-core-shenzhen-futian1-oss.sf-express.com:443/").create(mhsApi.class);
    private RecyclerView rvHome;//加载首页家的RecyclerView
    private HomeAdapter homeAdapter;//加载首页家的适配器
    private OrderlistAdapter orderlistAdapter;//订单的适配器
    private OrderMenuAdapter orderMenuAdapter;//订单菜单的适配器
    /**
     * Five status tabs, rebuilt on each order response in the key order 2, 7, 8, 4, 5;
     * OrderMenuAdapter reads it by tab index, so tab 0 always means key "2".
     */
    private ArrayList<Bean> orderMenuList = new ArrayList<>();//订单菜单集合
    /**
     * Null until the first order response arrives; HomeAdapter tests it before building the order
     * list, and OrderlistAdapter reads it directly.
     */
    private HomeOrderBean homeOrderBean;//首页订单的bean
    /**
     * Text view of the most recently opened print dialog; printer callbacks write status into it,
     * so with several dialogs open only the last one created shows progress.
     */
    private TextView messageTxt;//打印机的文本消息
    /**
     * Profile from the last successful getUserInfo, or null before it or after a refused one; the
     * header uses null to show the login prompt.
     */
    private UserBean userInfoBean;
    public hometopBean topBean1;
    /**
     * Merchant status copied from the profile; when no summary is loaded, "0" and "1" pick the
     * header text and both make a tap open the settlement check.
     */
    private String type;
    /**
     * Shop summaries; getHomeData passes this same list object to HomeAdapter.setTopBeans, so
     * clearing it here also empties the adapter's view of it. Only index 0 is bound, since the
     * outer adapter has one row.
     */
    public List<hometopBean> topBeans = new ArrayList<>();
    /**
     * Set to 1 once a summary has been added to topBeans.
     */
    public int size = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home,container,false);
        // initView must run before initData, because initData notifies homeAdapter and initView is
        // what creates it.
        initView(view);
        initData();
        // Only needed later by print dialogs and the print task, so creating it after the first
        // load has started is enough.
        permissionUtils = new PermissionUtils(getActivity());
        // Keeps the printer singleton; the connection itself is made in Result and used through
        // static Printer calls.
        printer = Printer.getInstance();
        return view;
    }

    /**
     * Names the same layout that onCreateView inflates directly.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {

    }

    /**
     * Full reload entry point, also run after each successful order action: it clears the user
     * state and summaries, redraws the row in its empty state, then starts the request chain in
     * getUserInfo.
     */
    public void initData(){
        type = "";
        userInfoBean = null;
        topBeans.clear();
        // Redrawing now drops stale shop figures from the header while the new requests are in
        // flight.
        homeAdapter.notifyDataSetChanged();
        getUserInfo();
    }

    /**
     * First request of the chain; only a "200" response goes on to getHomeData, so a refused
     * profile ends the load with no summary and no orders.
     */
    private void getUserInfo(){
        type = "";
        userInfoBean = null;
        // The subscribeOn nearest the source decides the thread, so the request runs on the io
        // scheduler; results come back on the main thread, where views are touched.
        api.getPersonalInfo(App.getmApplication().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<UserBean>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    @Override
                    public void onNext(UserBean userBean) {
                        // Status is stored before getHomeData so the header can fall back on it if
                        // the summary request is refused.
                        if(userBean.getCode().equals("200")){
                            userInfoBean = userBean;
                            type = userBean.getData().getStatus();
                            getHomeData();
                        }else{
                            System.out.println("走到这66。。");
                            topBeans.clear();
                            // A new adapter starts with its own empty list, no longer tied to
                            // topBeans.
                            homeAdapter = new HomeAdapter();
                            rvHome.setAdapter(homeAdapter);
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Second request of the chain: on "200" it stores the summary and asks for the current key's
     * orders with page size 30; otherwise the row is rebuilt from the profile state alone.
     */
    private void getHomeData() {
        api.supplyHomepageLoading(App.getmApplication().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<BaseBean<hometopBean>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On success onCompleted follows onNext, giving one more redraw after the
                        // summary is in place.
                        homeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rx does not call onCompleted after onError, so this cleared list only
                        // shows at the next bind.
                        topBeans.clear();

                    }

                    @Override
                    public void onNext(BaseBean<hometopBean> bean) {
                        if(bean.getCode().equals("200")){
                            topBean1 = bean.getData();
                            System.out.println("商户名称"+topBean1.getMName());
                            // The shared list object goes to the adapter, so later clears in
                            // initData reach the adapter too.
                            topBeans.add(topBean1);
                            homeAdapter.setTopBeans(topBeans);
                            System.out.println("刷新"+topBean1.getMName());
                            size = 1;
                            homeAdapter.notifyDataSetChanged();
                            // key holds the last chosen tab and is "2" at start; page size 30
                            // matches what the tab click uses for key "2", while the other keys
                            // use 10.
                            getOrderList(key,"30");
                        }else{
                            // Summary refused: a new adapter with an empty list makes the header
                            // fall back on type, "去入驻" for "0" or the review message for "1";
                            // other values keep the layout's own text.
                            System.out.println("走到这。。");
                            topBeans.clear();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            rvHome.setLayoutManager(layoutManager);
                            homeAdapter = new HomeAdapter();
                            rvHome.setAdapter(homeAdapter);
                        }
                    }
                });

    }

    /**
     * Status key sent as orderType and read by OrderlistAdapter to choose which buttons show; it
     * takes one of the five keys set in getOrderList and starts at "2" to match tab 0.
     */
    private String key = "2";

    /**
     * Always asks for page "1"; the response replaces homeOrderBean and the five tab counts, then
     * the row is redrawn so its child adapters are rebuilt from the new data.
     */
    public void getOrderList(String orderType,String pageSize){
        api.supplyHomepageOrder(App.getmApplication().getToken(),orderType,"1",pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<BaseBean<HomeOrderBean>>() {
                    @Override
                    public void onNext(BaseBean<HomeOrderBean> bean) {
                        homeOrderBean =bean.getData();
                        orderMenuList.clear();

                        // Each tab pairs a label, its count turned to text by appending "", and
                        // the key sent when it is tapped; for example a getConfirm of 3 gives the
                        // second tab the value "3" and the key "7".
                        Bean Bean = new Bean();
                        Bean.setName("待入库");
                        Bean.setValue(homeOrderBean.getWarehousing()+"");
                        Bean.setKey("2");

                        Bean Bean2 = new Bean();
                        Bean2.setName("待确认");
                        Bean2.setValue(homeOrderBean.getConfirm()+"");
                        Bean2.setKey("7");

                        Bean Bean3 = new Bean();
                        Bean3.setName("待发货");
                        Bean3.setValue(homeOrderBean.getSendOut()+"");
                        Bean3.setKey("8");

                        Bean Bean4 = new Bean();
                        Bean4.setName("待收货");
                        Bean4.setValue(homeOrderBean.getPutAway()+"");
                        Bean4.setKey("4");

                        Bean Bean5 = new Bean();
                        Bean5.setName("已完成");
                        Bean5.setValue(homeOrderBean.getComplete()+"");
                        Bean5.setKey("5");


                        // The add order fixes the tab index, because OrderMenuAdapter shows five
                        // tabs and reads this list by position.
                        orderMenuList.add(Bean);
                        orderMenuList.add(Bean2);
                        orderMenuList.add(Bean3);
                        orderMenuList.add(Bean4);
                        orderMenuList.add(Bean5);

                        System.out.println("列表长度"+homeOrderBean.getOrderList().size());
                        // Rebinding the single row recreates OrderMenuAdapter and, now that
                        // homeOrderBean is set, OrderlistAdapter, so both pick up the new data.
                        homeAdapter.notifyDataSetChanged();
                        homeAdapter.notifyItemRangeChanged(0,1);
                        // The first list arrives before any bind has created orderlistAdapter.
                        if (orderlistAdapter != null) {
                            orderlistAdapter.notifyItemRangeChanged(0,homeOrderBean.getOrderList().size());
                        }
                    }
                });
    }
    /**
     * Sets up the outer list with one HomeAdapter before any request starts, so request callbacks
     * find an adapter to notify.
     */
    private void initView(View view) {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());

        rvHome = (RecyclerView) view.findViewById(R.id.rv_home);
        rvHome.setLayoutManager(layoutManager1);

        homeAdapter = new HomeAdapter();
        rvHome.setAdapter(homeAdapter);
    }

    /**
     * Shortcut titles; the index pairs each title with menuIconList, and revAdapter's click switch
     * matches these exact strings, so renaming a title needs the matching case changed too.
     */
    private ArrayList menuTitleList = new ArrayList<String>() {{
        add("发布商品");
        add("商品管理");
        add("订单管理");
        add("同城供货");
        add("店铺管理");
        add("会员管理");
    }};

    /**
     * Icons in the same order as menuTitleList; revAdapter counts titles, so a title without an
     * icon would make binding index past the end of this list.
     */
    private ArrayList menuIconList = new ArrayList<Integer>() {{
        add(R.drawable.home_btn_add);
        add(R.drawable.home_btn_goods);
        add(R.drawable.home_btn_order);
        add(R.drawable.home_btn_aftersales);
        add(R.drawable.home_btn_invoice);
        add(R.drawable.home_btn_shop);


    }};

    /**
     * Adapter for the one-row outer list; its bind fills the header and builds fresh child
     * adapters every time, so everything in the row follows the fragment's current fields.
     */
    public class HomeAdapter extends RecyclerView.Adapter {
        /**
         * Replaced by setTopBeans with the fragment's list; a new instance starts empty, which
         * selects the no-summary header.
         */
        public List<hometopBean> topBeans = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HomeHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_home, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HomeHolder myHolder = (HomeHolder) holder;
            System.out.println("打印type"+type);
            // With a summary the header shows its figures; position is always 0 here, because
            // getItemCount returns 1.
            if (topBeans != null && topBeans.size() > 0) {
                // Summary values are shown as given, with the logo drawn through ImageUtils and
                // the first notice's content placed in the notice bar.
                hometopBean topBean = topBeans.get(position);
                myHolder.shopName.setText(topBean.getMName());
                myHolder.tv_hourAmount.setText(topBean.getHourAmount());
                myHolder.tv_dayAmount.setText(topBean.getDayAmount());
                myHolder.tv_hourOrder.setText(topBean.getHourOrder());
                myHolder.tv_dayOrder.setText(topBean.getDayOrder());
                myHolder.tv_hourPeople.setText(topBean.getHourPeople());
                myHolder.tv_dayPeople.setText(topBean.getDayPeople());
                myHolder.time.setText(topBean.getTime());
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(25))
                        .override(300, 300);
                ImageUtils.displayRidus(getActivity(),topBean.getMCoverurl(), myHolder.shopLogo,6);
                myHolder.notice.setText(topBean.getNoticeList().get(0).getContent());
            }else {
                // No summary: userInfoBean decides between the login prompt and the status text;
                // with a profile whose type is neither "0" nor "1", the name view and its click
                // are left as they were.
                if (userInfoBean != null){
                    if (type.equals("0")) {
                        myHolder.shopName.setText("去入驻");
                        // Both status texts attach the settlement check, which routes to payment
                        // or to the settle-in form.
                        myHolder.shopName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectSettleIn();
                            }
                        });
                    }else if (type.equals("1")) {
                        myHolder.shopName.setText("入驻审核中..");
                        myHolder.shopName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectSettleIn();
                            }});
                    }
                }else {
                    // Logged out: tapping the name opens the code login screen.
                    myHolder.shopName.setText("未登录");
                    myHolder.shopName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //去登录
                            Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }

            // Shortcut grid, scrolled horizontally; a new revAdapter is set on every bind.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            myHolder.classRecyclerView.setLayoutManager(layoutManager1);
            myHolder.classRecyclerView.setAdapter(new revAdapter());

            LinearLayoutManager orderMenuLayoutManager = new LinearLayoutManager(getActivity());
            orderMenuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myHolder.orderMenuRecyclerView.setLayoutManager(orderMenuLayoutManager);
            // The field is reassigned on each bind; the tab click redraws through this field, so
            // it refers to the adapter in the current row.
            orderMenuAdapter = new OrderMenuAdapter();
            myHolder.orderMenuRecyclerView.setAdapter(orderMenuAdapter);


            // The order list only exists once homeOrderBean is set, because OrderlistAdapter reads
            // its size and items directly.
            if (homeOrderBean != null){
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
                myHolder.rvOrder.setLayoutManager(layoutManager2);
                orderlistAdapter = new OrderlistAdapter();
                myHolder.rvOrder.setAdapter(orderlistAdapter);
            }

            myHolder.search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search icon runs the same settlement check as the header.
                    selectSettleIn();
                }
            });

            myHolder.kf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes 3 to MainActivity.setPostion; the shortcut grid uses the same call
                    // with other values.
                    MainActivity.setPostion(3);
                }
            });

            //判断是否有更多
            if (homeOrderBean != null){
                // The More link shows only beyond 10 orders: 25 orders on key "2", fetched with
                // page size 30, show it; 10 or fewer hide it. Without order data, both views keep
                // their layout state.
                if (homeOrderBean.getOrderList().size()>10){
                    myHolder.more.setVisibility(View.VISIBLE);
                }else {
                    myHolder.more.setVisibility(View.GONE);
                }


                // The empty placeholder shows only when the loaded list has no orders.
                if (homeOrderBean.getOrderList().size() == 0){
                    myHolder.nullview.setVisibility(View.VISIBLE);
                }else {
                    myHolder.nullview.setVisibility(View.GONE);
                }
            }

            myHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens order management with type "1", the same as the grid's order shortcut.
                    Intent intent = new Intent(getActivity(), OrderManageActivity.class);
                    intent.putExtra("type", "1");
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row holds the whole screen.
            return 1;
        }


        /**
         * Keeps the list reference itself rather than a copy, so it shares later changes with the
         * fragment's topBeans.
         */
        public void setTopBeans(List<hometopBean> topBeans){
            this.topBeans = topBeans;
        }
    }

    //宫格适配器
    public class revAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_class_menu, null));
        }

        /**
         * Binds one shortcut with the title and icon from the parallel lists at this position; the
         * click handler branches on the title text, not on the index.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            MyHolder myHolder = (MyHolder) holder;
            //进行赋值操作
            myHolder.menuName.setText(menuTitleList.get(position).toString());
            myHolder.menuIcon.setImageDrawable(getResources().getDrawable((Integer) menuIconList.get(position)));


            //主界面点击事件
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Four titles open a screen or change MainActivity's position; the shop and
                    // member shortcuts both pass 4. A title with no case does nothing.
                    switch (menuTitleList.get(position).toString()) {
                        case "发布商品":
                            Intent intent = new Intent(getActivity(), ReleaseGoodsClassifyActivity.class);
                            getActivity().startActivity(intent);
                            break;
                        case "商品管理":
                            MainActivity.setPostion(2);
                            break;
                        case "订单管理":
                            // Order management opens with type "1", as the More link does.
                            Intent intent2 = new Intent(getActivity(), OrderManageActivity.class);
                            intent2.putExtra("type", "1");
                            getActivity().startActivity(intent2);
                            break;
                        case "同城供货":
                            MainActivity.setPostion(1);
                            break;
                        case "店铺管理":
                            MainActivity.setPostion(4);
                            break;
                        case "会员管理":
                            MainActivity.setPostion(4);
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count follows the title list.
            return menuTitleList.size();
        }
    }


    //主界面适配器
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView menuName;
        ImageView menuIcon;

        /**
         * Caches the name and icon views of item_class_menu.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menuName);
            menuIcon = itemView.findViewById(R.id.menuIcon);

        }
    }

    /**
     * Looks up every view of the home row once for each holder created.
     */
    public class HomeHolder extends RecyclerView.ViewHolder {
        RecyclerView classRecyclerView;
        RecyclerView orderMenuRecyclerView;
        RecyclerView rvOrder;
        TextView shopName;
        ImageView search;
        TextView tv_hourAmount;
        TextView tv_dayAmount;
        TextView tv_hourOrder;
        TextView tv_dayOrder;
        TextView tv_hourPeople;
        TextView tv_dayPeople;
        TextView time;
        ImageView shopLogo;
        TextView notice;
        TextView refresh;
        ImageView kf;
        TextView more;
        TextView nullview;

        public HomeHolder(@NonNull View itemView) {
            super(itemView);
            classRecyclerView = itemView.findViewById(R.id.classList);
            orderMenuRecyclerView = itemView.findViewById(R.id.rv_order_menu);
            rvOrder = itemView.findViewById(R.id.rv_order);
            shopName = itemView.findViewById(R.id.shopName);
            search = itemView.findViewById(R.id.search);
            tv_hourAmount = itemView.findViewById(R.id.tv_hourAmount);
            tv_dayAmount = itemView.findViewById(R.id.tv_dayAmount);
            tv_hourOrder = itemView.findViewById(R.id.tv_hourOrder);
            tv_dayOrder = itemView.findViewById(R.id.tv_dayOrder);
            tv_hourPeople = itemView.findViewById(R.id.tv_hourPeople);
            tv_dayPeople = itemView.findViewById(R.id.tv_dayPeople);
            time = itemView.findViewById(R.id.time);
            shopLogo = itemView.findViewById(R.id.shopLogo);
            notice = itemView.findViewById(R.id.notice);
            refresh = itemView.findViewById(R.id.refresh);
            kf = itemView.findViewById(R.id.kf);
            more = itemView.findViewById(R.id.more);
            nullview = itemView.findViewById(R.id.nullview);

        }
    }


    /**
     * Lists homeOrderBean's orders; each click handler looks up its order by position in
     * homeOrderBean when the click happens.
     */
    public class OrderlistAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_order,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ListHolder myHolder = (ListHolder) holder;
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            myHolder.recyclerView.setLayoutManager(layoutManager1);
            // Each order's goods go in a nested vertical list, built anew on every bind.
            GoodslistAdapter goodslistAdapter = new GoodslistAdapter(homeOrderBean.getOrderList().get(position).getSonList());
            myHolder.recyclerView.setAdapter(goodslistAdapter);

            myHolder.btDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), OrderDetails.class);
                    // The order id travels as the "hoid" extra.
                    intent.putExtra("hoid",homeOrderBean.getOrderList().get(position).getHoid());
                    getActivity().startActivity(intent);
                }
            });

            // Printing starts with a request for the order's ticket lines; see
            // smallTicketPrinting.
            myHolder.print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smallTicketPrinting(homeOrderBean.getOrderList().get(position).getHoid());
                }
            });

            // The otype check further down also sets confirmPH; for otype "2" it keeps this
            // delivery state.
            if (homeOrderBean.getOrderList().get(position).getIsdelivery().equals("1")) {
                myHolder.confirmPH.setVisibility(View.GONE);
            }else {
               myHolder.confirmPH.setVisibility(View.VISIBLE);
            }

            myHolder.confirmPH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation before the order is marked as delivered to the
                    // warehouse.
                    showConfirmDialog(homeOrderBean.getOrderList().get(position).getHoid());
                }
            });

            // selPosition 0 is the first tab, key "2"; only there do otype "2" orders show the
            // time strip.
            if (selPosition == 0){
                if (homeOrderBean.getOrderList().get(position).getOtype().equals("2")){
                    myHolder.timeView.setVisibility(View.VISIBLE);
                }else {
                    myHolder.timeView.setVisibility(View.GONE);
                }
            }else {
                myHolder.timeView.setVisibility(View.GONE);
            }

            // Only otype "2" orders get the delivery strip, the print button and, until delivered,
            // the warehouse confirm button.
            if (homeOrderBean.getOrderList().get(position).getOtype().equals("2")){
                myHolder.jdView.setVisibility(View.VISIBLE);
                myHolder.print.setVisibility(View.VISIBLE);
                myHolder.confirmPH.setVisibility(homeOrderBean.getOrderList().get(position).getIsdelivery().equals("1") ? View.GONE : View.VISIBLE);
            }else {
                myHolder.jdView.setVisibility(View.GONE);
                myHolder.print.setVisibility(View.GONE);
                myHolder.confirmPH.setVisibility(View.GONE);
            }

            // Return confirmation shows only on key "7" and only for otype "1".
            if (homeOrderBean.getOrderList().get(position).getOtype().equals("1")&&key.equals("7")){
                myHolder.confirmTH.setVisibility(View.VISIBLE);
            }else {
                myHolder.confirmTH.setVisibility(View.GONE);
            }

            // Ship button: on key "8" every order shows it; on key "2" only otype "3" shows it;
            // other keys hide it. The key "2" block runs after this one, so its result is the one
            // that stands.
            if (key.equals("8")){
                myHolder.confirmFH.setVisibility(View.VISIBLE);
            }else {
                myHolder.confirmFH.setVisibility(View.GONE);
            }

            if (key.equals("2")){
                if (homeOrderBean.getOrderList().get(position).getOtype().equals("3")) {
                    myHolder.confirmFH.setVisibility(View.VISIBLE);
                }else {
                    myHolder.confirmFH.setVisibility(View.GONE);
                }
            }

            //确认退货
            myHolder.confirmTH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmTh(homeOrderBean.getOrderList().get(position).getHoid(),"1");
                }
            });

            //确认发货
            myHolder.confirmFH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // otype "1" orders go to confirmTh with type "2" instead of the logistics
                    // form; for example, on key "8" an otype "1" order confirms directly, while an
                    // otype "3" order on key "2" opens confirmFh.
                    if (homeOrderBean.getOrderList().get(position).getOtype().equals("1")) {
                        confirmTh(homeOrderBean.getOrderList().get(position).getHoid(),"2");
                    }else {
                        confirmFh(homeOrderBean.getOrderList().get(position).getHoid(),view);
                    }
                }
            });

            // The amount fills both price views, and the time is placed inside the deliver-before
            // sentence.
            myHolder.amount.setText("￥"+homeOrderBean.getOrderList().get(position).getAmount()+"");
            myHolder.cprice.setText("￥"+homeOrderBean.getOrderList().get(position).getAmount()+"");
            myHolder.total.setText(homeOrderBean.getOrderList().get(position).getTotal()+"");
            myHolder.time.setText("|请在"+homeOrderBean.getOrderList().get(position).getTime()+"点之前送达");
            myHolder.articleNum.setText(homeOrderBean.getOrderList().get(position).getArticleNum()+"");
            myHolder.address.setText(homeOrderBean.getOrderList().get(position).getWAddrdesc());
            ImageUtils.display(getActivity(),homeOrderBean.getOrderList().get(position).getHeadurl(),myHolder.userHead);
        }

        @Override
        public int getItemCount() {
            // Reads homeOrderBean directly, so this adapter is only created after it is set.
            return homeOrderBean.getOrderList().size();
        }

        /**
         * Confirms warehouse delivery of one order; on "200" the whole screen reloads through
         * initData.
         */
        private void showConfirmDialog(String orderId){
            View customAlertDialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt, null);
            AlertDialog customAlertDialog = new AlertDialog
                    .Builder(getActivity())
                    .create();
            // show() comes before setContentView because AlertDialog installs its own content when
            // shown; setting the window's view afterwards is what makes the custom layout stay.
            customAlertDialog.show();
            Window window = customAlertDialog.getWindow();
            window.setContentView(customAlertDialogLayout);
            // A transparent window background lets the layout's own shape show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The lookup works on the dialog because the custom layout is now its content.
            TextView contentTextView = (TextView) customAlertDialog.findViewById(R.id.content_text);
            contentTextView.setText("是否确认已将商品送达仓库？");
            customAlertDialogLayout.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialogLayout.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    api.updateDelivery(App.getmApplication().getToken(),orderId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorSubscrber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean bean) {
                                    if (bean.getCode().equals("200")){
                                        ToastUtils.showToast("确认成功");
                                        initData();
                                    }else {
                                        ToastUtils.showToast("确认失败");
                                    }
                                }
                            });
                    // The dialog closes at once; the request keeps running, and its result appears
                    // later as a toast.
                    customAlertDialog.dismiss();


                }
            });
        }

        /**
         * Views of one order card, looked up once for each holder.
         */
        public class ListHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView num;
            RecyclerView recyclerView;
            TextView total;
            TextView amount;
            Button btDetails;
            TextView time;
            TextView address;
            TextView cprice;
            TextView articleNum;
            ImageView userHead;
            Button print;
            View timeView;
            Button confirmPH;
            Button confirmTH;
            Button confirmFH;
            LinearLayout jdView;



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
                confirmTH = itemView.findViewById(R.id.confirmTH);
                confirmFH = itemView.findViewById(R.id.confirmFH);
                jdView = itemView.findViewById(R.id.jdView);

            }
        }
    }


    /**
     * Five status tabs; the highlight follows the fragment's selPosition, which survives because
     * the row rebuilds this adapter on every bind.
     */
    public class OrderMenuAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_order_menu, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuHolder myHolder = (MenuHolder) holder;

            // The selected tab gets the pink background, and the others get white.
            if (position == selPosition){
                myHolder.parentView.setBackground(getActivity().getDrawable(R.drawable.bg_pink_5dp));
            } else {
                myHolder.parentView.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
            }

            // Before the first order response the list is empty, so the tabs show only the
            // layout's text.
            if (orderMenuList.size()>0){
                myHolder.menuName.setText(orderMenuList.get(position).getName());
                myHolder.num.setText(orderMenuList.get(position).getValue()+"");
            }

            myHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection is kept in the fragment rather than the adapter, because the next
                    // row bind creates a new OrderMenuAdapter.
                    setSelPosition(position);
                    orderMenuAdapter.notifyDataSetChanged();
                    //调用待类型请求
                    if (orderMenuList.size()>0){
                        // key is updated before the request, so OrderlistAdapter, rebound when the
                        // response lands, chooses buttons for the new tab. Key "2" asks for 30
                        // orders and the others for 10.
                        key = orderMenuList.get(position).getKey();
                        if(orderMenuList.get(position).getKey().equals("2")){
                            getOrderList(orderMenuList.get(position).getKey(),"30");
                        }else {
                            getOrderList(orderMenuList.get(position).getKey(),"10");
                        }

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Fixed at five, matching the tabs built in getOrderList.
            return 5;
        }
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        TextView menuName;
        TextView num;
        LinearLayout parentView;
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
     * Goods of one order, taken from its son list and kept by reference.
     */
    public class GoodslistAdapter extends RecyclerView.Adapter {
        public List<HomeOrderBean.OrderListBean.SonListBean> sonListBeans;
        public GoodslistAdapter(List<HomeOrderBean.OrderListBean.SonListBean> sonListBeans){
            this.sonListBeans = sonListBeans;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new goodsListHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_order_list,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            goodsListHolder myHolder = (goodsListHolder) holder;
            // Shows name, current price with a currency sign, an "X"-prefixed quantity and the
            // cover image.
            HomeOrderBean.OrderListBean.SonListBean sonListBean = sonListBeans.get(position);
            myHolder.name.setText(sonListBean.getCName());
            myHolder.price.setText("￥"+sonListBean.getCNowprice());
            myHolder.num.setText("X"+sonListBean.getQuantity());
            ImageUtils.display(getActivity(),sonListBean.getCCoverurl(),myHolder.goodsIcon);
        }

        @Override
        public int getItemCount() {
            return sonListBeans.size();
        }
    }


    public class goodsListHolder extends RecyclerView.ViewHolder {
        TextView name,price,num;
        ImageView goodsIcon;
        public goodsListHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            goodsIcon = itemView.findViewById(R.id.goodsIcon);
            price = itemView.findViewById(R.id.price);
        }
    }


    //是否入驻
    public void selectSettleIn() {
        // Asks the server about settlement: if isSettled is the text "true", nothing happens;
        // otherwise an existing order leads to the payment screen with soid, type "6" and amount,
        // and no order leads to the settle-in form.
        api.selectSettleIn(App.getmApplication().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<IsSettledBean>>() {
                    @Override
                    public void onNext(BaseBean<IsSettledBean> userBean) {
                        // Both flags arrive as strings and are compared with "true".
                        if (userBean.getData().isIsSettled().equals("true")) {
                        } else {
                            if (userBean.getData().isIsOrder().equals("true")) {
                                Intent intent = new Intent(getActivity(), CheckInPayActivity.class);
                                intent.putExtra("soid", userBean.getData().getSoid());
                                intent.putExtra("type", "6");
                                intent.putExtra("amount", userBean.getData().getAmount());
                                getActivity().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), CheckInActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }


    //打印机扫描的代码

    //返回数据
    public void Result(Intent data) {
        // Takes the chosen device's address from the "address" extra and connects over Bluetooth
        // with the TSC command set; connection progress comes back through this fragment's
        // CallbackListener methods.
        System.out.println("返回蓝牙数据已接收");
        String address = data.getStringExtra("address");
        // Logs the address bytes as a hex string.
        Log.e("Oscillator", SDKUtils.bytesToHexString(address.getBytes()));
        PrinterDevices printerDevices = new PrinterDevices.Build()
                .setContext(getActivity())
                .setConnMethod(ConnMethod.BLUETOOTH)
                .setMacAddress(address)
                .setCommand(Command.TSC)
                .setCallbackListener(HomeFragment.this)
                .build();
        Printer.connect(printerDevices);
        System.out.println("返回蓝牙数据已接收完毕！");
    }


    /**
     * Created in onCreateView and used by initPermission.
     */
    PermissionUtils permissionUtils;

    //申请权限
    private void initPermission() {
        //请求权限------------------------------------------
        permissionUtils.requestPermissions(
                getString(R.string.permission),
                new PermissionUtils.PermissionListener() {
                    // Granting needs no further step here.
                    @Override
                    public void doAfterGrand(String... permission) {

                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                        // Shows one toast per denied permission; location and storage each map to
                        // their own message, and any other permission is passed over.
                        for (String per : permission) {
                            switch (per) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    Utils.shortToast(getActivity(), getString(R.string.no_permission));
                                    break;
                                case Manifest.permission.READ_EXTERNAL_STORAGE:
                                    Utils.shortToast(getActivity(), getString(R.string.no_read));
                                    break;
                            }
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,//读取本地文件
                Manifest.permission.ACCESS_FINE_LOCATION);
    }


    //小票打印
    public void smallTicketPrinting(String hoid){
        // Fetches one order's ticket and opens a print dialog for each line, last line first. Each
        // dialog shows above the one before it, so the first line ends up on top: with 3 lines,
        // dialogs open for i = 2, 1, 0 and the top one reads item 1 of 3.
        api.smallTicketPrinting(App.getmApplication().getToken(),hoid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<HomeTicketBean>>() {
                    @Override
                    public void onNext(BaseBean<HomeTicketBean> homeTicketBeanBaseBean) {

                        for (int i= homeTicketBeanBaseBean.getData().getSonList().size()-1;i>-1;i--){
                            showPrintDialog(homeTicketBeanBaseBean.getData().getSonList().get(i).getPurl(),homeTicketBeanBaseBean.getData().getSonList().get(i),i,homeTicketBeanBaseBean.getData().getSonList().size());
                        }

                    }
                });
    }

    //订单退货确认
    public void confirmTh(String hoid, String confirmType){
        // Posts the confirmation with confirmType "1" from the return button or "2" from the ship
        // button on otype "1" orders; on "200" the whole screen reloads.
        api.confirmOneCity(confirmType,hoid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<HomeTicketBean>>() {
                    @Override
                    public void onNext(BaseBean<HomeTicketBean> homeTicketBeanBaseBean) {
                        if (homeTicketBeanBaseBean.getCode().equals("200")) {
                            initData();
                            Toast.makeText(getActivity(), "确认成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "确认失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //填写物流信息并发货
    private void confirmFh(String hoid, View view) {
        // Full-screen popup for entering the logistics number, the carrier name and the postage
        // before shipping.
        View customAlertDialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_delivery, null);
        PopupWindow popupWindow = new PopupWindow(customAlertDialogLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, the background lets a touch outside close the popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btm_black));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        customAlertDialogLayout.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        customAlertDialogLayout.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String logistics = ((EditText) customAlertDialogLayout.findViewById(R.id.etLogistics)).getText().toString();
                String logisticsName = ((EditText) customAlertDialogLayout.findViewById(R.id.etName)).getText().toString();
                String postage = ((EditText) customAlertDialogLayout.findViewById(R.id.etPostage)).getText().toString();
                // Checks run in this order and stop at the first empty field, leaving the popup
                // open for correction; the values are sent as the typed text.
                if (TextUtils.isEmpty(logistics)) {
                    showToast("请输入快递单号");
                    return;
                }
                if (TextUtils.isEmpty(logisticsName)) {
                    showToast("请输入快递名称");
                    return;
                }
                if (TextUtils.isEmpty(postage)) {
                    showToast("请输入邮费");
                    return;
                }
                // The argument order is hoid, carrier name, number, postage, which differs from
                // the order the fields are read in.
                api.selfOrderDelivery(hoid, logisticsName, logistics, postage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorSubscrber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean.getCode().equals("200")){
                                    ToastUtils.showToast("发货成功");
                                    initData();
                                }else {
                                    ToastUtils.showToast("确认失败");
                                }
                            }
                        });
                // The popup closes before the response; the result is shown as a toast.
                popupWindow.dismiss();
            }
        });
    }


    /**
     * One print dialog per ticket line: it shows the line's image, name, quantity and place in the
     * set, and on confirm prints copies of the image shown.
     */
    private void showPrintDialog(String pUrl,HomeTicketBean.SonListBean sonListBean,int i,int size) {

        // Permissions are requested each time a dialog opens; a denial only produces toasts.
        initPermission();

        View customAlertDialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_printer, null);
        AlertDialog customAlertDialog = new AlertDialog
                .Builder(getActivity())
                .create();
        customAlertDialog.show();
        Window window = customAlertDialog.getWindow();
        window.setContentView(customAlertDialogLayout);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // messageTxt now points at this dialog, so connection callbacks report here until another
        // dialog opens.
        messageTxt = (TextView) customAlertDialog.findViewById(R.id.content_text);
        TextView tv= (TextView) customAlertDialog.findViewById(R.id.title_text);
        TextView name= (TextView) customAlertDialog.findViewById(R.id.name);
        // The position is shown counting from 1: i = 0 with size 2 reads 1 of 2.
        tv.setText("第"+(i+1)+"个品类/共"+size+"个品类");
        name.setText("正在打印.."+sonListBean.getCName()+"  共打印"+sonListBean.getQuantity()+"张");
        ImageView printImage = (ImageView)customAlertDialog.findViewById(R.id.printImage);

        // The image loads asynchronously into printImage; the label is drawn from this view, so it
        // prints whatever the view holds when confirm is tapped.
        Glide.with(this)
                .load(pUrl)
                .into(printImage);
        //添加取消按钮点击事件
        customAlertDialogLayout.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });

        customAlertDialogLayout.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity text is parsed as the copy count, so text that is not a number
                // throws NumberFormatException; for example "4" prints four copies.
                xml(printImage,Integer.parseInt(sonListBean.getQuantity()));
                customAlertDialog.dismiss();
            }
        });
    }

    /**
     * Set from Printer.getInstance() in onCreateView.
     */
    Printer printer = null;


    /**
     * Connection progress is written into the latest print dialog's text.
     */
    @Override
    public void onConnecting() {
        messageTxt.setText(getString(R.string.conning));
    }

    @Override
    public void onCheckCommand() {
        messageTxt.setText(getString(R.string.checking));
    }

    /**
     * On success the dialog text shows the device's toString description.
     */
    @Override
    public void onSuccess(PrinterDevices printerDevices) {
        Toast.makeText(getActivity(), getString(R.string.conn_success),
                Toast.LENGTH_SHORT).show();
        messageTxt.setText(printerDevices.toString());
    }

    /**
     * Failure and disconnect both post message 2, so closing the port and resetting the text go
     * through the main-looper handler.
     */
    @Override
    public void onFailure() {
        Toast.makeText(getActivity(), getString(R.string.conn_fail),
                Toast.LENGTH_SHORT).show();
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onDisconnect() {
        Toast.makeText(getActivity(), getString(R.string.disconnect),
                Toast.LENGTH_SHORT).show();
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onReceive(byte[] bytes) {

    }

    /**
     * Main-looper handler through which pool threads and printer callbacks post UI work: 0 shows a
     * toast with obj text, 1 turns a status in arg1 into a toast or dialog, 2 closes the port, and
     * 3 shows an alert with obj text.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String toastText = (String) msg.obj;
                    Toast.makeText(getActivity(), toastText, Toast.LENGTH_SHORT).show();
                    break;

                case 1:
                    // Each listed status picks its own string resource; -1 gets an alert dialog,
                    // the others get toasts, and any other value shows nothing.
                    int status = msg.arg1;
                    if (status == -1) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.tip))
                                .setMessage(getString(R.string.status_fail))
                                .setIcon(R.mipmap.ic_launcher)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create().show();
                    } else if (status == 1) {
                        Toast.makeText(getActivity(),
                                getString(R.string.status_feed), Toast.LENGTH_SHORT)
                                .show();
                    } else if (status == 0) {
                        Toast.makeText(getActivity(),
                                getString(R.string.status_normal), Toast.LENGTH_SHORT)
                                .show();
                    } else if (status == -2) {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.status_out_of_paper),
                                Toast.LENGTH_SHORT).show();
                    } else if (status == -3) {
                        Toast.makeText(getActivity(),
                                getString(R.string.status_open), Toast.LENGTH_SHORT)
                                .show();
                    } else if (status == -4) {
                        Toast.makeText(getActivity(),
                                getString(R.string.status_overheated), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // Closing runs on a new thread, off the main thread; the text change below
                    // does not wait for it.
                    new Thread((new Runnable() {
                        @Override
                        public void run() {
                            if (Printer.getPortManager() != null) {
                                Printer.close();
                            }

                        }
                    })).start();
                    // messageTxt stays null until a print dialog has opened.
                    if (messageTxt != null)
                        messageTxt.setText(getString(R.string.not_connected));

                    break;
                case 3:
                    String alertMsg = (String) msg.obj;
                    new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.tip)).setMessage(alertMsg).setIcon(R.mipmap.ic_launcher).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                    break;

            }
        }
    };

    /**
     * Renders a view at its natural size: measuring with UNSPECIFIED lets it take the size it asks
     * for, layout places it at the origin, and the drawing cache supplies the bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Builds a TSC label job from the view's image and hands it to the thread pool, printing one
     * set of printCount copies.
     */
    public void xml(View view, int printCount) {
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        tsc.addGap(10);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY15);
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON);// 撕纸模式开启
        // CLS clears the printer's image buffer, so it comes after the setup lines and before
        // anything is drawn.
        tsc.addCls();
        // 打印内容
        Bitmap bitmap = convertViewToBitmap(view);

        // Drawn at (1,1) with half the bitmap's width as the target width; a view 600 px wide
        // gives 300.
        tsc.drawXmlImage(1, 1, bitmap.getWidth() / 2, bitmap);
        // One set with printCount copies; a printCount of 3 prints the label three times.
        tsc.addPrint(1, printCount);
        // Runs on a pool thread so port writes stay off the main thread; messages for the user go
        // through tipsToast.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Without a port the built label is not kept: the user connects through the device
                // screen and then taps confirm again to print.
                if (Printer.getPortManager() == null) {
                    tipsToast(getString(R.string.conn_first));
                    initPermission();
                    // 扫描蓝牙
                    Intent intent = new Intent(getActivity(), BlueToothDeviceActivity.class);
                    // Started from the activity with request code 0, so the result goes to the
                    // activity.
                    getActivity().startActivityForResult(intent, 0);
                } else {
                    try {
                        // Writes the whole command buffer at once; any failure is reported as a
                        // toast carrying its message.
                        Printer.getPortManager().writeDataImmediately(tsc.getCommand());
                    } catch (IOException e) {
                        tipsToast(getString(R.string.status_error) + e.getMessage());
                    } catch (Exception e) {
                        tipsToast(getString(R.string.status_error) + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts the toast text as message 0, so it can be called from any thread.
     */
    private void tipsToast(String toastText) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = toastText;
        handler.sendMessage(msg);
    }

    /**
     * Index of the highlighted status tab; 0 matches the starting key "2".
     */
    private int selPosition = 0;

    public void setSelPosition(int sel){
        this.selPosition = sel;
    }

}
