/*
 * Shows a promotion centre screen and loads the user's invite code into it. onCreate inflates the
 * layout, styles the status bar, registers this activity as click listener on thirteen views, then
 * calls getMyInfo. onClick dispatches on the view id: the close view finishes the activity, the
 * invite code view copies its shown text to the clipboard, and most other rows start another
 * activity. getMyInfo sends the stored token over Retrofit on an io thread and handles the reply
 * on the main thread, setting the invite code when the status matches. The resulting Subscription
 * is kept in a field so onDestroy can cancel a request still in flight.
 */
package com.galretec.merchant.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.MyPopularizeData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PopularizeCentreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Held as a field because both onClick, which reads its text, and the onNext callback in
     * getMyInfo, which writes it, need the same view.
     */
    private TextView inviteCodeTv;
    /**
     * Holds the single request started in onCreate so onDestroy can unsubscribe it.
     */
    private Subscription myInfoSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popularize_centre);
        StatusUtils.setStatusBar(this, false, false);
        StatusUtils.setStatusTextColor(false, this);
        TextView closeTv = findViewById(R.id.tv_popularize_close);
        inviteCodeTv = findViewById(R.id.tv_personal_inviteCode);
        TextView personLevelTv = findViewById(R.id.tv_personal_personLevel);
        LinearLayout leftBalanceLayout = findViewById(R.id.lnr_popularize_leftBalance);
        LinearLayout teamScoreLayout = findViewById(R.id.lnr_popularize_teamScore);
        LinearLayout flowLayout = findViewById(R.id.lnr_popularize_flow);
        LinearLayout levelLayout = findViewById(R.id.lnr_popularize_level);
        TextView privateFlowTv = findViewById(R.id.tv_popularize_privateFlow);
        TextView mySellerTv = findViewById(R.id.tv_popularize_mySeller);
        TextView myProductTv = findViewById(R.id.tv_popularize_myProduct);
        TextView myTeamTv = findViewById(R.id.tv_popularize_myTeam);
        TextView bankCardTv = findViewById(R.id.tv_popularize_bankCard);
        TextView customerServiceTv = findViewById(R.id.tv_popularize_customerService);

        // Every listener is this activity, so all taps arrive in onClick and are told apart only
        // by view id; an id with no matching case does nothing.
        closeTv.setOnClickListener(this);
        inviteCodeTv.setOnClickListener(this);
        personLevelTv.setOnClickListener(this);
        leftBalanceLayout.setOnClickListener(this);
        teamScoreLayout.setOnClickListener(this);
        flowLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        privateFlowTv.setOnClickListener(this);
        mySellerTv.setOnClickListener(this);
        myProductTv.setOnClickListener(this);
        myTeamTv.setOnClickListener(this);
        bankCardTv.setOnClickListener(this);
        customerServiceTv.setOnClickListener(this);
        // Called after inviteCodeTv is assigned, since the response handler writes into that view.
        getMyInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_popularize_close:
                finish();
                break;
            case R.id.tv_personal_inviteCode:
                // Copies whatever the view shows at tap time, trimmed; before the request succeeds
                // this is the layout's initial text.
                copyToClipboard(inviteCodeTv.getText().toString().trim());
                break;
            case R.id.tv_personal_personLevel:

                break;
            // The team score row and the my team text both open MyTeamActivity, and the flow row
            // and the private flow text both open MyPrivateFlowActivity.
            case R.id.lnr_popularize_leftBalance:
                startActivity(new Intent(this, AccountBalanceActivity.class));
                break;
            case R.id.lnr_popularize_teamScore:
                startActivity(new Intent(this, MyTeamActivity.class));
                break;
            case R.id.lnr_popularize_flow:
                startActivity(new Intent(this, MyPrivateFlowActivity.class));
                break;
            case R.id.lnr_popularize_level:

                break;
            case R.id.tv_popularize_privateFlow:
                startActivity(new Intent(this, MyPrivateFlowActivity.class));
                break;
            case R.id.tv_popularize_myProduct:
                startActivity(new Intent(this, MyProductActivity.class));
                break;
            case R.id.tv_popularize_mySeller:
                startActivity(new Intent(this, MyMerchantActivity.class));
                break;
            case R.id.tv_popularize_myTeam:
                startActivity(new Intent(this, MyTeamActivity.class));
                break;
            case R.id.tv_popularize_bankCard:
                startActivity(new Intent(this, MyBankCardActivity.class));
                break;
            case R.id.tv_popularize_customerService:
                startActivity(new Intent(this, OnlineCustomerServiceActivity.class));
                break;
        }
    }

    private void copyToClipboard(String text) {
        // Null or empty text is skipped entirely, so nothing is copied and no toast appears.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets a fixed "Label" description; the toast then echoes the copied text as
            // confirmation.
            ClipData mClipData = ClipData.newPlainText("Label", text);
            cmb.setPrimaryClip(mClipData);
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    private void getMyInfo(){
        // The request body has one entry, the token taken from ConstantOnly at call time.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they may touch views.
        myInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .myPopularizeInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyPopularizeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the network_crash string and leaves the invite code
                        // text unchanged.
                        Toast.makeText(PopularizeCentreActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MyPopularizeData myData) {
                        // Only a status of exactly "0000" updates the view; any other status is
                        // ignored, and calling equals on the literal means a null status does not
                        // throw.
                        if ("0000".equals(myData.getStatus())){
                            inviteCodeTv.setText(myData.getInfo().getInvite_code());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops onNext or onError from running against the
        // views of a destroyed activity.
        if (myInfoSubscribe != null && !myInfoSubscribe.isUnsubscribed()) {
            myInfoSubscribe.unsubscribe();
        }
        super.onDestroy();
    }


}
