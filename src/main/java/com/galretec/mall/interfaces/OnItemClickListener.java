/*
 * Callback pair for list clicks: the whole item, or one of its children.
 */
package com.galretec.mall.interfaces;

public interface OnItemClickListener<E> {
    void onItemClick(E mItem, int position);
    void onItemChildClick(E mItem, int position, int childPosition);
}
