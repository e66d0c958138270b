/*
 * Callback contract with one method that receives a MyTeamProfitInfo.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.MyTeamProfitInfo;

public interface OnMyTeamProfitItemClickListener {
    void onItemClick(MyTeamProfitInfo teamProfitInfo);
}
