/*
 * Serializable group of order amounts: subtotal, shipping, points, points value, total and item
 * count, each kept as its own typed object with plain getters and setters.
 */
package com.galretec.common.bean;

import java.io.Serializable;

public class OrderTotal implements Serializable {
    /**
     * Each field stays null until it is set, since no constructor fills them.
     */
    private MallPrice sub_total;
    /**
     * Same CarryMoney type as MallCategoryShop.transport_fee.
     */
    private CarryMoney shipping;
    private PointsToNum points;
    private PointsToMoney points_money;//订单可减积分抵扣后价格
    private RealPayMoney total;//可减积分抵扣后价格
    /**
     * Typed as OrderNum rather than as a number; the getter returns the reference as stored, which
     * may be null.
     */
    private OrderNum total_num;

    public OrderNum getTotal_num() {
        return total_num;
    }

    public void setTotal_num(OrderNum total_num) {
        this.total_num = total_num;
    }

    public MallPrice getSub_total() {
        return sub_total;
    }

    public void setSub_total(MallPrice sub_total) {
        this.sub_total = sub_total;
    }

    public CarryMoney getShipping() {
        return shipping;
    }

    public void setShipping(CarryMoney shipping) {
        this.shipping = shipping;
    }

    public PointsToNum getPoints() {
        return points;
    }

    public void setPoints(PointsToNum points) {
        this.points = points;
    }

    public PointsToMoney getPoints_money() {
        return points_money;
    }

    public void setPoints_money(PointsToMoney points_money) {
        this.points_money = points_money;
    }

    public RealPayMoney getTotal() {
        return total;
    }

    public void setTotal(RealPayMoney total) {
        this.total = total;
    }
}
