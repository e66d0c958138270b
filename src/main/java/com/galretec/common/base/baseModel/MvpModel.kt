package com.galretec.common.base.baseModel

/**
 * Marker interface with no members; it bounds BasePresenter's model type parameter.
 */
interface MvpModel
