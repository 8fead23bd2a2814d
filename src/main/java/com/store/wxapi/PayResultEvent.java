package com.store.wxapi;

/**
 * Posted on EventBus by WXPayEntryActivity with the WeChat answer's errCode: 0 paid, -1 error,
 * -2 cancelled. ShoppingCartActivity.handleEvent reacts to it.
 */
public class PayResultEvent {

    private final int result;

    public PayResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
