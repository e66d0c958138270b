/*
 * Callback contract with a single method that takes no arguments.
 */
package com.galretec.merchant.interfaces;

public interface  OnDialogClickListener {
    void onDialogClick();
}
