/*
 * Accepts a mainland mobile number: matches needs the whole string to be 1, a digit from 3 to 9,
 * then nine digits. 13812345678 passes, 12812345678 fails, and null returns false.
 */
package com.garteria.artravel.entity;

// 大陆手机号校验：11 位，1[3-9] 开头
public class TelNumMatch {
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
