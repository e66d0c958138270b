/*
 * Shows a three-tab screen that swaps fragments inside one container. Each tab button creates its
 * fragment only on first use, adds it to the container only once, and then hides every other
 * tracked fragment while showing the chosen one. Hidden fragments are not removed, so they keep
 * their state. fragmentList holds the fragments known to be in the container, and showFragment
 * walks it. On recreation, the fragments saved under the three keys are read back and listed
 * again, so the tabs reuse them instead of stacking new copies.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.fragments.MaterielEquipFragment;
import com.galretec.merchant.fragments.MaterielHomeFragment;
import com.galretec.merchant.fragments.MaterielOrderFragment;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.mine.bean.MyBillListData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物料商城
 */

@Route(path = "/app/ui/MaterielMallActivity")
public class MaterielMallActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Tab buttons by position: 0 home, 1 equipment, 2 order. The positions match the values that
     * onClick writes to index.
     */
    private Button [] mTabs;
    private MaterielHomeFragment homeFragment;//home fragment
    private MaterielEquipFragment equipFragment;//equip fragment
    private MaterielOrderFragment orderFragment;//订单

    /**
     * Set by each tab case in onClick and compared with currentTabIndex to move the selected
     * state.
     */
    private int index; //当前点击下标.
    private int currentTabIndex; //当前索引下标

    private TextView moneyTv; //金钱

    /**
     * These keys must match between putFragment in onSaveInstanceState and getFragment in
     * initSaveInstance, or restored fragments are lost.
     */
    private static final String HOME_FRAGMENT_KEY="homeFragment";
    private static final String EQUIP_FRAGMENT_KEY="equipFragment";
    private static final String ORDER_FRAGMENT_KEY="orderFragment";

    /**
     * Only fragments added to the container belong here, because showFragment hides each entry.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private Subscription myMainInfoSubscribe; //订阅相关

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materiel_mall);
        // Runs before iniWidgets because the performClick there would otherwise create a fresh
        // home fragment instead of reusing the restored one.
        initSaveInstance(savedInstanceState);
        initStatusBar();
        iniWidgets();
    }

    /**
     * The manager returns null for any tab that was never opened, and addToList drops those nulls.
     * The restored fragments are already attached, so addFragment's isAdded check skips them later
     * and they are not listed twice.
     */
    private void initSaveInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            homeFragment = (MaterielHomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HOME_FRAGMENT_KEY);
            equipFragment = (MaterielEquipFragment) getSupportFragmentManager().getFragment(savedInstanceState, EQUIP_FRAGMENT_KEY);
            orderFragment = (MaterielOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState, ORDER_FRAGMENT_KEY);
            addToList(homeFragment);
            addToList(equipFragment);
            addToList(orderFragment);
        }
    }

    private void addToList(Fragment fragment) {
        if (fragment!=null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * The isAdded guard keeps a fragment from being added to the container twice and from
     * appearing twice in fragmentList.
     */
    private void addFragment(Fragment fragment){
        if (!fragment.isAdded()){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fr_materielMall_container,fragment).commit();
            fragmentList.add(fragment);
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment){
        // Each hide is committed as its own transaction. The loop skips the target by reference,
        // so only the other fragments are hidden.
        for (Fragment fragment1:fragmentList){
            if(fragment1!=fragment){
                getSupportFragmentManager().beginTransaction().hide(fragment1).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * init widgets.
     */

    private void iniWidgets() {
        TextView titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        titleTv.setText("物料商城");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        mTabs = new Button[3];
        mTabs[0] = (Button) findViewById(R.id.btn_materielMall_home); //home
        mTabs[1] = (Button) findViewById(R.id.btn_materielMall_equipment); //equipment
        mTabs[2] = (Button) findViewById(R.id.btn_materielMall_order); //order

        mTabs[0].setOnClickListener(this);
        mTabs[1].setOnClickListener(this);
        mTabs[2].setOnClickListener(this);

        // Runs onClick for the home tab, so the screen opens showing the home fragment with its
        // button selected.
        mTabs[0].performClick();
    }

    private void initStatusBar() {
        // Sizes a placeholder view to the status bar height so the content starts below the system
        // bar.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        params.height = height;
        linearLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back: //返回
                finish();
                // Returns early so the activity finishes without changing any tab's selected
                // state.
                return;
            case R.id.btn_materielMall_home: // home
                index = 0;
                StatusUtils.setStatusTextColor(true,this); //修改文字颜色
                if(homeFragment==null){
                    homeFragment = MaterielHomeFragment.newInstance("","");
                }
                addFragment(homeFragment);
                showFragment(homeFragment);
                break;
            case R.id.btn_materielMall_equipment:
                index = 1;
                StatusUtils.setStatusTextColor(true,this); //修改文字颜色
                if(equipFragment==null){
                    equipFragment = MaterielEquipFragment.newInstance("","");
                }
                addFragment(equipFragment);
                showFragment(equipFragment);
                break;
            case R.id.btn_materielMall_order:
                index = 2;
                StatusUtils.setStatusTextColor(true,this); //修改文字颜色
                if(orderFragment==null){
                    orderFragment = MaterielOrderFragment.newInstance();
                }
                addFragment(orderFragment);
                showFragment(orderFragment);
                break;
            // An unknown id leaves index unchanged, so the lines below only reapply the current
            // selection.
            default:
                break;
        }
        // The previous tab is cleared before the new one is marked. On the first click both values
        // are 0, so the home button is cleared and then set again.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragments that were created are stored. A tab never opened has no entry and
        // restores as null.
        if (homeFragment!=null){
            getSupportFragmentManager().putFragment(outState,HOME_FRAGMENT_KEY,homeFragment);
        }
        if (equipFragment!=null){
            getSupportFragmentManager().putFragment(outState,EQUIP_FRAGMENT_KEY,equipFragment);
        }
        if (orderFragment!=null){
            getSupportFragmentManager().putFragment(outState,ORDER_FRAGMENT_KEY,orderFragment);
        }
    }

    /**
     * 获取账户余额，以及相关信息.
     */
    private void getMyMainInfo() {
        // The token is the only request parameter. The call runs on the io scheduler and delivers
        // results on the main thread, so the callbacks can touch views.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        myMainInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .myAccountBalance(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyBillListData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure shows the shared network-error toast.
                        Toast.makeText(MaterielMallActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MyBillListData myMainInfoData) {
                        "0000".equals(myMainInfoData.getStatus());
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                });
    }
}
