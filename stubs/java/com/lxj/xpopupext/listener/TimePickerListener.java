/*
 * Stand-in for the XPopupExt library (com.lxj.xpopupext), not served: only the members the app
 * calls.
 */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** Called whenever the picked date changes. */
    void onTimeChanged(Date date);

    /** Called with the picked date when the confirm button is pressed. */
    void onTimeConfirm(Date date, View view);
}
