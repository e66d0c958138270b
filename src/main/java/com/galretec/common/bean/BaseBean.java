package com.galretec.common.bean;

/**
 * Reply whose content the caller does not read.
 */
public class BaseBean {
}
