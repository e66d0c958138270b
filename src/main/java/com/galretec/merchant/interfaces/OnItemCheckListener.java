/*
 * Generic callback with two onItemClick overloads, one taking a check flag and one taking two
 * positions.
 */
package com.galretec.merchant.interfaces;

public interface OnItemCheckListener<E> {
    void onItemClick(E data,  boolean isCheck);
    void onItemClick(E data, int position, int parentPos);
}
