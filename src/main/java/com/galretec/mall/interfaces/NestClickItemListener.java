/*
 * Callback reporting a click on a nested item with its position.
 */
package com.galretec.mall.interfaces;

public interface NestClickItemListener<E> {
   void onNestClick(E mItem, int position);
   }
