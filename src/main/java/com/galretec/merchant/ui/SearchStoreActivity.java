/*
 * Runs the store search entry screen: it loads the stored search-history words for the type given
 * by the launching intent, sorts them newest first and shows them as wrapping tags. Typing a
 * keyword and pressing Search, Enter or the search button calls search(). search() opens the
 * result list with request code 5 and records the keyword in local history on an IO thread, either
 * refreshing its timestamp or inserting it. Tapping a history tag fills the box and opens the
 * results directly. The clear button asks for confirmation before wiping the stored history and
 * the adapter. When the result screen returns RESULT_OK for code 5, the history is reloaded.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.SearchStoresWord;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.SearchStoresHistoryWordsAdapter;
import com.galretec.merchant.interfaces.OnSearchStoresWordItemClickListener;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.ClearEditText;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/SearchStoreActivity")
public class SearchStoreActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Keyword input box; search() reads it and history-tag clicks write into it.
     */
    private ClearEditText clearEditText;
    /**
     * Holds the history tags; it must exist before initData runs, because refreshData fills it.
     */
    private SearchStoresHistoryWordsAdapter wordsAdapter;
    private GalreTecApplication myApp;

    /**
     * Search type taken from the launching intent; it picks which history list is loaded and is
     * stored with every new or updated keyword.
     */
    private int curSearchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        initStatusBar();
        // iniWidgets builds the adapter before it calls initData, so the adapter is ready when
        // refreshData hands it the history list.
        iniWidgets();
    }

    private void iniWidgets() {

        findViewById(R.id.btn_searchStores_back).setOnClickListener(this);
        clearEditText = (ClearEditText) findViewById(R.id.edt_searchStores_content);
        findViewById(R.id.btn_searchStores_search).setOnClickListener(this);
        findViewById(R.id.tv_searchStores_clear).setOnClickListener(this);
        RecyclerView wordsRecycler = (RecyclerView) findViewById(R.id.recycler_searchStores_list_history);
        wordsAdapter = new SearchStoresHistoryWordsAdapter(wordItemClickListener);
        // FlexboxLayoutManager wraps the tags into as many rows as needed instead of a single
        // column.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴排列方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        wordsRecycler.setLayoutManager(layoutManager);
        wordsRecycler.setAdapter(wordsAdapter);
        initData();
        setListener();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without a "search_type" extra, the type falls back to ConstantOnly.SEARCH_TYPE_INDEX.
        curSearchType = intent.getIntExtra("search_type", ConstantOnly.SEARCH_TYPE_INDEX);
        refreshData(curSearchType);
    }

    private void setListener() {
        clearEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey is called for both key down and key up; matching only ACTION_DOWN runs one
                // search per press of Search or Enter.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && (keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    search();
                }
                // Returning false leaves the event unconsumed, so the edit box still gets its
                // default key handling.
                return false;
            }
        });
    }

    /**
     * Reads the stored history for the given type, sorts it newest first and passes the list to
     * the adapter's addMoreData.
     */
    private void refreshData(int searchType) {
        myApp = (GalreTecApplication) getApplication();
        List<SearchStoresWord> wordsList = CacheDataUtil.getInstance().getDataManager(SearchStoreActivity.this).getSearchHistory(searchType);
        Collections.sort(wordsList, new MyTimeStampComparator());
        wordsAdapter.addMoreData(wordsList);
    }

    private class MyTimeStampComparator implements Comparator<SearchStoresWord> {
        @Override
        public int compare(SearchStoresWord lhs, SearchStoresWord rhs) {
            // The arguments are swapped so that larger update times sort first: times 100 and 200
            // come out in the order 200, 100.
            return Long.compare(rhs.getUpdateTime(), lhs.getUpdateTime());
        }
    }


    /**
     * Sets a placeholder view's height to the status bar height so the layout starts below the
     * bar, then hands status-bar styling to StatusUtils.setStatusBar.
     */
    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);//设置显示占位高度
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lps.height = statusBarHeight;
        statusBar.setLayoutParams(lps);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_searchStores_back:
                finish();
                break;
            case R.id.btn_searchStores_search:
                search();
                break;
            case R.id.tv_searchStores_clear:
                showClearHistoryDialog();
                break;
        }
    }

    private void showClearHistoryDialog() {
        // The dialog_message_btn_two layout supplies the message text and the confirm and cancel
        // buttons that are looked up below.
        final TipsDialog dialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView tvExitTips = (TextView) dialog.findViewById(R.id.tv_dialog_msg_info2);
        tvExitTips.setText("确定清除全部历史记录吗?");
        Button btnConfirmExit = (Button) dialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancelExit = (Button) dialog.findViewById(R.id.btnCancel_exit);

        btnConfirmExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                myApp = (GalreTecApplication) getApplication();
                // The stored history is cleared by the name "search_history" with no search type
                // passed, and then the adapter is emptied so the tags on screen match the store.
                CacheDataUtil.getInstance().getDataManager(SearchStoreActivity.this).clearSearch("search_history");
                wordsAdapter.clearData();
            }
        });

        btnCancelExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消对话框
                dialog.dismiss();
            }
        });

        // A cancelable dialog can also be dismissed with the back key, which leaves the history
        // untouched.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the one search() uses; the result screen sets RESULT_OK when it is
        // left through its back button or its keyword text, so the word just searched shows up on
        // return.
        if (requestCode == 5
                && resultCode == Activity.RESULT_OK) {
            refreshData(curSearchType);
        }
    }


    /**
     * Records a searched keyword: an existing entry with the same word gets a fresh update time,
     * otherwise a new entry is inserted; either way it is stored under the current search type.
     */
    private void updateLocalSearch(final String keyWord) {
        // subscribeOn(Schedulers.io()) moves the database work off the main thread; this source
        // only signals completion once the write is done.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                SearchStoresWord searchWord = CacheDataUtil.getInstance().getDataManager(SearchStoreActivity.this).getSearchWordByName(keyWord);
                if (searchWord != null) {
                    // A fresh timestamp makes the comparator put this word first the next time the
                    // history is loaded.
                    searchWord.setUpdateTime(System.currentTimeMillis());
                    CacheDataUtil.getInstance().getDataManager(SearchStoreActivity.this)
                            .updateSearch("search_history", searchWord, curSearchType);
                } else {
                    searchWord = new SearchStoresWord();
                    searchWord.setKeyWord(keyWord);
                    searchWord.setUpdateTime(System.currentTimeMillis());
                    CacheDataUtil.getInstance().getDataManager(SearchStoreActivity.this)
                            .insertSearch("search_history", searchWord, curSearchType);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }

    /**
     * History taps use plain startActivity, so no request code is passed, the history is not
     * reloaded on return and the word's update time is not changed.
     */
    private OnSearchStoresWordItemClickListener wordItemClickListener = new OnSearchStoresWordItemClickListener() {
        @Override
        public void onItemClick(SearchStoresWord item) {
            String searchWord = item.getKeyWord();
            clearEditText.setText(searchWord);
            // Moves the cursor to the end of the inserted word.
            clearEditText.setSelection(searchWord.length());
            Intent intent = new Intent(SearchStoreActivity.this, SearchStoreResultListActivity.class);
            intent.putExtra("search-stores-word", searchWord);
            startActivity(intent);
        }
    };

    /**
     * Validates the box text, opens the result list for it and then records it in history.
     */
    private void search() {
        String content = clearEditText.getText().toString().trim();

        // Input made only of spaces trims to empty and stops here with a message, so no screen
        // opens and nothing is stored.
        if (TextUtils.isEmpty(content)) {
            showMsgDialog("请输入搜索内容");
            return;
        }
        Intent intent = new Intent(SearchStoreActivity.this, SearchStoreResultListActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an instance of the result screen that is already in the
        // task is reused through onNewIntent, and any screens above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("search-stores-word", TextUtils.isEmpty(content) ? "" : content);
        intent.putExtra("search_type", curSearchType);
        // Code 5 is what onActivityResult checks before reloading the history.
        startActivityForResult(intent, 5);

        if (!TextUtils.isEmpty(content)) {
            // The history write starts after the result screen is launched and runs in the
            // background, so opening the screen does not wait for it.
            updateLocalSearch(content);
        }
    }

}
