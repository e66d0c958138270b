/*
 * Fetches the merchant's payment-collection QR payload from the server, shows it on screen, and on
 * request saves a branded poster containing that QR code to device storage. onCreate sizes the
 * status bar spacer, wires the views and starts getBarInfo, whose RxJava subscriber fills
 * moneyQrInfo and draws a 400x400 QR into the ImageView. Tapping save opens a confirmation dialog
 * only once moneyQrInfo is set; confirming calls writeTask, which checks the storage permission
 * through EasyPermissions and then runs saveCollectMoneyPic. That method loads the shop avatar
 * with Glide, pads it, composes the poster with mergeBitmap2 and writes a PNG on a worker thread;
 * the handler then triggers a media scan and a toast. onDestroy unsubscribes the pending network
 * request.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.QRCodeUtil;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.OnClickEvent;
import com.galretec.mine.bean.SellerCentreMoneyQrData;
import com.galretec.mine.bean.SellerCentreMoneyQrInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen activity that also receives EasyPermissions callbacks, so permission results for the save
 * flow come back to this class.
 */
public class CollectMoneyQrActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Yes/no dialog built once in createSave2LocalDialog and reused for every save tap; confirming
     * it is the only path into writeTask.
     */
    private TipsDialog showSaveDialog;

    /**
     * Target of the on-screen QR bitmap produced in getBarInfo's onNext.
     */
    private ImageView qrCodeIv;
    /**
     * Server payload; stays null until a response with status "0000" arrives. The save tap checks
     * it, and writeTask and every merge method dereference it, so they rely on that check having
     * passed.
     */
    private SellerCentreMoneyQrInfo moneyQrInfo;
    /**
     * Loading indicator shown from the request subscriber's onStart and dismissed in onCompleted
     * or onError.
     */
    private QMUITipDialog tipDialog;

    /**
     * Shop avatar source handed to Glide; filled from the launching intent the first time a poster
     * is saved and reused afterwards.
     */
    String shopImage;
  /**
   * Handle of the collection-code request, kept so onDestroy can cancel it if it is still running.
   */
  private   Subscription subscribe;
    /**
     * Intent extra key under which the launching screen passes the shop image.
     */
    public static final String Key_Seller_Shop_Image = "seller-shop-image";

    /**
     * Setup order matters: iniWidgets both wires the views and fires the network request, and
     * createSave2LocalDialog runs afterwards. No click can reach the save listener before onCreate
     * returns, so the dialog always exists by the first tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_money_qr);
        initStatusBar();
        iniWidgets();

        createSave2LocalDialog();
    }

    /**
     * Builds the loading dialog before anything else because getBarInfo, started at the end of
     * this method, shows it right away from its subscriber's onStart.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("收款码");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);

        qrCodeIv = findViewById(R.id.iv_collectMoney_qrCode);
        TextView saveImgTv = findViewById(R.id.tv_collectMoney_saveImg);
        TextView recordTv = findViewById(R.id.tv_collectMoney_record);
        // The save tap is ignored until moneyQrInfo has been set, so the confirmation dialog, and
        // through it the poster code that reads moneyQrInfo, cannot run before a successful
        // response.
        saveImgTv.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
                if (moneyQrInfo != null) {
                    if (showSaveDialog != null) {
                        showSaveDialog.show();
                    }
                }
            }
        });
        // Back and record share the activity-wide onClick switch; the save view keeps its own
        // listener above.
        recordTv.setOnClickListener(this);


        // Called last because RxJava 1 invokes the subscriber's onStart synchronously inside
        // subscribe(), which shows tipDialog. Later, onNext writes into qrCodeIv, so both fields
        // must be assigned first.
        getBarInfo();
    }

    /**
     * Inflates the two-button message layout and looks up its text and both buttons by id. Confirm
     * closes the dialog and starts the permission-checked save; cancel only closes it.
     */
    private void createSave2LocalDialog() {
        showSaveDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgTv = showSaveDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgTv.setText("是否要保存到手机吗?");
        Button okBtn = showSaveDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = showSaveDialog.findViewById(R.id.btnCancel_exit);
        okBtn.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         // Dismissed before writeTask so the dialog is not left on
                                         // screen behind a permission prompt or a save in
                                         // progress.
                                         showSaveDialog.dismiss();
                                         writeTask();
                                     }
                                 }
        );
        cancelBtn.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             showSaveDialog.dismiss();
                                         }
                                     }
        );
        // Lets back-press or an outside touch close the dialog the same way the cancel button
        // does.
        showSaveDialog.setCancelable(true);
    }

    public void save2Bitmap(final String bitName, final Bitmap bitmap) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {

            }
        })
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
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
                            Logout.e("id222","更新成功!");
                        }
                    }
                });
    }

    /**
     * Renders a view into a new bitmap of the view's current laid-out size. Bitmap.createBitmap
     * throws IllegalArgumentException for a zero width or height, so this only works once the view
     * has been measured and laid out.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Turns the placeholder layout at the top of the screen into a spacer exactly as tall as the
     * system status bar, so toolbar content starts below it.
     */
    private void initStatusBar() {
        LinearLayout statusBarLl = findViewById(R.id.status_bar);
        statusBarLl.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // The cast assumes the spacer's parent is a LinearLayout; other parent types would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarLl.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarLl.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    /**
     * Handles only the back button, which closes the screen, and the record link, which opens the
     * profit record list; any other id falls through the switch without effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back: {
                finish();
                break;
            }
            case R.id.tv_collectMoney_record: {
                startActivity(new Intent(this, SellerCentreProfitRecordActivity.class));
                break;
            }
        }
    }

    /**
     * Sends the session token to the collection-code endpoint on the IO scheduler and handles the
     * result on the main thread. Status "0000" stores the payload and renders its QR, "0002" shows
     * the login-expired dialog, and any other status toasts the server message.
     */
    private void getBarInfo() {
        Map<String, String> param = new LinkedHashMap<>();
        // Taken from shared static state at call time; a null token is still put into the map as a
        // null value.
        param.put("token", ConstantOnly.token);

        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .sellerCentreCollectMoney(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreMoneyQrData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure ends the stream here instead of in
                        // onCompleted, so the loader is dismissed on this path as well.
                        Toast.makeText(CollectMoneyQrActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(SellerCentreMoneyQrData sellerCentreMoneyQrData) {
                        // Constant-first equals keeps a null status from throwing; a null status
                        // falls through to the final toast branch.
                        if ("0000".equals(sellerCentreMoneyQrData.getStatus())) {
                            // Assigned before the QR is drawn, so the save button is enabled even
                            // if QR generation returns null.
                            moneyQrInfo = sellerCentreMoneyQrData.getInfo();
                            String qrCode = moneyQrInfo.getQrcode();
                            // On-screen preview is a fixed 400x400 with no centre logo; the poster
                            // regenerates its own, larger code from the same string.
                            Bitmap qrBt = CodeCreator.createQRCode(qrCode, 400, 400, null);
                            // On a null result the ImageView keeps whatever it showed before.
                            if (qrBt != null) {
                                qrCodeIv.setImageBitmap(qrBt);
                            }
                        } else if (TextUtils.equals("0002", sellerCentreMoneyQrData.getStatus())) {
                            showLoginExpireDialog(sellerCentreMoneyQrData.getMessage());
                        } else {
                            Toast.makeText(CollectMoneyQrActivity.this, sellerCentreMoneyQrData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * Composes a 960x1430 poster top to bottom, advancing startY as it goes. Worked example with a
     * 100px-tall logo: startY becomes 280 for the blue band, the headline baseline is at 380, the
     * white card spans 430 to 1030, the QR sits at y 470, the nickname baseline is at 1000, the
     * scan line at 1150 and the hotline at 1230.
     */
    private Bitmap mergeBitmap(String nickName, Bitmap bitmap2) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setTextSize(50);


        int bitmap1Width = 960;
        int bitmap1Height = 1430;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width,
                bitmap1Height, Bitmap.Config.RGB_565);
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.dandudelogo);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);


        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int topIndex = w/2;
        int bw = back.getWidth();
        int bh = back.getHeight();
        int startY = 50;

        // Centres the logo horizontally: x = 480 - logoWidth/2.
        canvas.drawBitmap(back, topIndex - (bw / 2), startY, null);

        // From here on, text is centred on the x given to translate, so every translate(topIndex,
        // …) centres its line on x = 480.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(30f);
        canvas.save();
        canvas.translate(topIndex, startY+bh + 40);
        canvas.drawText("布扣支付", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.GRAY);
        paint.setFakeBoldText(false);
        paint.setTextSize(35f);
        canvas.save();
        canvas.translate(topIndex, startY+bh + 40+50);
        canvas.drawText("B U C K L E P A Y", 0, 0, paint);
        canvas.restore();

        // Moves past the logo, the two text lines below it and a 40px gap: 40 + 50 + 40 = 130
        // below the logo bottom.
        startY += bh + 40 + 50+ 40;
        int startX = 0;
        paint.setColor(Color.parseColor("#1777ff"));
        // The blue band runs from startY to the bottom of the canvas. All later white shapes and
        // text are painted on top of it.
        canvas.drawRect(startX, startY, w, h, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(45f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(topIndex, startY+100);
        canvas.drawText("推荐使用布扣支付", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        int charW = 560;
        int charH = 600;
        startX = 200;
        startY += 100 + 50;
        // White card 560 wide from x 200 to 760, centred on 480, and 600 tall starting at the
        // current startY.
        canvas.drawRect(startX, startY, startX + charW, startY + charH, paint);

        // A 480x480 code embedding bitmap2 as its logo; drawn centred on x, so at 480 - 240 = 240,
        // and 40px below the card top.
        Bitmap qrCharBitmap = CodeCreator.createQRCode(moneyQrInfo.getQrcode(), 480, 480, bitmap2);
        canvas.drawBitmap(qrCharBitmap, topIndex - (qrCharBitmap.getWidth() / 2), startY + 40, null);

        paint.setTextSize(35f);
        paint.setFakeBoldText(false);
        paint.setColor(Color.BLACK);

        canvas.save();
        // The nickname baseline is 30px above the card bottom, inside the card under the QR.
        canvas.translate(topIndex, startY + charH-30);
        canvas.drawText(nickName, 0, 0, paint);
        canvas.restore();



        // startY now marks the card bottom; the last two lines are placed 120 and 200 below it.
        startY +=charH;

        paint.setColor(Color.WHITE);
        paint.setTextSize(42f);
        paint.setFakeBoldText(false);


        canvas.save();
        canvas.translate(topIndex, startY + 120);
        canvas.drawText("打开布扣、微信、支付宝[扫一扫]", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(35f);
        paint.setFakeBoldText(false);


        canvas.save();
        canvas.translate(topIndex, startY + 120 + 80);
        canvas.drawText("客服热线:拨打000-0000-0000", 0, 0, paint);
        canvas.restore();

        return newBitmap;
    }
    /**
     * Uses the same vertical layout as mergeBitmap on a 960x1440 canvas. The top row holds four
     * icons instead of one centred logo, and only the first title line is drawn, yet startY still
     * advances by the full 130 after it.
     */
    private Bitmap mergeBitmap3(String nickName, Bitmap bitmap2) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setTextSize(50);


        int bitmap1Width = 960;
        int bitmap1Height = 1440;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width,
                bitmap1Height, Bitmap.Config.RGB_565);
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.bukoude);

        Bitmap sh = BitmapFactory.decodeResource(getResources(), R.drawable.lushangyitong);
        Bitmap wx = BitmapFactory.decodeResource(getResources(), R.drawable.weixinde);
        Bitmap zfb = BitmapFactory.decodeResource(getResources(), R.drawable.zhifubaode);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);


        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int topIndex = w/2;
        int bw = back.getWidth();
        int bh = back.getHeight();
        int startY = 50;

        // Half the first icon's width; none of the drawing below reads it.
        int jz = bw/2;

        // Icon x positions step by 237 (225 plus 12): 10, 247 and 484. The fourth is pinned at
        // 722. All four share the top y of 50.
        canvas.drawBitmap(back, 10, startY, null);
        canvas.drawBitmap(sh, 10+225+12, startY, null);
        canvas.drawBitmap(wx, 10+225*2+12*2, startY, null);
        canvas.drawBitmap(zfb, 722, startY, null);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(30f);
        canvas.save();
        // bh comes from the first icon, so the title baseline is 40px below that icon's bottom.
        canvas.translate(topIndex, startY+bh + 40);
        canvas.drawText("布扣支付", 0, 0, paint);
        canvas.restore();

        startY += bh + 40 + 50+ 40;
        int startX = 0;
        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(startX, startY, w, h, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(45f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(topIndex, startY+100);
        canvas.drawText("推荐使用布扣支付", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        int charW = 560;
        int charH = 600;
        startX = 200;
        startY += 100 + 50;
        canvas.drawRect(startX, startY, startX + charW, startY + charH, paint);

        // Same 480x480 code placement as mergeBitmap: centred on x = 480, 40px below the white
        // card's top.
        Bitmap qrCharBitmap = CodeCreator.createQRCode(moneyQrInfo.getQrcode(), 480, 480, bitmap2);
        canvas.drawBitmap(qrCharBitmap, topIndex - (qrCharBitmap.getWidth() / 2), startY + 40, null);

        paint.setTextSize(35f);
        paint.setFakeBoldText(false);
        paint.setColor(Color.BLACK);

        canvas.save();
        canvas.translate(topIndex, startY + charH-30);
        canvas.drawText(nickName, 0, 0, paint);
        canvas.restore();



        startY +=charH;

        paint.setColor(Color.WHITE);
        paint.setTextSize(42f);
        paint.setFakeBoldText(false);


        canvas.save();
        canvas.translate(topIndex, startY + 120);
        canvas.drawText("打开布扣、微信、支付宝[扫一扫]", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(35f);
        paint.setFakeBoldText(false);


        canvas.save();
        canvas.translate(topIndex, startY + 120 + 80);
        canvas.drawText("客服热线:拨打000-0000-0000", 0, 0, paint);
        canvas.restore();

        return newBitmap;
    }

    /**
     * Composes a 1200x1800 poster from absolute y values: blue header 0–279, white partner row
     * 279–559, blue body from 559 down. A white card spans 250–950 by 759–1559, holding a 660px QR
     * at y 789, with the nickname baseline at 1499 and two footer lines at 1649 and 1729.
     */
    private Bitmap mergeBitmap4(String nickName, Bitmap bitmap2) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setTextSize(50);


        int bitmap1Width = 1200;
        int bitmap1Height = 1800;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width,
                bitmap1Height, Bitmap.Config.RGB_565);
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.bukoude);

        Bitmap sh = BitmapFactory.decodeResource(getResources(), R.drawable.lushangyitong);
        Bitmap wx = BitmapFactory.decodeResource(getResources(), R.drawable.weixinde);
        Bitmap zfb = BitmapFactory.decodeResource(getResources(), R.drawable.zhifubaode);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);


        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int topIndex = w/2;
        int bw = back.getWidth();
        int bh = back.getHeight();


        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(0, 0, w, 279, paint);


        paint.setColor(Color.BLACK);
        // One-pixel black divider at y 280, just under the header band.
        canvas.drawLine(0, 279+1, w, 279+1, paint);
        int l= bh/2;

        // Vertically centres the logo on y 139, half of the 279px header; a 100px-tall logo gets a
        // top of 89.
        int hh = 139 - l;
        canvas.drawBitmap(back, 330, hh, null);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(45f);
        paint.setFakeBoldText(true);
        canvas.save();
        // Header titles are centred at fixed offsets to the right of the logo's left edge (x 330),
        // plus the logo width.
        canvas.translate(330+bw+200, 125f);
        canvas.drawText("布扣·galretec", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(35f);
        canvas.save();
        canvas.translate(330+bw+180, 180f);
        canvas.drawText("严·选·商·家", 0, 0, paint);
        canvas.restore();

        int partnerBmW = sh.getWidth();
        int partnerBmH = sh.getHeight();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 279, w, 559, paint);

        int sx = 330;
        // Centres the partner icons on y 419 (279 + 140) and then lifts them 20px; with 100px-tall
        // icons, sy is 349.
        int sy = 279 +  (140-partnerBmH/2)-20;
        canvas.drawBitmap(sh, sx, sy, null);
        canvas.drawBitmap(wx, sx+partnerBmW+60, sy, null);
        // Icons are spaced by their own width plus 60px, all measured from the first icon's width.
        canvas.drawBitmap(zfb, sx+partnerBmW+60+60+partnerBmW, sy, null);


        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        // Labels use a fixed x of 400 and step by icon width plus 60, with baselines 40px below
        // the icons.
        canvas.translate(400, sy+partnerBmH+40);
        canvas.drawText("鲁商易通", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(400+partnerBmW+60, sy+partnerBmH+40);
        canvas.drawText("微信", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(400+partnerBmW+60+partnerBmW+60, sy+partnerBmH+40);
        canvas.drawText("支付宝", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(0, 559, w, h, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(50f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(topIndex, 689f);
        canvas.drawText("推荐使用布扣·支付", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        canvas.drawRect(250, 759, 250+700, 1559, paint);

        Bitmap qrCharBitmap = CodeCreator.createQRCode(moneyQrInfo.getQrcode(), 660, 660, bitmap2);
        // Code x = 600 - 330 = 270, so the 660px code spans 270–930, inside the 250–950 card, with
        // its bottom at 1449.
        canvas.drawBitmap(qrCharBitmap, topIndex - (qrCharBitmap.getWidth() / 2),  789, null);

        paint.setTextSize(35f);
        paint.setFakeBoldText(false);
        paint.setColor(Color.BLACK);

        canvas.save();
        canvas.translate(topIndex, 1559-60);
        canvas.drawText(nickName, 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        paint.setTextSize(42f);
        paint.setFakeBoldText(false);


        canvas.save();
        canvas.translate(topIndex, 1649);
        canvas.drawText("打开布扣、微信、支付宝[扫一扫]", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(35f);
        paint.setFakeBoldText(false);


        canvas.save();
        canvas.translate(topIndex, 1649+80);
        canvas.drawText("客服热线:拨打400-000-0000", 0, 0, paint);
        canvas.restore();

        return newBitmap;
    }

    /**
     * Same three-band structure as mergeBitmap4, with a 260px header and the white row ending at
     * ey = 500. The card spans 700–1500, a 590px QR sits at y 756, and text sizes are larger; all
     * positions are absolute.
     */
    private Bitmap mergeBitmap5(String nickName, Bitmap bitmap2) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setTextSize(50);


        int bitmap1Width = 1200;
        int bitmap1Height = 1800;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width,
                bitmap1Height, Bitmap.Config.RGB_565);
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.bukoude);

        Bitmap sh = BitmapFactory.decodeResource(getResources(), R.drawable.lushangyitong);
        Bitmap wx = BitmapFactory.decodeResource(getResources(), R.drawable.weixinde);
        Bitmap zfb = BitmapFactory.decodeResource(getResources(), R.drawable.zhifubaode);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);


        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int topIndex = w/2;
        int bw = back.getWidth();
        int bh = back.getHeight();


        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(0, 0, w, 260, paint);


        paint.setColor(Color.BLACK);
        // The divider goes from (0, 261) to (w, 262), one pixel lower at the right edge than at
        // the left.
        canvas.drawLine(0, 260+1, w, 260+2, paint);
        int l= bh/2;

        // Centres the logo on y 130, half of the 260px header.
        int hh = 130 - l;
        canvas.drawBitmap(back, 330, hh, null);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(45f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(330+bw+200, 125f);
        canvas.drawText("布扣·galretec", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40f);
        canvas.save();
        canvas.translate(330+bw+180, 190);
        canvas.drawText("严·选·商·家", 0, 0, paint);
        canvas.restore();


        int partnerBmW = sh.getWidth();
        int partnerBmH = sh.getHeight();
        paint.setColor(Color.WHITE);
         int ey = 500;
        canvas.drawRect(0, 260, w, ey, paint);

        // Centres the icons on y 380 (260 + 120) and then lifts them 20px.
        int sy = 260 +  (120-partnerBmH/2)-20;

        // Centres the three icons with two 100px gaps across the 1200px width; for 150px icons, sx
        // = (1200 - 450 - 200) / 2 = 275, so the icons start at 275, 525 and 775.
        int sx = (bitmap1Width - partnerBmW*3 - 200)/2;
        canvas.drawBitmap(sh, sx, sy, null);
        canvas.drawBitmap(wx, sx+partnerBmW+100, sy, null);
        canvas.drawBitmap(zfb, sx+partnerBmW+100+100+partnerBmW, sy, null);


        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        // First label centred under the first icon: x = sx + W/2, 50px below the icon bottoms.
        canvas.translate(sx+partnerBmW/2, sy+partnerBmH+50);
        canvas.drawText("鲁商易通", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        // The middle label uses the canvas centre, which is also the middle icon's centre because
        // the row is centred: 525 + 75 = 600 in the example above.
        canvas.translate(topIndex, sy+partnerBmH+50);
        canvas.drawText("微信", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        // The third label's x is built from 70px steps, not the 100px gaps used for the icons.
        canvas.translate(sx+partnerBmW+70+partnerBmW+70+partnerBmW/2, sy+partnerBmH+50);
        canvas.drawText("支付宝", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(0, ey, w, h, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(70f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(topIndex, 630f);
        canvas.drawText("推荐使用布扣·支付", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        canvas.drawRect(250, 700, 250+700, 1500, paint);

        Bitmap qrCharBitmap = CodeCreator.createQRCode(moneyQrInfo.getQrcode(), 590, 590, bitmap2);
        // Code x = 600 - 295 = 305, so the 590px code spans 305–895 inside the 250–950 card, from
        // y 756 down to 1346.
        canvas.drawBitmap(qrCharBitmap, topIndex - (qrCharBitmap.getWidth() / 2),  756, null);

        paint.setTextSize(48f);
        paint.setFakeBoldText(false);
        paint.setColor(Color.BLACK);

        canvas.save();
        canvas.translate(topIndex, 1435);
        canvas.drawText(nickName, 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        paint.setTextSize(53f);
        paint.setFakeBoldText(true);


        canvas.save();
        canvas.translate(topIndex, 1610);
        canvas.drawText("打开布扣、微信、支付宝[扫一扫]", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(44f);
        paint.setFakeBoldText(false);

        canvas.save();
        canvas.translate(topIndex, 1610+90);
        // The two tab characters are passed to drawText as written.
        canvas.drawText("客服热线:\t\t拨打400-000-0000", 0, 0, paint);
        canvas.restore();

        return newBitmap;
    }



    /**
     * Draws the same sequence as mergeBitmap5 with the same values at every step. The two are
     * separate copies, so a change to one does not reach the other.
     */
    private Bitmap mergeBitmap6(String nickName, Bitmap bitmap2) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setTextSize(50);


        int bitmap1Width = 1200;
        int bitmap1Height = 1800;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width,
                bitmap1Height, Bitmap.Config.RGB_565);
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.bukoude);

        Bitmap sh = BitmapFactory.decodeResource(getResources(), R.drawable.lushangyitong);
        Bitmap wx = BitmapFactory.decodeResource(getResources(), R.drawable.weixinde);
        Bitmap zfb = BitmapFactory.decodeResource(getResources(), R.drawable.zhifubaode);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);


        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int topIndex = w/2;
        int bw = back.getWidth();
        int bh = back.getHeight();


        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(0, 0, w, 260, paint);


        paint.setColor(Color.BLACK);
        canvas.drawLine(0, 260+1, w, 260+2, paint);
        int l= bh/2;

        int hh = 130 - l;
        canvas.drawBitmap(back, 330, hh, null);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(45f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(330+bw+200, 125f);
        canvas.drawText("布扣·galretec", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40f);
        canvas.save();
        canvas.translate(330+bw+180, 190);
        canvas.drawText("严·选·商·家", 0, 0, paint);
        canvas.restore();


        int partnerBmW = sh.getWidth();
        int partnerBmH = sh.getHeight();
        paint.setColor(Color.WHITE);
        int ey = 500;
        canvas.drawRect(0, 260, w, ey, paint);

        // Same icon row maths as mergeBitmap5: centred on y 380 and lifted 20px.
        int sy = 260 +  (120-partnerBmH/2)-20;

        // Centres three icons plus two 100px gaps horizontally in the 1200px canvas.
        int sx = (bitmap1Width - partnerBmW*3 - 200)/2;
        canvas.drawBitmap(sh, sx, sy, null);
        canvas.drawBitmap(wx, sx+partnerBmW+100, sy, null);
        canvas.drawBitmap(zfb, sx+partnerBmW+100+100+partnerBmW, sy, null);


        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(sx+partnerBmW/2, sy+partnerBmH+50);
        canvas.drawText("鲁商易通", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(topIndex, sy+partnerBmH+50);
        canvas.drawText("微信", 0, 0, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(sx+partnerBmW+70+partnerBmW+70+partnerBmW/2, sy+partnerBmH+50);
        canvas.drawText("支付宝", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.parseColor("#1777ff"));
        canvas.drawRect(0, ey, w, h, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(70f);
        paint.setFakeBoldText(true);
        canvas.save();
        canvas.translate(topIndex, 630f);
        canvas.drawText("推荐使用布扣·支付", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        canvas.drawRect(250, 700, 250+700, 1500, paint);

        // 590px code placed at x 305 and y 756, inside the white card spanning 700–1500.
        Bitmap qrCharBitmap = CodeCreator.createQRCode(moneyQrInfo.getQrcode(), 590, 590, bitmap2);
        canvas.drawBitmap(qrCharBitmap, topIndex - (qrCharBitmap.getWidth() / 2),  756, null);

        paint.setTextSize(48f);
        paint.setFakeBoldText(false);
        paint.setColor(Color.BLACK);

        canvas.save();
        canvas.translate(topIndex, 1435);
        canvas.drawText(nickName, 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        paint.setTextSize(53f);
        paint.setFakeBoldText(true);


        canvas.save();
        canvas.translate(topIndex, 1610);
        canvas.drawText("打开布扣、微信、支付宝[扫一扫]", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(44f);
        paint.setFakeBoldText(false);

        canvas.save();
        canvas.translate(topIndex, 1610+90);
        canvas.drawText("客服热线:\t\t拨打400-000-0000", 0, 0, paint);
        canvas.restore();

        return newBitmap;
    }

    /**
     * Builds the saved poster: a 1200x1800 canvas with a full-size background image,
     * fixed-position header and partner labels, a centred headline, a QR code carrying bitmap2 as
     * its logo, the shop nickname and two footer lines. Text positions name the top of the glyph
     * box, and getTopY converts them to baselines. Depends on moneyQrInfo being non-null.
     */
    private Bitmap mergeBitmap2(String nickName, Bitmap bitmap2) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setTextSize(50);

        int bitmap1Width = 1200;
        int bitmap1Height = 1800;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width,
                bitmap1Height, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);

        // load the background unscaled so its pixel layout matches the fixed coordinates below
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
         Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.collect_money_bg,options);
        // The background is decoded unscaled, so its density is set to the display's density. That
        // matches the density of the bitmap backing the canvas, and drawBitmap at (0,0) then draws
        // it without density rescaling, keeping its pixels aligned with the fixed coordinates
        // below.
        back.setDensity(getResources().getDisplayMetrics().densityDpi);

        canvas.drawBitmap(back, 0, 0, null);


        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int topIndex = w/2;

        // The Paint is shared by every text line. Each block sets colour, size, boldness and
        // typeface before drawing, so it does not inherit values from the block before it.
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(46f);
        paint.setFakeBoldText(true);
        paint.setStrokeWidth(40f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.save();
        // Alignment is still the default LEFT here, so x values 518, 555, 294, 570 and 796 are the
        // left edges of those labels.
        canvas.translate(518, getTopY(paint,71));
        canvas.drawText("布扣·galretec", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(46f);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.save();
        canvas.translate(555,getTopY(paint, 145));
        canvas.drawText("严·选·商·家", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.BLACK);
        paint.setTextSize(33f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(294,getTopY(paint,446));
        canvas.drawText("鲁商易通", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.BLACK);
        paint.setTextSize(33f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(570, getTopY(paint,446));
        canvas.drawText("微信", 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.BLACK);
        paint.setTextSize(33f);
        paint.setFakeBoldText(false);
        canvas.save();
        canvas.translate(796, getTopY(paint, 446));
        canvas.drawText("支付宝", 0, 0, paint);
        canvas.restore();

        // From this point text is centred on x, which is why the remaining lines all translate to
        // topIndex = 600.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(75);
        paint.setFakeBoldText(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.save();
        canvas.translate(topIndex, getTopY(paint, 530));
        canvas.drawText("推荐使用布扣·支付", 0, 0, paint);
        canvas.restore();

        // The QR is rendered with the padded shop avatar as bitmap2 and drawn centred on x = 600
        // at y 735. Its final size depends on what QRCodeUtil returns, and the x offset follows
        // from that.
        Bitmap qrCharBitmap = QRCodeUtil.createQRCodeBitmap(moneyQrInfo.getQrcode(), 625, 640, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE,bitmap2,0.25f, null);
        canvas.drawBitmap(qrCharBitmap, topIndex - (qrCharBitmap.getWidth() / 2), 735, null);

        paint.setTextSize(45f);
        paint.setFakeBoldText(false);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setColor(Color.BLACK);

        canvas.save();
        // With a 45px font, the nickname's glyph top lands at y 1370, below the QR.
        canvas.translate(topIndex, getTopY(paint,1370));
        canvas.drawText(nickName, 0, 0, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        paint.setTextSize(58f);
        paint.setFakeBoldText(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        canvas.save();
        canvas.translate(topIndex, getTopY(paint,1525));
        canvas.drawText("打开布扣、微信、支付宝[扫一扫]", 0, 0, paint);
        canvas.restore();

        paint.setTextSize(45f);
        paint.setFakeBoldText(false);
        paint.setTypeface(Typeface.DEFAULT);


        canvas.save();
        canvas.translate(topIndex,getTopY(paint,1628));
        canvas.drawText("客服热线:\t\t拨打400-000-0000", 0, 0, paint);
        canvas.restore();

        return newBitmap;
    }
    /**
     * Converts a desired glyph-box top y into the baseline drawText needs: y + (bottom - top) -
     * bottom, which simplifies to y - top. Because top is negative, a font with top -50 and bottom
     * 12 turns y 71 into baseline 121, and the tallest glyphs then start at 71.
     */
    public  float getTopY(Paint p,float y){
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float textBaseY =  y + fontHeight - fontMetrics.bottom ;
        return textBaseY;
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * looper. That is why the writer thread posts here to show the success toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj carries the absolute path of the PNG just written.
            String path = (String) msg.obj;
            String[] split = path.split("/");
            String fileName = split[split.length - 1];
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

            Toast.makeText(CollectMoneyQrActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
        }
    };



    /**
     * Directory prefix for saved posters. The file name is appended with no separator, so this
     * value must already end with one for files to land inside the directory.
     */
    private String rootCollectMoneyPath = AppConfig.getDefaultCollectMoneyPath();

    /**
     * Glide delivers the shop avatar, either loaded or as the default picture, to onResourceReady.
     * There it is padded, merged into the poster on the main thread, and written to disk on a new
     * thread. Success is reported through handler and failure through a runOnUiThread toast.
     */
    private void saveCollectMoneyPic(String nickName) {
        // Rounds the avatar corners. A null model uses the fallback and a load failure uses the
        // error drawable, both the default avatar; onLoadFailed below draws its own copy.
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(60))
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        // Read only while still null, so the intent extra is consulted once and later saves reuse
        // the value.
        if (shopImage == null) {
            shopImage = getIntent().getStringExtra(Key_Seller_Shop_Image);
        }


        // Everything below runs in onResourceReady; without a shop image, or when it fails to load,
        // onLoadFailed hands it the default avatar instead.
        Glide.with(this).asBitmap()
                .load(shopImage)
                .apply(options2)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int bitW = resource.getWidth();
                        int bitH = resource.getHeight();

                        int jz = bitW / 2;
                        int jh = bitH / 2;

                        // pad the shop avatar with a white border before embedding it in the QR code
                        Bitmap newBm = Bitmap.createBitmap(bitW + 60 + 60, bitH + 60 + 60, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(newBm);
                        canvas.drawColor(Color.WHITE);

                        int w = canvas.getWidth();
                        int h = canvas.getHeight();
                        int topIndex = w / 2;
                        // Places the avatar in the middle of the 60px white margin: for a 100x100
                        // avatar the padded bitmap is 220x220 and the avatar starts at (60, 60).
                        // The padded bitmap becomes the logo in the poster's QR code.
                        canvas.drawBitmap(resource, topIndex - jz, (h / 2) - jh, null);


                        // A millisecond timestamp gives each save its own name, such as
                        // buckleCollect_<millis>.png. Two saves in the same millisecond share a
                        // path, and the delete below clears the earlier file.
                        final String fileName = TextUtils.concat("buckleCollect_"
                                , String.valueOf(System.currentTimeMillis())
                                , ".png").toString();
                        final String savedPath = rootCollectMoneyPath + fileName;
                        // The poster is composed on the callback thread, which Glide runs on the
                        // main thread; only the file write moves to the worker thread.
                        final Bitmap finalBmp = mergeBitmap2(nickName, newBm);

                        // A one-element array lets the anonymous Runnable assign the File, since
                        // captured locals must be effectively final.
                        final File[] mediaStorageDir = new File[1];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                mediaStorageDir[0] = new File(savedPath);
                                FileOutputStream fileStream = null;
                                try {
                                    // An existing file at the path is removed first so
                                    // createNewFile starts from an empty file. If the directory is
                                    // missing, createNewFile throws IOException, and the failure
                                    // toast is shown.
                                    if (mediaStorageDir[0].exists()) {
                                        mediaStorageDir[0].delete();
                                    }
                                    mediaStorageDir[0].createNewFile();
                                    fileStream = new FileOutputStream(mediaStorageDir[0]);
                                    // PNG is lossless, so the quality argument of 100 does not
                                    // change the output.
                                    finalBmp.compress(Bitmap.CompressFormat.PNG, 100, fileStream);


                                    // The path goes to handler, which runs the media scan and the
                                    // success toast on the main thread.
                                    Message message = Message.obtain();
                                    message.obj = mediaStorageDir[0].getPath();
                                    handler.sendMessage(message);


                                    fileStream.flush();
                                    fileStream.close();

                                } catch (IOException e) {
                                    // Only IOException is caught here. Toast must run on the main
                                    // thread, hence runOnUiThread from this worker.
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CollectMoneyQrActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }).start();


                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Any failure still produces a poster: the default avatar is decoded
                        // straight from resources and passed through the same code path with a
                        // null transition, so Glide's corner rounding is not applied to it.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.drawable.sjmrtx), null);
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when Android will no longer show the system prompt. An
        // ordinary denial does nothing, and the user can tap save again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String rationale = "在设置-应用-布扣-权限中开启读写与拍照权限，以正常使用功能";
            new AppSettingsDialog.Builder(this)
                    .setRationale(rationale)
                    .build()
                    .show();
        }
    }

    /**
     * The one permission the save flow requires before writing the poster file.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean hasWritePermissions() {
        return EasyPermissions.hasPermissions(this, WRITE);
    }

    /**
     * Request code 124 in both the annotation and requestPermissions must stay equal, or a grant
     * will not re-run this method. Its only caller, the dialog, appears only after moneyQrInfo is
     * set, which the nickname lookup relies on.
     */
    @AfterPermissionGranted(124)
    public void writeTask() {
        if (hasWritePermissions()) {

            saveCollectMoneyPic(moneyQrInfo.getShop_nickname());

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_write),
                    124, WRITE);
        }
    }

    /**
     * Forwards results to EasyPermissions, which dispatches the granted or denied callbacks and
     * re-invokes the annotated writeTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
          // Cancels an unfinished request so its callbacks cannot touch dialogs or views after the
          // activity is gone; a finished subscription is left alone.
          if (subscribe != null&&!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
          }
    }
}
