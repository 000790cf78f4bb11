/*
 * Maps the verification-code reply: an int code and a message id string.
 */
package com.garteria.artravel.bean;

// 验证码接口返回 {"code":1234,"msgId":"..."}
public class CodeUser {
    private int code;
    private String msgId;

    public int getCode() {
        return code;
    }

    public String getMsgId() {
        return msgId;
    }
}
