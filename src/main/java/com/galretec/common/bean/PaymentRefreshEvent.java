/*
 * Empty type: instances hold no data, so only the class matters.
 */
package com.galretec.common.bean;

public class PaymentRefreshEvent {
}
