package com.galretec.merchant.beans;

/**
 * Has no fields; the chosen district is read from DistrictInfo.
 */
public class ETDistrictRefreshEvent {
}
