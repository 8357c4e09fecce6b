/*
 * Drives the merchant's account page. The constructor wires every click listener on the fragment's
 * binding first, then sends two requests through MyFragmentModel, each carrying the app's stored
 * token. The user-info reply fills the binding and stores its data in dataBean, and most click
 * handlers read that shared field as the logged-in check. The margin reply writes the formatted
 * deposit amount into its text view. Three confirmation dialogs, for signing out, requesting
 * account cancellation and dialling support, reuse the same dialog_prompt layout with different
 * texts, and clear hands teardown to the model.
 */
package com.sybevan.duogonghua_shop.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;
import com.sybevan.duogonghua_shop.base.BaseFragmentViewModel;
import com.sybevan.duogonghua_shop.databinding.FragmentMyBinding;
import com.sybevan.duogonghua_shop.login.CodeLoginActivity;
import com.sybevan.duogonghua_shop.login.FindPwdActivity;
import com.sybevan.duogonghua_shop.login.ShopDepositActivity;
import com.sybevan.duogonghua_shop.login.ShopManageActivity;
import com.sybevan.duogonghua_shop.login.WebViewActivity;
import com.sybevan.duogonghua_shop.user.AboutActivity;
import com.sybevan.duogonghua_shop.user.ApplyCashActivity;
import com.sybevan.duogonghua_shop.user.CashAccountActivity;
import com.sybevan.duogonghua_shop.user.CashRecordActivity;
import com.sybevan.duogonghua_shop.user.IncomeRecordActivity;
import com.sybevan.duogonghua_shop.user.WaitCashActivity;
import com.sybevan.duogonghua_shop.utils.ImageUtils;
import com.sybevan.duogonghua_shop.utils.SharedPref;
import com.sybevan.duogonghua_shop.utils.ToastUtils;

public class MyFragmentViewModel extends BaseFragmentViewModel<MyFragment> {
    /**
     * Issues the network calls; it is created in the constructor from the same fragment, and this
     * class's clear calls its clear.
     */
    MyFragmentModel model;
    /**
     * Null until a user-info reply with data arrives, and set back to null by a reply without
     * data. Every gated click handler below treats null as not logged in and shows a login prompt
     * instead of opening its screen.
     */
    UserBean.DataBean dataBean;

    public MyFragmentViewModel(MyFragment fragment) {
        super(fragment);
        model = new MyFragmentModel(fragment);
        // Listeners are attached before the requests go out, so the page is clickable at once.
        // Taps that land before the user-info reply see a null dataBean and get the login prompt.
        initView();
        initData();
    }

