/*
 * Hosts four main tabs, home, mall, friend and me, as fragments in one container and switches
 * between them from a row of buttons. Each fragment is created on its first click, kept in
 * fragmentList, saved by key across recreation and restored before the home tab is clicked.
 * currentTabIndex tracks which button shows the selected state. Back must be pressed twice within
 * two seconds to leave, and one permission request code is routed to the home fragment. Startup
 * also starts ConfigIntentService's config fetch.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galretec.common.bean.VersionData;
import com.galretec.common.push.JPushUtil;
import com.galretec.common.push.TagAliasOperatorHelper;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.fragments.FriendFragment;
import com.galretec.merchant.fragments.HomeFragment;
import com.galretec.merchant.fragments.MallFragment;
import com.galretec.merchant.fragments.MeFragment;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.services.ConfigIntentService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String FRIEND_FRAGMENT_KEY = "friendFragment";
    private static final String HOME_FRAGMENT_KEY = "homeFragment";
    private static final String MALL_FRAGMENT_KEY = "mallFragment";
    private static final String ME_FRAGMENT_KEY = "meFragment";

    private HomeFragment homeFragment;
    private MallFragment mallFragment;
    private FriendFragment friendFragment;
    private MeFragment meFragment;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * currentTabIndex is the button now marked selected and index the one just clicked; both start
     * at 0, which matches the home tab clicked in initWidgets.
     */
    private int currentTabIndex;
    private int index;
    private Button[] mTabs;

    /**
     * Time of the last Back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    /**
     * Saved fragments are restored before initWidgets clicks the home tab, so the click reuses a
     * restored HomeFragment instead of adding another. The config fetch is started with two empty
     * strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusUtils.setStatusBar(this, false, false);
        initSaveInstance(savedInstanceState);
        initWidgets();

        ConfigIntentService.startActionFetchConfig(this, "", "");
    }

    //极光推送设置别名
    private void setAlias() {
        GalreTecApplication app = (GalreTecApplication) this.getApplication();
        String alias_phone = CacheDataUtil.getInstance().getDataManager(this).getUserInfo().getTelephone();     //设置别名（电话号码）

        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;
        TagAliasOperatorHelper.sequence++;
        bean.alias = alias_phone;
        bean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, bean);
    }

    /**
     * Fragments re-created by the fragment manager are looked up by the keys used in
     * onSaveInstanceState and put back in fragmentList; tabs never opened come back null and are
     * skipped.
     */
    private void initSaveInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HOME_FRAGMENT_KEY);
            mallFragment = (MallFragment) getSupportFragmentManager().getFragment(savedInstanceState, MALL_FRAGMENT_KEY);
            friendFragment = (FriendFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRIEND_FRAGMENT_KEY);
            meFragment = (MeFragment) getSupportFragmentManager().getFragment(savedInstanceState, ME_FRAGMENT_KEY);

            addToList(homeFragment);
            addToList(mallFragment);
            addToList(friendFragment);
            addToList(meFragment);
        }
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * Adds to the container and to fragmentList only when the fragment is not attached yet, so
     * clicking a tab again, or a tab whose fragment was restored, adds no duplicate.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fr_main_container, fragment).commit();
            fragmentList.add(fragment);
        }
    }

    /**
     * Commits one hide transaction for each other fragment in fragmentList and then one show;
     * fragments outside that list are never hidden.
     */
    private void showFragment(Fragment fragment) {
        for (Fragment fr : fragmentList) {
            if (fr != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fr).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * The position of each button in mTabs is the tab index that onClick uses: 0 home, 1 mall, 2
     * friend, 3 me. The closing performClick opens the home tab through onClick.
     */
    private void initWidgets() {
        mTabs = new Button[4];
        mTabs[0] = (Button) findViewById(R.id.btn_menu_home);
        mTabs[1] = (Button) findViewById(R.id.btn_menu_mall);
        mTabs[2] = (Button) findViewById(R.id.btn_menu_friend);
        mTabs[3] = (Button) findViewById(R.id.btn_menu_me);

        mTabs[0].setOnClickListener(this);
        mTabs[1].setOnClickListener(this);
        mTabs[2].setOnClickListener(this);
        mTabs[3].setOnClickListener(this);
        mTabs[0].performClick();
    }

    /**
     * Each case sets index, sets the status bar text color for that tab (false for home and me,
     * true for mall and friend), creates the fragment if needed, adds it and shows it. The
     * selected state then moves from the old button to the new one. On the first call both indexes
     * are 0, so button 0 is cleared and set again and ends selected. An id outside the four cases
     * leaves index unchanged and just reselects the current button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_home:
                index = 0;
                //设置状态栏文字颜色
                StatusUtils.setStatusTextColor(false, this);
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance("", "");
                }
                addFragment(homeFragment);
                showFragment(homeFragment);
                break;
            case R.id.btn_menu_mall:
                index = 1;
                StatusUtils.setStatusTextColor(true, this);
                if (mallFragment == null) {
                    mallFragment = MallFragment.newInstance("", "");
                }
                addFragment(mallFragment);
                showFragment(mallFragment);
                break;
            case R.id.btn_menu_friend:
                index = 2;
                StatusUtils.setStatusTextColor(true, this);
                if (friendFragment == null) {
                    friendFragment = FriendFragment.newInstance("", "");
                }
                addFragment(friendFragment);
                showFragment(friendFragment);
                break;
            case R.id.btn_menu_me:
                index = 3;
                StatusUtils.setStatusTextColor(false, this);
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance("", "");
                }
                addFragment(meFragment);
                showFragment(meFragment);
                break;
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Saves only fragments that were created, under the keys initSaveInstance reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, HOME_FRAGMENT_KEY, homeFragment);
        }

        if (mallFragment != null) {
            getSupportFragmentManager().putFragment(outState, MALL_FRAGMENT_KEY, mallFragment);
        }

        if (friendFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRIEND_FRAGMENT_KEY, friendFragment);
        }

        if (meFragment != null) {
            getSupportFragmentManager().putFragment(outState, ME_FRAGMENT_KEY, meFragment);
        }
    }

    /**
     * Worked example: exitTime starts at 0, so the first Back press differs by more than 2000 ms
     * and shows the hint, recording time T. A second press at T + 1500 ms exits, while one at T +
     * 2500 ms shows the hint again and restarts the window. Every Back press is consumed by
     * returning true; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Before leaving, JPushUtil's onTagAliasAction is called with 3 and a null value,
                // then the activity finishes and System.exit(0) ends the process.
                JPushUtil.getInstance().onTagAliasAction(this, 3, null);

                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Subscription versionSubscribe;

    private void getVersionCode() {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

        versionSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .version(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VersionData versionData) {
                        if ("0000".equals(versionData.getStatus())) {
                            Map<String, String> map = versionData.getInfo().getAndroid();
                            final String code = map.get("code");
                            String info = map.get("info");
                            final String url = map.get("url");

                            String currentVersion = TDevice.getVersionName(MainActivity.this);
                            Logout.e("currentVersion------", currentVersion);

                            // The version names are compared part by part, numerically where both
                            // parts are digits. For example, "1.2.0" against "1.3.0" gives a negative
                            // result, so the dialog is shown.
                            if (Tools.compareVersion(currentVersion, code) < 0) {   //有新版本
                                showVersionUpdateDialog(url, info);
                            }
                        }
                    }
                });
    }

    //版本更新提示
    private void showVersionUpdateDialog(final String url, String info) {
        // Fills the update dialog's message view with the release notes and relabels the confirm
        // button; with cancelable set to false, Back and outside touches do not close it, and the
        // confirm button dismisses it before opening the url.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_version_update);
        TextView tv_vInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tv_vInfo.setText(info);

        final Button btn_ok = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        btn_ok.setText("立即下载");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                performExplorerDownload(url);
            }
        });

        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }


    /**
     * On each touch down, if Tools.isShouldHideKeyboard accepts the focused view and the event,
     * the soft keyboard is hidden for that view's window; the event is still passed to the
     * superclass so the touch reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Tools.isShouldHideKeyboard(v, ev)) {
                Tools.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The url is parsed as given and handed to whatever app handles ACTION_VIEW for it.
     */
    private void performExplorerDownload(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * For request code 0x007A only the first entry of grantResults decides: a grant calls
     * requestPermissionAgree on the home fragment, and anything else calls
     * requestPermissionDenied. Other request codes only reach the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 0x007A) {
            // an interrupted request delivers empty results
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                homeFragment.requestPermissionAgree();
            } else {
                homeFragment.requestPermissionDenied();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        Logout.e("if kill app,run this", "=========");

        super.onDestroy();
    }
}
