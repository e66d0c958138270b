package com.galretec.common.base;

/**
 * EventBus event carrying an int code.
 */
public class MsgEvent<T> {
    private int code;

    public MsgEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
