/*
 * Maps each login method to a string code and an integer code, and converts either code back to
 * its constant, falling back to Normal for unknown values so neither lookup returns null.
 */
package com.cymevio.base.constant;

public enum LoginType{

    Normal("normal", 0),
    QQ("qq", 1),
    WX("wx", 2),
    Phone("phone", 3)
    ;

    private String type;

    private int typeValue;

    LoginType(String type, int typeValue) {
        this.type = type;
        this.typeValue = typeValue;
    }

    public String getType() {
        return type;
    }

    public int getValue(){
        return typeValue;
    }

    /**
     * 校验登录方式的整型值是否合法，若合法返回对应的登录方式，若不合法返回普通方式
     */
    public static LoginType valueOf(int intType){
        // Any value other than 1, 2 or 3, such as 0 or 7, keeps this default.
        LoginType result=Normal;
        switch (intType){
            case 1:
                result=QQ;
                break;
            case 2:
                result=WX;
                break;
            case 3:
                result=Phone;
                break;
        }
        return result;
    }


    /**
     * 校验登录方式传入参数是否合法，若合法则返回正确的类型，若不合法返回普通类型
     */
    public static LoginType typeOf(String type) {
        LoginType result=Normal;

        // Matching is case-sensitive, so "QQ" yields Normal, and a null argument throws
        // NullPointerException here.
        switch (type) {
            case "qq":
                result=QQ;
                break;
            case "wx":
                result=WX;
                break;
            case "phone":
                result=Phone;
                break;
        }

        return result;
    }
}
