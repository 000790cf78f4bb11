/*
 * Maps the user reply after login: id, name, sex and src under data.
 */
package com.garteria.artravel.bean;

// 登录后的用户信息 {"data":{"id":1,"name":"..","src":"","sex":".."}}
public class UserMesg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Typed Object so it can take any JSON value, including null; a caller must check its type
         * before use.
         */
        private Object src;
        private String sex;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getSrc() {
            return src;
        }

        public String getSex() {
            return sex;
        }
    }
}
