/*
 * Plain holder of five string fields with getters, setters and a toString; nothing here validates
 * the values or relates one to another.
 */
package com.calnovo.mall.model.mall;

public class MallConvertBannerJumpJsonBean  {

    /**
     * Unset fields stay null, and their getters return that null.
     */
    private String child_type;

    private String child_jump_type;

    private String jump_id;//详情id

    private String jump_back_type;//返回按钮跳转类型

    private String jump_link;//跳转链接

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    public String getChild_jump_type() {
        return child_jump_type;
    }

    public void setChild_jump_type(String child_jump_type) {
        this.child_jump_type = child_jump_type;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    public String getJump_back_type() {
        return jump_back_type;
    }

    public void setJump_back_type(String jump_back_type) {
        this.jump_back_type = jump_back_type;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    /**
     * Fields print in a different order from their declaration, with jump_id last, and null prints
     * as the word null inside the quotes: with only child_type set to "a", the output begins
     * MallConvertBannerJumpJsonBean{child_type='a', child_jump_type='null'.
     */
    @Override
    public String toString() {
        return "MallConvertBannerJumpJsonBean{" +
                "child_type='" + child_type + '\'' +
                ", child_jump_type='" + child_jump_type + '\'' +
                ", jump_back_type='" + jump_back_type + '\'' +
                ", jump_link='" + jump_link + '\'' +
                ", jump_id='" + jump_id + '\'' +
                '}';
    }
}
