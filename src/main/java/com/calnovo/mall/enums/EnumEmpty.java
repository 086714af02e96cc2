/*
 * Lists two empty-state kinds, each pairing a numeric code with a message text and an action-label
 * text. The lookup methods scan every constant for a matching code and fall back to a fixed text
 * when none matches.
 */
package com.calnovo.mall.enums;

public enum EnumEmpty {
    BASE(100,"暂无数据，请下拉刷新","刷新"),
    NETWORK(200,"网络不给力，请检查网络设置","设置"),
    ;
    private int code;
    private String message;
    private String tips;
    EnumEmpty(int code, String message, String tips){
        this.code=code;
        this.message=message;
        this.tips=tips;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Although this is an instance method, it ignores its receiver and searches all constants. So
     * BASE.getMessageByCode(200) returns NETWORK's message, and an unknown code such as 300
     * returns the fixed fallback string.
     */
    public String getMessageByCode(int code){
        for (EnumEmpty emu:EnumEmpty.values()){
            if(emu.getCode()==code){
                return emu.getMessage();
            }
        }
        return "code不存在";
    }
    /**
     * Works the same way as getMessageByCode but returns the tips text. For example,
     * NETWORK.getTipsByCode(100) yields BASE's tips.
     */
    public String getTipsByCode(int code){
        for (EnumEmpty emu:EnumEmpty.values()){
            if(emu.getCode()==code){
                return emu.getTips();
            }
        }
        return "code不存在";
    }

    @Override
    public String toString() {
        // Prints the code, message and tips, not the constant's name.
        return "EmptyType{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", tips='" + tips + '\'' +
                '}';
    }
}
