/*
 * Holds private title and unit strings, with no accessors declared.
 */
package com.galretec.common.bean;

public class WeightUnit {
    private String title;
    private String unit;
}
