package com.galretec.common.bean;

/**
 * Reply of an endpoint whose reply no present code reads, so it keeps no fields.
 */
public class CityPickerData {
}
