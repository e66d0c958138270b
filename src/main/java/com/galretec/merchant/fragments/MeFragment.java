/*
 * Shows the signed-in user's account screen: profile, invite code, points, balance, favourites,
 * coupons, order shortcuts and a four-column tool grid, all filled from one network request.
 * onViewCreated binds the views and click handlers. onResume and the pull-to-refresh header both
 * call getMyMainInfo, which sends the token held in ConstantOnly off the main thread and, on a
 * success status, passes the result to updateDisplay. updateDisplay rebuilds the tool list from
 * the shop-status flag. The second tool's label then decides whether a tap opens the merchant
 * centre or runs the chain of user-type check, cached ID-card check and merchant sign-up screen.
 * The single field myMainInfoSubscribe holds the pending request so that a new fetch or onDestroy
 * can cancel it.
 */
package com.galretec.merchant.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.home.beans.HomeColumn;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyNecessaryToolAdapter;
import com.galretec.merchant.interfaces.OnHomeShortcutItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.AccountBalanceActivity;
import com.galretec.merchant.ui.AllOrderActivity;
import com.galretec.merchant.ui.AppraiseActivity;
import com.galretec.merchant.ui.CollectGoodsActivity;
import com.galretec.merchant.ui.InviteFriendsActivity;
import com.galretec.merchant.ui.MessageListActivity;
import com.galretec.merchant.ui.MyBankCardActivity;
import com.galretec.merchant.ui.MyBuckleCoinActivity;
import com.galretec.merchant.ui.MyCouponActivity;
import com.galretec.merchant.ui.MyGoodsAddressActivity;
import com.galretec.merchant.ui.OnlineCustomerServiceActivity;
import com.galretec.merchant.ui.PersonalInfoActivity;
import com.galretec.merchant.ui.PostScaleListActivity;
import com.galretec.merchant.ui.RealNameAuthenticateActivity;
import com.galretec.merchant.ui.SellerCentreActivity;
import com.galretec.merchant.ui.SellerStationed2Activity;
import com.galretec.merchant.ui.SettingActivity;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.mine.bean.MeMainData;
import com.galretec.mine.bean.MeMainInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener itself, so every view bound with setOnClickListener(this) in
 * onViewCreated shares the one onClick, which switches on the view id.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnMeFragmentInteractionListener mListener;

    private TextView nickNameTv;
    private TextView inviteCodeTv;
    private TextView buckleCoinTv;
    private TextView balanceTv;
    private TextView favouriteTv;
    private TextView couponTv;
    private TextView messageTv;
    private ImageView portraitIv;
    private RecyclerView mRecyclerView;

    private TextView tv_all_order;
    private TextView waitPayTv;
    private TextView deliveryTv;
    private TextView waitAcceptTv;
    private TextView judgeTv;
    private TextView refundTv;

    /**
     * Created once in onViewCreated with homeListener; updateDisplay feeds it a freshly built tool
     * list after each successful fetch.
     */
    private MyNecessaryToolAdapter toolAdapter;
    private FrameLayout buckleFrame;

    /**
     * Holds the latest fetch: getMyMainInfo replaces it and onDestroy cancels it, and null means
     * no fetch has started yet.
     */
    private Subscription myMainInfoSubscribe;
    private GalreTecApplication myApp;
    private SmartRefreshLayout refreshLayout;

    /**
     * Routes a tool tap by its label text, so each string here must match the one
     * getNecessaryTools puts in columnNames exactly; a label with no match does nothing. The
     * second tool switches between the sign-up label, which runs checkCurRole, and the
     * merchant-centre label, which opens SellerCentreActivity directly.
     */
    private OnHomeShortcutItemClickListener homeListener = new OnHomeShortcutItemClickListener() {

        @Override
        public void onItemClick(HomeColumn item) {
            if (item.getColumnName().equals("我的余额")) {
                startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
            } else if (item.getColumnName().equals("商家入驻")) {
                // Sign-up goes through the role and ID-card checks rather than opening a screen at
                // once.
                checkCurRole();
            } else if (item.getColumnName().equals("商户中心")) {
                startActivity(new Intent(getActivity(), SellerCentreActivity.class));
            } else if (item.getColumnName().equals("我的资料")) {
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
            } else if (item.getColumnName().equals("收货地址")) {
                startActivity(new Intent(getActivity(), MyGoodsAddressActivity.class));
            } else if (item.getColumnName().equals("邀请好友")) {
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
            } else if (item.getColumnName().equals("客服电话")) {
                startActivity(new Intent(getActivity(), OnlineCustomerServiceActivity.class));
            } else if (item.getColumnName().equals("银行卡")) {
                startActivity(new Intent(getActivity(), MyBankCardActivity.class));
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MeFragment.
     */
    public static MeFragment newInstance(String param1, String param2) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the host application to be a GalreTecApplication, or the cast throws.
        myApp = (GalreTecApplication) getActivity().getApplication();

        // Load-more stays off when content does not fill the screen, and a pull calls
        // getMyMainInfo(true) so that the header is finished when that request ends.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sfl_me);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setEnableLastTime(false);
        mClassicsHeader.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        mClassicsHeader.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMyMainInfo(true);
            }
        });

        ImageView settingIv = (ImageView) view.findViewById(R.id.tv_me_setting);
        messageTv = (TextView) view.findViewById(R.id.tv_me_message);
        portraitIv = (ImageView) view.findViewById(R.id.iv_personal_portrait);
        nickNameTv = (TextView) view.findViewById(R.id.tv_personal_nickName);
        inviteCodeTv = (TextView) view.findViewById(R.id.tv_personal_inviteCode);
        TextView rankTv = (TextView) view.findViewById(R.id.tv_personal_personLevel);
        // INVISIBLE rather than GONE keeps the level badge's space, so neighbouring views stay
        // where the layout puts them.
        rankTv.setVisibility(View.INVISIBLE);
        buckleFrame = (FrameLayout) view.findViewById(R.id.frm_buckleOrder);

        LinearLayout buckleCoinLayout = (LinearLayout) view.findViewById(R.id.lnr_me_buckleCoin);
        LinearLayout balanceLayout = (LinearLayout) view.findViewById(R.id.lnr_me_balance);
        LinearLayout favouriteLayout = (LinearLayout) view.findViewById(R.id.lnr_me_favourite);
        LinearLayout couponLayout = (LinearLayout) view.findViewById(R.id.lnr_me_coupon);

        buckleCoinTv = (TextView) view.findViewById(R.id.tv_me_buckleCoin);
        balanceTv = (TextView) view.findViewById(R.id.tv_me_balance);
        favouriteTv = (TextView) view.findViewById(R.id.tv_me_favourite);
        couponTv = (TextView) view.findViewById(R.id.tv_me_coupon);

        tv_all_order = (TextView) view.findViewById(R.id.tv_all_order);
        waitPayTv = (TextView) view.findViewById(R.id.tv_me_waitPay);
        deliveryTv = (TextView) view.findViewById(R.id.tv_me_delivery);
        waitAcceptTv = (TextView) view.findViewById(R.id.tv_me_waitAccept);
        judgeTv = (TextView) view.findViewById(R.id.tv_me_judge);
        refundTv = (TextView) view.findViewById(R.id.tv_me_refund);

        settingIv.setOnClickListener(this);
        messageTv.setOnClickListener(this);
        portraitIv.setOnClickListener(this);
        inviteCodeTv.setOnClickListener(this);
        buckleCoinLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        tv_all_order.setOnClickListener(this);
        waitPayTv.setOnClickListener(this);
        deliveryTv.setOnClickListener(this);
        waitAcceptTv.setOnClickListener(this);
        judgeTv.setOnClickListener(this);
        refundTv.setOnClickListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_home_necessaryTools);
        toolAdapter = new MyNecessaryToolAdapter(homeListener);
        // Four columns for the seven tools give two rows, four then three.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // With nested scrolling off, the grid does not scroll on its own inside the refreshable
        // content.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(toolAdapter);
    }

    /**
     * Fetches in automatic mode, which leaves the pull-to-refresh header alone because this path
     * never started its animation; onResume uses it, and it is public for callers outside the
     * fragment.
     */
    public void performRefresh() {
        getMyMainInfo(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logout.e("MeFragment===onResume","MeFragment===onResume");
        // Refetches on every resume, so coming back from any screen opened here, such as balance
        // or profile, shows fresh values.
        performRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding the fragment does not reload data here; within this class, reloads
        // come from onResume and the pull listener.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_me_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_me_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.iv_personal_portrait:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.tv_personal_inviteCode:
                // updateDisplay writes this label as a prefix, a full-width colon and the code, so
                // part 1 of the split is the code. TextUtils.split keeps trailing empty strings,
                // so with no code "邀请码：" splits into two parts with an empty second one, and
                // copyToClipboard then does nothing.
                String inviteCode = inviteCodeTv.getText().toString().trim();
                if (!TextUtils.isEmpty(inviteCode)) {
                    copyToClipboard(TextUtils.split(inviteCode, "：")[1]);
                }
                break;
            case R.id.lnr_me_buckleCoin:
                intent = new Intent(getActivity(), MyBuckleCoinActivity.class);
                // Passes the points figure as it is currently displayed, as text, so the next
                // screen gets whatever the last successful fetch set.
                intent.putExtra("buckle-coin-count", buckleCoinTv.getText().toString());
                startActivity(intent);
                break;
            case R.id.lnr_me_balance:
                startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
                break;
            case R.id.lnr_me_favourite:
                startActivity(new Intent(getActivity(), CollectGoodsActivity.class));
                break;
            case R.id.lnr_me_coupon:
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;

            case R.id.tv_all_order:
                startActivity(new Intent(getActivity(), AllOrderActivity.class));
                break;
            case R.id.tv_me_waitPay:
                // radio_check_pos tells AllOrderActivity which position to preselect: 3 from the
                // wait-pay entry, 1 from delivery and 2 from wait-accept. The plain all-orders
                // entry sends none.
                intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("radio_check_pos", 3);
                startActivity(intent);
                break;
            case R.id.tv_me_delivery:
                intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("radio_check_pos", 1);
                startActivity(intent);
                break;
            case R.id.tv_me_waitAccept:
                intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("radio_check_pos", 2);
                startActivity(intent);
                break;
            case R.id.tv_me_judge:
                startActivity(new Intent(getActivity(), AppraiseActivity.class));
                break;
            case R.id.tv_me_refund:
                startActivity(new Intent(getActivity(), PostScaleListActivity.class));
                break;
        }
    }

    /**
     * Copies non-empty text to the system clipboard and shows a success tip for 1500 ms; an empty
     * string is ignored with no tip. The dismissal is posted through inviteCodeTv, so it runs on
     * the main thread once the delay has passed.
     */
    private void copyToClipboard(String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("复制成功")
                    .create();
            tipDialog.show();
            inviteCodeTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                }
            }, 1500);

        }
    }

    /**
     * Builds the seven tools in display order, pairing columnNames[i] with iconIds[i], so both
     * arrays must keep the same length and order; the loop runs over iconIds, and a shorter
     * columnNames would throw. Position 1 is chosen from isShopStationed: "0" or "2" gives the
     * sign-up label, while "1" and any other value, null included, keep the merchant-centre
     * default. Its icon is the same in every case.
     */
    private List<HomeColumn> getNecessaryTools(String isShopStationed) {
        List<HomeColumn> homeColumnList = new ArrayList<>();
        String[] columnNames = {"我的余额", "商户中心",
                "我的资料", "收货地址", "邀请好友", "客服电话", "银行卡"};
        if ("0".equals(isShopStationed)) {
            columnNames[1] = "商家入驻";
        } else if ("2".equals(isShopStationed)) {
            columnNames[1] = "商家入驻";
        } else if ("1".equals(isShopStationed)) {
            columnNames[1] = "商户中心";
        }
        int[] iconIds = {R.drawable.icon_wodeyue,
                R.drawable.icon_shanghuruzhu,
                R.drawable.icon_wodeziliao,
                R.drawable.icon_shouhuodizhi,
                R.drawable.icon_yaoqinghaoyou,
                R.drawable.kf,
                R.drawable.yhk};
        HomeColumn column;
        for (int i = 0, length = iconIds.length; i < length; i++) {
            column = new HomeColumn();
            column.setColumnName(columnNames[i]);
            column.setIconId(iconIds[i]);
            homeColumnList.add(column);
        }
        return homeColumnList;
    }

    /**
     * Offers real-name verification. Confirm dismisses the dialog and opens
     * RealNameAuthenticateActivity, cancel only dismisses, and setCancelable lets the back key
     * close it as well.
     */
    private void showRealNameVerifyDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);
        ((TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2)).setText("您还未实名认证,去认证");
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(getActivity(), RealNameAuthenticateActivity.class));
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Second step after checkCurRole: a cached user with a non-empty ID card number goes on to
     * SellerStationed2Activity, a user without one gets the verification dialog, and no cached
     * user means nothing happens.
     */
    private void checkRealNameVerify() {
            PersonalInfo userInfo = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo();
        if(userInfo!=null){
            if (!TextUtils.isEmpty(userInfo.getIdcard())) {
                startActivity(new Intent(getActivity(), SellerStationed2Activity.class));
            } else {
                showRealNameVerifyDialog();
            }}
    }
    /**
     * First step of the sign-up tap: reads the cached user and returns silently if there is none.
     * Only user types "00" and "01" continue; any other type, null included, gets the
     * AppConfig.ISSELLER_ALERT message instead.
     */
    private void  checkCurRole(){
        PersonalInfo userInfo = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo();
        if (userInfo == null) {
            return;
        }
        String user_type=userInfo.getUser_type();
        if(TextUtils.equals(user_type,"00") ||  TextUtils.equals(user_type,"01"))
            checkRealNameVerify();
        else
            showMsgDialog(AppConfig.ISSELLER_ALERT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only a pull-to-refresh starts the header animation, so only a manual refresh (true) calls
     * finishRefresh. Each call cancels the previous request before replacing myMainInfoSubscribe,
     * so onDestroy cancels the only pending request.
     */
    private void getMyMainInfo(final boolean isManualRefresh) {
        Map<String, String> params = new LinkedHashMap<>();
        // The token from the static ConstantOnly.token is the only parameter sent.
        params.put("token", ConstantOnly.token);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        // Cancelling stops the old subscriber's callbacks, so it will never call finishRefresh.
        // When the new call is automatic and will not finish the header either, the header is
        // finished here in case the cancelled request was a pull whose animation is still running.
        // A new manual call finishes it itself later.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed()) {
            myMainInfoSubscribe.unsubscribe();
            if (!isManualRefresh) {
                refreshLayout.finishRefresh();
            }
        }
        // The request runs on the IO scheduler and every callback is delivered on the main thread,
        // because onNext and onError touch views and show a toast.
        myMainInfoSubscribe = service.meMainInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MeMainData>() {
                    @Override
                    public void onCompleted() {
                        if (isManualRefresh) {
                            // onCompleted follows onNext whatever the status, so a pull's header
                            // is finished even when the server did not report success.
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the network error toast, for automatic refreshes
                        // too.
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        if (isManualRefresh) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(MeMainData meMainData) {
                        // "0000" redraws the screen and "0002" shows the login-expired dialog with
                        // the server's message; any other status leaves the screen unchanged.
                        if ("0000".equals(meMainData.getStatus())) {
                            MeMainInfo mainInfo = meMainData.getInfo();
                            updateDisplay(mainInfo);
                        } else if (TextUtils.equals("0002",meMainData.getStatus())){
                            showLoginExpireDialog(meMainData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Writes each field of mainInfo into its view. The avatar falls back to the default image both
     * when the URL is null and when loading fails. The invite code is always shown behind the same
     * prefix and full-width colon, with an empty string when missing, which is the form the
     * invite-code click splits.
     */
    private void updateDisplay(MeMainInfo mainInfo) {
        RequestOptions requestOptions = new RequestOptions()
                .fallback(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar);
        Glide.with(getActivity()).load(mainInfo.getUserpic()).apply(requestOptions).into(portraitIv);
        nickNameTv.setText(mainInfo.getNickname());
        inviteCodeTv.setText(String.format("邀请码：%1$s",
                TextUtils.isEmpty(mainInfo.getInvite_code()) ? "" : mainInfo.getInvite_code()));
        buckleCoinTv.setText(mainInfo.getPoints());
        balanceTv.setText(mainInfo.getAccount_money());
        favouriteTv.setText(mainInfo.getMember_wishlist());
        couponTv.setText(mainInfo.getMember_coupon());

        /*****显示常用工具***/
        toolAdapter.addMoreData(getNecessaryTools(mainInfo.getIs_shoper()));

        // msg_count must parse as a decimal integer: for example, "3" selects the new-message icon
        // and "0" the plain one. setBounds is needed because setCompoundDrawables draws with the
        // drawable's own bounds, which stay empty until set.
        if (Integer.parseInt(mainInfo.getMsg_count()) > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_news_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            messageTv.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_news1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            messageTv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a fetch still in flight, so its callbacks do not run against this fragment after
        // it is destroyed.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed()) {
            myMainInfoSubscribe.unsubscribe();
        }
    }

    public interface OnMeFragmentInteractionListener {
        void onWealthColumnClick();
    }
}
