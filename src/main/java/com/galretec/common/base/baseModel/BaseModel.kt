package com.galretec.common.base.baseModel

/**
 * Open, empty base model; BasePresenter builds subclasses reflectively through a no-arg
 * constructor.
 */
open class BaseModel :MvpModel
