/*
 * Callback contract with one method that receives a SearchStoresWord.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.SearchStoresWord;

public interface OnSearchStoresWordItemClickListener {
    void onItemClick(SearchStoresWord searchStoresWord);
}
