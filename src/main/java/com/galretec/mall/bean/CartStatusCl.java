/*
 * Keeps the cart's manage label and select-all flag, and derives a select-all type code from the
 * two.
 */
package com.galretec.mall.bean;

public class CartStatusCl {
    private String manageStatus = "管理";
    private boolean checkAll;//是否全选
    private int checkAllType = 2;

    public String getManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    /**
     * With checkAll false the result is 2. With it true, "管理" gives 1, "完成" gives 3, and any other
     * label gives the stored checkAllType, which starts at 2.
     */
    public int getCheckAllType() {
        if (checkAll) {
            if (manageStatus.equals("管理")) {
                return 1;
            }
            if (manageStatus.equals("完成")) {
                return 3;
            }
            return checkAllType;
        }
        return 2;
    }

    public void setCheckAllType(int checkAllType) {
        this.checkAllType = checkAllType;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

}
