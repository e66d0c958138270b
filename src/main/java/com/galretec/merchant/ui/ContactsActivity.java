/*
 * Lets the user pick one phone contact and hands it back to the calling screen. After setting up
 * the status bar and the list, contactsTask checks READ_CONTACTS. If it is granted, PhoneUtil
 * reads the contacts into the adapter; otherwise EasyPermissions asks for it under request code
 * 127. The system result is forwarded to EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied and re-runs the annotated contactsTask. Tapping a contact returns it as a
 * result extra and closes the screen.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyContactsAdapter;
import com.galretec.merchant.beans.PhoneDto;
import com.galretec.merchant.interfaces.OnContactsItemClickListener;
import com.galretec.merchant.utils.PhoneUtil;
import com.galretec.merchant.utils.StatusUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ContactsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * The calling screen reads the chosen PhoneDto from its result Intent under this key.
     */
    public static final String Key_Contacts_Phone_Item = "contacts-phone-item";
    private MyContactsAdapter contactsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contacts);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("我的联系人");
        TextView tv_toolbar_back = findViewById(R.id.btn_toolbar_back);
        tv_toolbar_back.setOnClickListener(this);

        RecyclerView recycler_contacts_list = findViewById(R.id.recycler_contacts_list);
        contactsAdapter = new MyContactsAdapter(contactsItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler_contacts_list.setLayoutManager(layoutManager);
        recycler_contacts_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        recycler_contacts_list.setAdapter(contactsAdapter);

        // This runs last, so the adapter is already attached when the contacts are added to it.
        contactsTask();
    }

    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);

        int statusBarHeight = StatusUtils.getStatusBarHeight(this);

        // The cast requires the status_bar view to sit inside a LinearLayout; its height is set to
        // the system status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        params.height = statusBarHeight;
        status_bar.setLayoutParams(params);

        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 127 matches the request code that contactsTask passes to EasyPermissions.
        if (requestCode == 127) {
            getContacts();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only after a permanent denial; a plain denial leaves the
        // list empty until contactsTask runs again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.perm_title)
                    .setRationale(R.string.perm_contacts)
                    .setNegativeButton("")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call the callbacks above or the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void getContacts() {
        PhoneUtil phoneUtil = new PhoneUtil(this);
        List<PhoneDto> phone = phoneUtil.getPhone();

        // addMoreData adds the rows, so each call loads the contact list into the adapter again.
        contactsAdapter.addMoreData(phone);
    }

    /**
     * EasyPermissions calls this method again once the permission requested with code 127 is
     * granted.
     */
    @AfterPermissionGranted(127)
    public void contactsTask() {
        if (hasReadContactsPermission()) {
            // 联系人任务
            getContacts();
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(
                    this, getString(R.string.perm_contacts),
                    127, Manifest.permission.READ_CONTACTS);
        }
    }

    private boolean hasReadContactsPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a result with request code 16061, the permission is checked again and the contacts
        // are loaded if it has been granted.
        if (requestCode == 16061)
            if (hasReadContactsPermission()) {
                // 联系人任务
                getContacts();
            }
    }

    private OnContactsItemClickListener contactsItemClickListener = new OnContactsItemClickListener() {
        @Override
        public void onItemClick(PhoneDto phoneItem) {
            Intent intentContacts = new Intent();
            // PhoneDto is stored as an Intent extra, so it goes through one of the Parcelable or
            // Serializable putExtra overloads.
            intentContacts.putExtra(Key_Contacts_Phone_Item, phoneItem);
            // The result is set before finish() so that the caller receives RESULT_OK together
            // with the contact.
            setResult(RESULT_OK, intentContacts);

            finish();
        }
    };
}
