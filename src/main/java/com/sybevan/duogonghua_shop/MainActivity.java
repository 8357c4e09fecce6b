/*
 * Hosts the shop's five main tabs in a single activity: a bottom navigation bar switches among
 * fragments inside one frame layout by hiding them all and then showing the chosen one, or adding
 * it the first time under a tag equal to its tab position. onCreate makes the status bar
 * translucent, restores or creates the home fragment, builds the bar and then resizes each tab's
 * title and icon through reflection. Each resume refreshes the home fragment and, until the user
 * agrees, shows the service-agreement and privacy dialog, whose answer is kept in
 * SharedPreferences. A static reference to the bar lets other code switch tabs through setPostion.
 */
package com.sybevan.duogonghua_shop;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.sybevan.duogonghua_shop.home.GoodsManageFragment;
import com.sybevan.duogonghua_shop.home.HomeFragment;
import com.sybevan.duogonghua_shop.home.MsgFragment;
import com.sybevan.duogonghua_shop.home.MyFragment;
import com.sybevan.duogonghua_shop.home.TrunOrderFragment;
import com.sybevan.duogonghua_shop.login.WebViewActivity;
import com.sybevan.duogonghua_shop.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Never assigned here, so it stays null.
     */
    private ShapeBadgeItem mShapeBadgeItem; // 形状 Badge
    /**
     * Static so that setPostion can reach the bar without an instance; it holds the bar of
     * whichever MainActivity last ran onCreate.
     */
    private static BottomNavigationBar bottomNavigationBar; // 底部导航栏
    private TextBadgeItem mTextBadgeItem;// 文本 Badge

    private FragmentManager fragmentManager;
    /**
     * Replaced by a new transaction for each fragment switch, because a committed transaction
     * cannot be reused.
     */
    private FragmentTransaction transaction; // Fragment 事务

    /**
     * Each fragment field stays null until its tab is first selected or the fragment manager
     * restores it after recreation; hideAllFragment and onTabSelected rely on that null check.
     */
    private HomeFragment homeFragment;    //首页
    private TrunOrderFragment trunOrderFragment;    //花店转单
    private GoodsManageFragment goodsManageFragment;    //商品管理
    private MsgFragment msgFragment;    //消息
    private MyFragment myFragment;    //我的
    /**
     * Null until the dialog is first built; onResume checks it so a second dialog is not stacked
     * on one that is already showing.
     */
    private AlertDialog customAlertDialog;    //服务协议与隐私政策


    /**
     * Assigned in onResume before the dialog can be shown; the agree button writes through it.
     */
    private SharedPreferences settings;
    /**
     * Preference file and key for the agreement flag; a missing key reads as true, so a fresh
     * install counts as the first time.
     */
    private static final String PREFS_NAME = "MyPrefsFile";
    private static final String IS_FIRST_TIME = "isFirstTime";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // StatusBar透明化
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The fragments are set up right after setContentView, because initFargment looks up the
        // frame layout and the bottom bar in that layout.
        initFargment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Safe on every resume, including the first after onCreate, because initFargment always
        // leaves homeFragment non-null.
        homeFragment.initData();
        // Mode 0 is Context.MODE_PRIVATE.
        settings = getSharedPreferences(PREFS_NAME, 0);
        boolean isFirstTime = settings.getBoolean(IS_FIRST_TIME, true);
        // The flag turns false only when the user agrees. Until then the prompt opens on each
        // resume where it is not already showing, e.g. after declining or cancelling it.
        if (isFirstTime && (customAlertDialog == null || !customAlertDialog.isShowing())) {
            showExitAlertDialog();
        }
    }

    private void showExitAlertDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_ysxy, null);
        //创建弹窗
        customAlertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the default AlertDialog body.
        customAlertDialog.show();
        customAlertDialog.setCanceledOnTouchOutside(false);
        //创建自定义样式dialog
        Window window = customAlertDialog.getWindow();
        window.setContentView(view);
        //背景透明,去掉默认边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The title and text are found through the dialog and the buttons through the inflated
        // view, but both lookups reach the same layout once setContentView has run.
        TextView title = (TextView) customAlertDialog.findViewById(R.id.title_text);
        title.setText("多供花平台服务协议与隐私政策");
        TextView content = (TextView) customAlertDialog.findViewById(R.id.content_text);
        content.setText("您注册为多供花用户的过程中，需要完成我们的注册流程并且以点击的形式在线签署以下协议，"+" 请您务必仔细阅读、充分理解协议中的条款内容后点击同意: ");
        Button negativeButton = (Button) view.findViewById(R.id.negative_button);
        Button positiveButton = (Button) view.findViewById(R.id.positive_button);
        negativeButton.setText("不同意");
        positiveButton.setText("同意");
        // Both links open WebViewActivity with only a "title" extra, so that string is what the
        // web view receives to tell the privacy policy from the user agreement.
        view.findViewById(R.id.ysxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐私协议
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ptxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户协议
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title","用户协议");
                startActivity(intent);
            }
        });
        //不同意，取消按钮
        view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不同意，退出应用
                customAlertDialog.dismiss();
                // Declining closes only this activity. The first-time flag stays true, so the
                // prompt returns on the next launch.
                finish();
            }
        });
        //同意
        view.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            // Agreeing dismisses the dialog and saves false under the flag; commit writes
            // synchronously, so the next onResume already reads false and skips the prompt.
            @Override
            public void onClick(View view) {
                //点击同意后，可进行使用本app
                customAlertDialog.dismiss();
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean(IS_FIRST_TIME, false);
                editor.commit();
            }
        });
    }

    /**
     * Requires a MainActivity to have run onCreate first, since only initBottomNavigationBar sets
     * the static bar; option is a tab index from 0 to 4 in the order built by
     * getBottomNavigationItem.
     */
    public static void setPostion(int option) {
        bottomNavigationBar.selectTab(option);
    }

    /**
     * Only a result for request code 0 with RESULT_OK reaches the home fragment; every other
     * result is ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断返回的是否是蓝牙
        if (resultCode == RESULT_OK && requestCode == 0) {
            homeFragment.Result(data);
            System.out.println("返回蓝牙数据");
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFargment() {
        /**
         * 获取Fragment管理器
         */
        fragmentManager = getFragmentManager();
        /**
         * 在帧布局中显示的Fragment并没有提供UI特殊功能等
         */
        FrameLayout fl_fragment_content = (FrameLayout) findViewById(R.id.fl_fragment_content);
        // On a fresh start every fragment field is null, so hideAllFragment hides nothing and only
        // home is added.
        transaction = fragmentManager.beginTransaction();
        /**
         * XXXFragment继承自Fragment
         */
        // After a recreation the fragment manager has restored the tabs' fragments: take them back
        // by their tags and show home, the tab the bar starts on, instead of adding a second copy.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("0");
        trunOrderFragment = (TrunOrderFragment) fragmentManager.findFragmentByTag("1");
        goodsManageFragment = (GoodsManageFragment) fragmentManager.findFragmentByTag("2");
        msgFragment = (MsgFragment) fragmentManager.findFragmentByTag("3");
        myFragment = (MyFragment) fragmentManager.findFragmentByTag("4");
        hideAllFragment(transaction);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fl_fragment_content, homeFragment, "0");
        } else {
            transaction.show(homeFragment);
        }
        // The fragment transaction is committed before the bar is built, and the bar starts on
        // position 0, which matches the home fragment shown here.
        transaction.commit();
        initBottomNavigationBar();
        // With 1 and 27, the title size is sqrt(2) * (36 - 27 - 1) = sqrt(2) * 8, about 11.3 dip,
        // and each icon gets a square of 27 dp passed through DensityUtil.dip2px.
        setBottomNavigationItem(1, 27);

    }

    private void setBottomNavigationItem(int dpValue, int dpIconValue) {


        // getDeclaredFields on the runtime class finds only fields declared in that exact class,
        // not in its superclasses; the loop looks for the one named mTabContainer.
        Class c = bottomNavigationBar.getClass();
        // 调整文本距离
        // 获取查找Field
        Field[] declaredFields = c.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            Field f = declaredFields[i];
            // The field is private to the library, so access is opened before it is read.
            f.setAccessible(true);
            if (f.getName().equals("mTabContainer")) {
                try {
                    LinearLayout ll = (LinearLayout) f.get(bottomNavigationBar);
                    // Every child of the container is treated as one tab, and its title and icon
                    // are looked up by the library's fixed-mode view ids.
                    for (int j = 0; j < ll.getChildCount(); j++) {
                        View childAt = ll.getChildAt(j);
                        TextView title = childAt.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title);
                        //设置图文间距
                        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (Math.sqrt(2) * (36 - dpIconValue - dpValue)));
                        ImageView iconView = childAt.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_icon);
                        // The icon's layout params are replaced with a square of dpIconValue on
                        // each side, centred inside its parent FrameLayout.
                        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(DensityUtil.dip2px(this, dpIconValue), DensityUtil.dip2px(this, dpIconValue));
                        para.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(para);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 初始化底部导航栏
     */
    private void initBottomNavigationBar() {
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        // Fixed mode matches the fixed-mode title and icon ids that setBottomNavigationItem looks
        // up.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED); // 固定显示模式
        bottomNavigationBar.setTabSelectedListener(this);        // 设置Tab 选中监听器

        List<BottomNavigationItem> bottomNavigationItemList = getBottomNavigationItem();

        // 底部导航栏的配置项
        bottomNavigationBar
                .addItem(bottomNavigationItemList.get(0))
                .setFirstSelectedPosition(0)    // 设置默认选中 Tab
                .addItem(bottomNavigationItemList.get(1))
                .addItem(bottomNavigationItemList.get(2))
                .addItem(bottomNavigationItemList.get(3))
                .addItem(bottomNavigationItemList.get(4))
                .initialise();
    }

    /**
     * 初始化 Badge
     */
    private void initBadgeItem() {

    }

    /**
     * 获取底部导航栏的 Item 相应数据
     *
     * @return 底部导航栏的 Item 相应数据
     */
    private List<BottomNavigationItem> getBottomNavigationItem() {
        // initBadgeItem has an empty body, so this call changes nothing.
        initBadgeItem();
        List<BottomNavigationItem> bottomNavigationItemList = new ArrayList<>();   // 底部导航栏的 Item 相应数据
        // Each item takes its selected icon in the constructor and its unselected icon through
        // setInactiveIconResource, and every item uses the same ARGB active colour.
        BottomNavigationItem bNItem_home = new BottomNavigationItem(R.mipmap.tabbar_btn_work_sel, "首页");
        bNItem_home.setActiveColor("#FFFF764F").setInactiveIconResource(R.mipmap.tabbar_btn_work);
        bottomNavigationItemList.add(bNItem_home);
        BottomNavigationItem bNItem_hdzd = new BottomNavigationItem(R.mipmap.tabbar_btn_order_sel, "花店转单");
        bNItem_hdzd.setActiveColor("#FFFF764F").setInactiveIconResource(R.mipmap.tabbar_btn_order);
        bottomNavigationItemList.add(bNItem_hdzd);
        BottomNavigationItem bNItem_spgl = new BottomNavigationItem(R.mipmap.tabbar_btn_goods_sel, "商品管理");
        bNItem_spgl.setActiveColor("#FFFF764F").setInactiveIconResource(R.mipmap.tabbar_btn_goods);
        bottomNavigationItemList.add(bNItem_spgl);
        BottomNavigationItem bNItem_msg = new BottomNavigationItem(R.mipmap.tabbar_btn_chat_sel, "消息");
        // Only the message tab is given a badge item.
        bNItem_msg.setActiveColor("#FFFF764F").setBadgeItem(mTextBadgeItem).setInactiveIconResource(R.mipmap.tabbar_btn_chat);
        bottomNavigationItemList.add(bNItem_msg);
        BottomNavigationItem bNItem_my = new BottomNavigationItem(R.mipmap.tabbar_btn_mine_sel, "我的");
        bNItem_my.setActiveColor("#FFFF764F").setInactiveIconResource(R.mipmap.tabbar_btn_mine);
        bottomNavigationItemList.add(bNItem_my);
        return bottomNavigationItemList;
    }

    @Override
    public void onTabSelected(int position) {
        // Each tab selection vibrates for 100 ms before the fragments are switched.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);

        // Hiding every existing fragment first means exactly one fragment is visible after the
        // commit, whichever tab was shown before.
        transaction = fragmentManager.beginTransaction();

        // 首先隐藏所有的 Fragment
        hideAllFragment(transaction);

        // 选中指定位置的 Fragment
        switch (position) {
            case 0:
                // Each case builds its fragment lazily on first selection and adds it with the tag
                // initFargment uses to find it again after recreation; on later selections it only
                // shows the one kept in the field.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_fragment_content, homeFragment, "0");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (trunOrderFragment == null) {
                    trunOrderFragment = new TrunOrderFragment();
                    transaction.add(R.id.fl_fragment_content, trunOrderFragment, "1");
                } else {
                    transaction.show(trunOrderFragment);
                }
                break;
            case 2:
                if (goodsManageFragment == null) {
                    goodsManageFragment = new GoodsManageFragment();
                    transaction.add(R.id.fl_fragment_content, goodsManageFragment, "2");
                } else {
                    transaction.show(goodsManageFragment);
                }
                break;
            case 3:
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    transaction.add(R.id.fl_fragment_content, msgFragment, "3");
                } else {
                    transaction.show(msgFragment);
                }
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.fl_fragment_content, myFragment, "4");
                } else {
                    transaction.show(myFragment);
                }
                break;
            // Positions outside 0 to 4 just leave all fragments hidden once the commit runs.
            default:
                break;
        }

        transaction.commit();
    }


    /**
     * 隐藏所有的 Fragment
     *
     * @param transaction FragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // Null checks are needed because fragments are only created when their tab is first
        // picked; hide only queues the change, which takes effect when the caller commits.
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }

        if (null != trunOrderFragment) {
            transaction.hide(trunOrderFragment);
        }

        if (null != goodsManageFragment) {
            transaction.hide(goodsManageFragment);
        }

        if (null != msgFragment) {
            transaction.hide(msgFragment);
        }

        if (null != myFragment) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    /**
     * Left empty, so selecting the current tab again neither reloads nor recreates its fragment.
     */
    @Override
    public void onTabReselected(int position) {
    }

}
