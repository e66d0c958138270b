package com.galretec.common.bean;

import java.io.Serializable;

/**
 * Amount wrapper in an order total; no present code reads its content.
 */
public class CarryMoney implements Serializable {
}
