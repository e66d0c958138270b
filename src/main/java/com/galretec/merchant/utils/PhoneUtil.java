/*
 * Queries every phone row of the contacts provider through the Context's ContentResolver, sorted
 * by display name, and turns each into a PhoneDto; the provider has one row per number, so a
 * contact with two numbers yields two entries.
 */
package com.galretec.merchant.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.galretec.merchant.beans.PhoneDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取通讯录联系人（需 READ_CONTACTS 权限）
 */
public class PhoneUtil {

    /**
     * getPhone reads columns by index, so the name must stay first and the number second.
     */
    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    private final Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * 所有联系人的姓名和号码（号码去掉空格和连字符），按姓名排序
     */
    public List<PhoneDto> getPhone() {
        List<PhoneDto> phoneDtos = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return phoneDtos;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number != null) {
                    // Only spaces and hyphens are removed, e.g. "12 34-56" becomes "123456"; a
                    // leading "+" stays.
                    number = number.replace(" ", "").replace("-", "");
                }
                phoneDtos.add(new PhoneDto(name, number));
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return phoneDtos;
    }
}
