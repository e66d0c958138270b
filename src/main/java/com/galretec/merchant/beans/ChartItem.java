package com.galretec.merchant.beans;

/**
 * No caller reads any of its values yet.
 */
public class ChartItem {
}
