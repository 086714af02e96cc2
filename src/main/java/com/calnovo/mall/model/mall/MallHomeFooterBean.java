/*
 * Plain data holder of sixty-five fields, all strings apart from four presale_ fields kept as int,
 * each with a getter and setter that store or return the value untouched. Nothing is computed,
 * validated or kept consistent between fields, so any number held in a string field has to be
 * parsed by the caller. The class does not implement Serializable and overrides no Object methods.
 */
package com.calnovo.mall.model.mall;

/**
 * Because equals is Object's identity check, two beans with identical field values compare unequal
 * and a HashSet keeps both; comparing records means comparing chosen fields.
 */
public class MallHomeFooterBean {

    /**
     * String fields start as null, so any getter below can return null, and callers must check
     * before calling methods such as equals or length on the result.
     */
    private String product_id;
    /**
     * If these hold numbers, they still compare as text: itemprice "19.90" against itemendprice
     * "9.90" puts "9.90" after "19.90" because '9' sorts after '1'. Convert with BigDecimal or
     * Double.parseDouble first; both throw on null, and on non-numeric text.
     */
    private String discount;
    private String itemprice;
    private String itemendprice;
    private String deposit;
    private String deposit_deduct;
    private String itemid;
    private String presale_discount_fee_text;
    private String activityid;
    private String activity_type;
    private String tktype;
    private String tkmoney;
    private String couponurl;
    private String guide_article;
    private String tkrates;
    private String planlink;
    private String is_shipping;
    private String itemtitle;
    private String itemshorttitle;
    private String itemdesc;
    private String itempic;
    /**
     * itempic and itempic_copy are independent; setting one leaves the other as it was.
     */
    private String itempic_copy;
    private String itemsale;
    /**
     * itemsale2 is its own field, not derived from itemsale.
     */
    private String itemsale2;
    private String couponmoney;
    private String couponendtime;
    private String couponexplain;
    private String couponsurplus;
    private String couponnum;
    private String couponreceive;
    private String couponstarttime;
    private String taobao_image;
    private String shopid;
    private String shopname;
    private String userid;
    private String sellernick;
    private String shoptype;
    /**
     * couponreceive2 likewise stands apart from couponreceive.
     */
    private String couponreceive2;
    private String report_status;
    private String coupon_condition;
    private String son_category;
    /**
     * start_time and starttime differ only by the underscore, yet they are two fields with their
     * own accessors; a caller using the wrong pair reads null.
     */
    private String start_time;
    private String end_time;
    private String starttime;
    private String down_type;
    private String is_brand;
    private String is_live;
    private String seller_name;
    private String original_img;
    private String original_article;
    private String me;
    private String todaycouponreceive;
    private String todaysale;
    private String videoid;
    private String online_users;
    private String isquality;
    /**
     * These four are int, so a missing value reads 0 rather than null, and nothing above
     * 2147483647 can be held.
     */
    private int presale_start_time;
    private int presale_end_time;
    private int presale_tail_start_time;
    private int presale_tail_end_time;
    private String cuntao;
    private String general_index;
    private String is_explosion;
    private String fqcat;

    /**
     * seller_id sits apart from the block above but behaves like every other field.
     */
    private String seller_id;