    public void initData() {
        model.getUserInfo(App.getmApplication().getToken(), () -> {

        }, new ErrorSubscrber<UserBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request hides the sign-out and cancel-account buttons the same way a
                // reply without data does, so they are shown only for a loaded account.
                mFragment.binding.exitlogout.setVisibility(View.GONE);
                mFragment.binding.exitLogin.setVisibility(View.GONE);

            }

            @Override
            public void onNext(UserBean bean) {
                mFragment.binding.setUserData(bean.getData());
                // Assigned even when the reply carries no data, which drops any earlier account so
                // the gated handlers fall back to the login prompt.
                dataBean = bean.getData();
                // A reply without data (e.g. an expired token) only hides the account buttons.
                if (bean.getData() != null) {
                    // Loads the avatar from the app user's head URL into headImag through
                    // ImageUtils. The reply is then logged and the account buttons are shown.
                    ImageUtils.displayRidus(mFragment.getActivity(), bean.getData().getFlowerUserApp().getHeadurl(), mFragment.binding.headImag, 6);
                    System.out.println("打印数据"+new Gson().toJson(bean));
                    Log.e("12",bean.getData().getFlowerEnterpriseInfo().getMobile());
                    mFragment.binding.exitlogout.setVisibility(View.VISIBLE);
                    mFragment.binding.exitLogin.setVisibility(View.VISIBLE);

                } else {
                    mFragment.binding.exitlogout.setVisibility(View.GONE);
                    mFragment.binding.exitLogin.setVisibility(View.GONE);
                }

            }
        });

        // The margin handler never reads dataBean, so the deposit amount is shown whether or not
        // the user-info reply has data.
        model.checkMyMargin(App.getmApplication().getToken(), () -> {

        }, new ErrorSubscrber<BaseBean<MarginAmountBean>>() {

            @Override
            public void onNext(BaseBean<MarginAmountBean> bean) {
                // The "￥" prefix is written back into the bean itself, so "100" becomes "￥100".
                // Anything else reading this bean later sees the prefixed string, not a plain
                // number. A reply without data (e.g. an expired token) leaves the amount as it is.
                if (bean.getData() != null) {
                    bean.getData().setAmount("￥" + bean.getData().getAmount());
                    mFragment.binding.marginAmount.setText(bean.getData().getAmount());
                }
            }
        });

    }

    private void initView() {

        //收益记录
        mFragment.binding.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The income and balance rows both go to IncomeRecordActivity, passing the loaded
                // account's wallet id as the "mwid" extra.
                if (dataBean != null) {
                    Intent intent = new Intent(mFragment.getActivity(), IncomeRecordActivity.class);
                    intent.putExtra("mwid", dataBean.getFlowerMyWallet().getMwid());
                    System.out.println("钱包id"+dataBean.getFlowerMyWallet().getMwid());
                    mFragment.getActivity().startActivity(intent);
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });
        //余额管理
        mFragment.binding.llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    // Same destination and extra as the income row above, so the two entries
                    // behave the same.
                    Intent intent = new Intent(mFragment.getActivity(), IncomeRecordActivity.class);
                    intent.putExtra("mwid", dataBean.getFlowerMyWallet().getMwid());
                    System.out.println("钱包id"+dataBean.getFlowerMyWallet().getMwid());
                    mFragment.getActivity().startActivity(intent);
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });
        //未完成
        mFragment.binding.waitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), WaitCashActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });
        //登录
        mFragment.binding.shopNameNologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not gated on dataBean: it opens the code login screen whether or not an account
                // is loaded.
                Intent intent = new Intent(mFragment.getActivity(), CodeLoginActivity.class);
                mFragment.getActivity().startActivity(intent);
            }
        });
        //商家保证金
        mFragment.binding.shopDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), ShopDepositActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }
            }
        });
        //退出登录
        mFragment.binding.exitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitAlertDialog();
            }
        });
        //注销账号
        mFragment.binding.exitlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitlogoutDialog();
            }
        });
        //拨打电话
        mFragment.binding.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the phone TextView inside the tapped row v, so the
                // dialog dials whatever that row currently displays.
                TextView view = v.findViewById(R.id.phone);
                showCallPhoneAlertDialog(view.getText().toString());
            }
        });
        //隐私政策
        mFragment.binding.ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page screen with only a title extra and without checking dataBean.
                // It uses the base class's mActivity rather than the fragment's activity.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                mActivity.startActivity(intent);
            }
        });

        //关于我们
        mFragment.binding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null){
                    Intent intent = new Intent(mFragment.getActivity(), AboutActivity.class);
                    // Hands the enterprise info to AboutActivity as a Gson JSON string under the
                    // "info" extra.
                    intent.putExtra("info",new Gson().toJson(dataBean.getFlowerEnterpriseInfo()));
                    mFragment.getActivity().startActivity(intent);
                }else {
                    // Uses the app-wide ToastUtils here, while the other gated rows use the
                    // fragment's showToast.
                    ToastUtils.showToast("请先登录");
                }

            }
        });
        //申请提现
        mFragment.binding.applyCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), ApplyCashActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });
        //提现记录
        mFragment.binding.cashRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), CashRecordActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }
            }
        });
        //提现账号
        mFragment.binding.cashaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    // Started from the fragment itself rather than from its activity.
                    mFragment.startActivity(new Intent(mFragment.getActivity(), CashAccountActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });
        //修改密码
        mFragment.binding.updataPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), FindPwdActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });
        //商家管理
        mFragment.binding.shopManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), ShopManageActivity.class));
                } else {
                    mFragment.showToast("请先登录");
                }

            }
        });

    }

    /**
     * Builds the sign-out confirmation. The dialog is shown first and only then given the inflated
     * dialog_prompt view as its window content, which replaces the AlertDialog's own layout. That
     * is why content_text can then be found through the dialog. The transparent window background
     * leaves only the inflated layout visible.
     */
    private void showExitAlertDialog() {
        View view = mFragment.getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_prompt, null);
        Dialog customAlertDialog = new AlertDialog.Builder(mFragment.getActivity()).create();
        customAlertDialog.show();
        Window mWindow = customAlertDialog.getWindow();
        mWindow.setContentView(view);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView = (TextView) customAlertDialog.findViewById(R.id.content_text);
        textView.setText("确认退出当前账号？");
        view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls SharedPref's clear, opens the code login screen and finishes
                // the host activity so Back does not return to this page. No request is sent from
                // this handler.
                SharedPref.getInstance(mFragment.getActivity()).clear();
                Intent intent = new Intent(mFragment.getActivity(), CodeLoginActivity.class);
                mFragment.getActivity().startActivity(intent);
                mFragment.getActivity().finish();
                customAlertDialog.dismiss();
            }
        });
    }

    /**
     * Built the same way as the sign-out dialog, with title_text and content_text set to describe
     * account cancellation. The confirm button calls model.logout instead of clearing local state.
     */
    private void showExitlogoutDialog() {
        View view = mFragment.getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_prompt, null);
        Dialog customAlertDialog = new AlertDialog.Builder(mFragment.getActivity()).create();
        customAlertDialog.show();
        Window mWindow = customAlertDialog.getWindow();
        mWindow.setContentView(view);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView = (TextView) customAlertDialog.findViewById(R.id.content_text);
        TextView titleText = (TextView) customAlertDialog.findViewById(R.id.title_text);
        titleText.setText("确认注销当前账号？");
        textView.setText("注销后，将通过后台审核，通过后将清空所有商品数据，您将退出当前账号，并无法查看任何记录。");
        view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed only on code 200. If the request fails or is refused, it
                // stays open and the user can retry or cancel.
                model.logout(App.getmApplication().getToken(), () -> {

                }, new ErrorSubscrber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean bean) {
                        // The response code is compared as a string, so only the exact text "200"
                        // counts as success. Any other code shows the server's message in a toast.
                        if (bean.getCode().equals("200")) {
                            ToastUtils.showToast("申请成功，请等待审核");
                            customAlertDialog.dismiss();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows phoneNumber as the dialog body under a fixed title and relabels the confirm button.
     * Confirming dismisses the dialog and hands the number to the dialer.
     */
    private void showCallPhoneAlertDialog(final String phoneNumber) {
        View view = mFragment.getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_prompt, null);
        Dialog customAlertDialog = new AlertDialog.Builder(mFragment.getActivity()).create();
        customAlertDialog.show();
        Window mWindow = customAlertDialog.getWindow();
        mWindow.setContentView(view);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView = (TextView) customAlertDialog.findViewById(R.id.content_text);
        textView.setText(phoneNumber);
        TextView titleText = (TextView) customAlertDialog.findViewById(R.id.title_text);
        titleText.setText("联系客服");
        view.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        Button button = (Button) view.findViewById(R.id.positive_button);
        button.setText("呼叫");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. Example: "400123" becomes the URI tel:400123.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                mFragment.startActivity(intent);
            }
        });
    }

    /**
     * view 转 Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its natural size with no parent
        // limits. Layout then places it at 0,0 with that measured size, which has to happen before
        // the drawing cache can hold a bitmap of those dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;

    }


    @Override
    public void clear() {
        // Forwards teardown to the model that issued the requests above.
        model.clear();
    }

}
