/*
 * Empty type with no fields, so only its class carries meaning.
 */
package com.galretec.merchant.beans;

public class ProfitStatisticRefreshEvent {
}