    /**
     * Setters do no trimming or validation, so an empty string and null stay distinct, and the
     * getter returns exactly what was set.
     */
    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopname() {
        return shopname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setSellernick(String sellernick) {
        this.sellernick = sellernick;
    }

    public String getSellernick() {
        return sellernick;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getShoptype() {
        return shoptype;
    }

    /**
     * Touches only starttime; start_time has its own pair further down.
     */
    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public String getDown_type() {
        return down_type;
    }

    public void setItemsale2(String itemsale2) {
        this.itemsale2 = itemsale2;
    }

    public String getItemsale2() {
        return itemsale2;
    }

    /**
     * These setters take int, so a caller holding text must parse it first:
     * Integer.parseInt("1700000000") works, while "17e8" throws NumberFormatException.
     */
    public void setPresale_start_time(int presale_start_time) {
        this.presale_start_time = presale_start_time;
    }

    public int getPresale_start_time() {
        return presale_start_time;
    }

    public void setPresale_end_time(int presale_end_time) {
        this.presale_end_time = presale_end_time;
    }

    /**
     * Nothing checks the end value against the start value; each is stored as given.
     */
    public int getPresale_end_time() {
        return presale_end_time;
    }

    public void setPresale_tail_start_time(int presale_tail_start_time) {
        this.presale_tail_start_time = presale_tail_start_time;
    }

    public int getPresale_tail_start_time() {
        return presale_tail_start_time;
    }

    public void setPresale_tail_end_time(int presale_tail_end_time) {
        this.presale_tail_end_time = presale_tail_end_time;
    }

    public int getPresale_tail_end_time() {
        return presale_tail_end_time;
    }

    public void setIs_brand(String is_brand) {
        this.is_brand = is_brand;
    }

    public String getIs_brand() {
        return is_brand;
    }

    public void setFqcat(String fqcat) {
        this.fqcat = fqcat;
    }

    public String getFqcat() {
        return fqcat;
    }

    public void setIs_explosion(String is_explosion) {
        this.is_explosion = is_explosion;
    }

    public String getIs_explosion() {
        return is_explosion;
    }

    public void setGeneral_index(String general_index) {
        this.general_index = general_index;
    }

    public String getGeneral_index() {
        return general_index;
    }

    public void setCuntao(String cuntao) {
        this.cuntao = cuntao;
    }

    public String getCuntao() {
        return cuntao;
    }

    public void setIsquality(String isquality) {
        this.isquality = isquality;
    }

    public String getIsquality() {
        return isquality;
    }

    public void setOnline_users(String online_users) {
        this.online_users = online_users;
    }

    public String getOnline_users() {
        return online_users;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setTodaysale(String todaysale) {
        this.todaysale = todaysale;
    }

    public String getTodaysale() {
        return todaysale;
    }

    public void setTodaycouponreceive(String todaycouponreceive) {
        this.todaycouponreceive = todaycouponreceive;
    }

    public String getTodaycouponreceive() {
        return todaycouponreceive;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getMe() {
        return me;
    }

    public void setOriginal_article(String original_article) {
        this.original_article = original_article;
    }

    public String getOriginal_article() {
        return original_article;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    /**
     * is_-prefixed fields such as is_live, is_brand and is_shipping are strings, not booleans.
     * Comparing against a literal in the form "1".equals(getIs_live()) is null-safe, while
     * getIs_live().equals("1") throws when the field is unset.
     */
    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Counterpart of setStarttime above; neither setter updates the other field.
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setSon_category(String son_category) {
        this.son_category = son_category;
    }

    public String getSon_category() {
        return son_category;
    }

    public void setCoupon_condition(String coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public String getCoupon_condition() {
        return coupon_condition;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public String getReport_status() {
        return report_status;
    }

    public void setCouponreceive2(String couponreceive2) {
        this.couponreceive2 = couponreceive2;
    }

    public String getCouponreceive2() {
        return couponreceive2;
    }

    public void setTaobao_image(String taobao_image) {
        this.taobao_image = taobao_image;
    }

    public String getTaobao_image() {
        return taobao_image;
    }

    public void setCouponstarttime(String couponstarttime) {
        this.couponstarttime = couponstarttime;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public void setCouponreceive(String couponreceive) {
        this.couponreceive = couponreceive;
    }

    public String getCouponreceive() {
        return couponreceive;
    }

    public void setCouponnum(String couponnum) {
        this.couponnum = couponnum;
    }

    public String getCouponnum() {
        return couponnum;
    }

    public void setCouponsurplus(String couponsurplus) {
        this.couponsurplus = couponsurplus;
    }

    public String getCouponsurplus() {
        return couponsurplus;
    }

    public void setCouponexplain(String couponexplain) {
        this.couponexplain = couponexplain;
    }

    public String getCouponexplain() {
        return couponexplain;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    /**
     * Stores the text as given; with couponmoney "5" and itemprice "20", any figure combining them
     * has to be computed by the caller, since no getter here does arithmetic.
     */
    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setItemsale(String itemsale) {
        this.itemsale = itemsale;
    }

    public String getItemsale() {
        return itemsale;
    }

    public void setItempic_copy(String itempic_copy) {
        this.itempic_copy = itempic_copy;
    }

    public String getItempic_copy() {
        return itempic_copy;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemshorttitle(String itemshorttitle) {
        this.itemshorttitle = itemshorttitle;
    }

    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setIs_shipping(String is_shipping) {
        this.is_shipping = is_shipping;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public void setPlanlink(String planlink) {
        this.planlink = planlink;
    }

    public String getPlanlink() {
        return planlink;
    }

    public void setTkrates(String tkrates) {
        this.tkrates = tkrates;
    }

    public String getTkrates() {
        return tkrates;
    }

    public void setGuide_article(String guide_article) {
        this.guide_article = guide_article;
    }

    public String getGuide_article() {
        return guide_article;
    }

    /**
     * couponurl and planlink are stored as plain strings; no parsing, encoding or format check
     * happens on set.
     */
    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public void setTkmoney(String tkmoney) {
        this.tkmoney = tkmoney;
    }

    public String getTkmoney() {
        return tkmoney;
    }

    /**
     * tktype, activity_type, report_status and shoptype accept any string; this class defines no
     * fixed set of allowed values.
     */
    public void setTktype(String tktype) {
        this.tktype = tktype;
    }

    public String getTktype() {
        return tktype;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getActivityid() {
        return activityid;
    }

    /**
     * Unlike the four presale_ times, this one is a string.
     */
    public void setPresale_discount_fee_text(String presale_discount_fee_text) {
        this.presale_discount_fee_text = presale_discount_fee_text;
    }

    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemid() {
        return itemid;
    }

    public void setDeposit_deduct(String deposit_deduct) {
        this.deposit_deduct = deposit_deduct;
    }

    public String getDeposit_deduct() {
        return deposit_deduct;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit() {
        return deposit;
    }

    /**
     * Not derived from itemprice, discount or couponmoney; the getter returns whatever string was
     * set.
     */
    public void setItemendprice(String itemendprice) {
        this.itemendprice = itemendprice;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public void setItemprice(String itemprice) {
        this.itemprice = itemprice;
    }

    public String getItemprice() {
        return itemprice;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * product_id and itemid are separate fields, and nothing keeps them equal.
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }
}
