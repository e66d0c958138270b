package com.galretec.merchant.beans;

/**
 * Nothing in the present code reads its fields, so it declares none.
 */
public class PaymentAccount {
}
