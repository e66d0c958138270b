/*
 * Tests the shop's image list and upload screens against the rule's server. Before each test a
 * shop is opened and a reference to its images map is kept; seed fills that map and the assertions
 * read it directly. openList builds the list and waits for the expected row count. deleteDialog
 * clicks a row's delete icon, checks the confirmation text and returns the dialog so the caller
 * can confirm or cancel. The tests cover deleting then uploading, cancelling, submitting with no
 * photo, and the nine-image limit.
 */
package com.galretec.merchant.shop;

import static com.galretec.merchant.shop.SellerCentreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.SellerCentreImageListActivity;
import com.galretec.merchant.ui.SellerCentreImageUploadActivity;
import com.galretec.stubserver.PayRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The shop's images on SellerCentreImageListActivity and SellerCentreImageUploadActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopImagesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The shop's images map held on the server. Entries put here appear in the list's loads, and
     * deletions and uploads show up here as size changes.
     */
    private Map<String, String> images;

    @Before
    public void openShopWithImages() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PayRoutes.Shop shop = openShop(rule.server, signIn(rule.server, "13800000051"));
        images = shop.images;
    }

    private void seed(int count) {
        // Keys start at 100, each with a matching file path, so seed(2) gives ids 100 and 101.
        for (int i = 0; i < count; i++) images.put(String.valueOf(100 + i), "upload/shop/" + (100 + i) + ".jpg");
    }

    private SellerCentreImageListActivity openList(int shown) {
        SellerCentreImageListActivity list = Robolectric.buildActivity(SellerCentreImageListActivity.class,
                new Intent(app(), SellerCentreImageListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_sellerCentre_image);
        // Polls the adapter count until it equals the number of seeded images.
        Wait.until(shown + " images", () -> rows.getAdapter().getItemCount() == shown);
        return list;
    }

    private static Dialog deleteDialog(SellerCentreImageListActivity list, int row) {
        // The row's delete icon opens a confirmation dialog. Checking its message makes a wrong
        // dialog fail right here.
        row(list.findViewById(R.id.recycler_sellerCentre_image), row).findViewById(R.id.iv_attach_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该图片吗?", ((TextView) dialog.findViewById(R.id.tv_dialog_msg_info2)).getText().toString());
        return dialog;
    }

    @Test
    public void anImageIsDeletedAfterConfirmingAndANewOneUploaded() throws Exception {
        seed(2);
        SellerCentreImageListActivity list = openList(2);
        // Row 0 holds image 100, so confirming removes it from both the server map and the list,
        // leaving key 101.
        deleteDialog(list, 0).findViewById(R.id.btnConfirm_exit).performClick();
        RecyclerView rows = list.findViewById(R.id.recycler_sellerCentre_image);
        Wait.until("the deleted image gone", () -> rows.getAdapter().getItemCount() == 1 && images.size() == 1);
        assertEquals("[101]", images.keySet().toString());

        list.findViewById(R.id.btn_sellerCentre_upload).performClick();
        Intent next = nextScreen();
        assertEquals(SellerCentreImageUploadActivity.class.getName(), next.getComponent().getClassName());
        SellerCentreImageUploadActivity upload = Robolectric.buildActivity(SellerCentreImageUploadActivity.class, next).setup().get();
        // The picked photo goes into the first cell of the upload grid before the toolbar action
        // submits it.
        pickPhoto(upload, row(upload.findViewById(R.id.recycler_sellerCentre_image_upload), 0), "inside.jpg");
        upload.findViewById(R.id.btn_toolbar_handle).performClick();
        // The upload screen finishes, and the list, still open, reloads to 1 + 1 = 2 rows.
        Wait.until("the uploaded image listed", () -> upload.isFinishing() && rows.getAdapter().getItemCount() == 2);
        assertEquals(2, images.size());
    }

    @Test
    public void cancelKeepsTheImageNothingPickedIsNotPublishedAndNineHideTheUpload() {
        seed(9);
        SellerCentreImageListActivity list = openList(9);
        // With nine images the upload button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.btn_sellerCentre_upload).getVisibility());
        // Cancelling the dialog on the last row keeps all nine images on the server.
        deleteDialog(list, 8).findViewById(R.id.btnCancel_exit).performClick();
        assertEquals(9, images.size());

        // Built from a plain intent and submitted with no photo picked, so a dialog asks for a
        // picture first.
        SellerCentreImageUploadActivity upload = Robolectric.buildActivity(SellerCentreImageUploadActivity.class,
                new Intent(app(), SellerCentreImageUploadActivity.class)).setup().get();
        upload.findViewById(R.id.btn_toolbar_handle).performClick();
        assertEquals("请先添加图片",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info)).getText().toString());
    }

    @Test
    public void aSecondImageOverTheNineAllowedKeepsTheScreenOpen() throws Exception {
        // Eight images plus two new photos would make ten, one over the limit of nine. The server
        // refuses with a toast, the map ends at nine, and the upload screen stays open.
        seed(8);
        openList(8).findViewById(R.id.btn_sellerCentre_upload).performClick();
        SellerCentreImageUploadActivity upload = Robolectric.buildActivity(SellerCentreImageUploadActivity.class, nextScreen()).setup().get();
        RecyclerView photos = upload.findViewById(R.id.recycler_sellerCentre_image_upload);
        pickPhoto(upload, row(photos, 0), "front.jpg");
        pickPhoto(upload, row(photos, 1), "counter.jpg");
        upload.findViewById(R.id.btn_toolbar_handle).performClick();
        Wait.until("the refusal", () -> ShadowToast.showedToast("最多上传9张图片"));
        assertEquals(9, images.size());
        assertFalse(upload.isFinishing());
    }
}
