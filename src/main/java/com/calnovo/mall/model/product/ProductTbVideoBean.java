/*
 * Holds one video-linked product record as 48 String fields covering item, price, coupon, shop,
 * seller and video data. Each field has a getter and a setter that read or write it directly, and
 * toString prints every field in declaration order. Because all fields are Strings, the class
 * serializes through Serializable without custom code. Numbers, flags and times stay as the text
 * they were given.
 */
package com.calnovo.mall.model.product;

import java.io.Serializable;

/**
 * 淘宝视频
 */
public class ProductTbVideoBean implements Serializable{

    /**
     * grade_avg : 5.0
     * itemendprice : 93.0
     * couponurl :
     * dy_trill_id : 6724308604806184204
     * shoptype : B
     * discount : 0.0
     * report_status : success
     * couponmoney : 0.0
     * couponendtime :
     * itemid : 523442171342
     * couponsurplus : 0
     * itemdesc :
     * dy_video_share_count : 3134
     * rate_total : 2534
     * dy_video_like_count : 4836
     * product_id : 523442171342
     * activity_type :
     * itemprice : 125.0
     * stock :
     * tkrates : 10.0
     * couponnum : 0
     * activity_plan :
     * itemtitle : 骆驼雪地靴真皮轻便短筒反毛棉鞋保暖防水短靴加厚低帮休闲鞋男
     * itemsale : 31
     * is_foreshow : 1
     * itemshorttitle : 雪地靴
     * itemsale2 : 34
     * videoid : 430446849
     * general_index : 1
     * todaysale : 2
     * activityid :
     * couponstarttime :
     * tkmoney : 12.5
     * couponreceive : 1
     * itempic : https://img.alicdn.com/tfscom/i4/1T0AtNBFNaXXXXXXXX_!!1T0AtNBFNaXXXXXXXX.jpg
     * shopname : 骆驼旗舰店
     * dy_video_url : https://aweme.snssdk.com/aweme/v1/play/?video_id=v0200fd80000bhrjslm6b6nqpjs0i820&line=0
     * dy_video_title : 寒冷小天气，一双舒适暖和的鞋包很重要。
     * itempic_copy : https://img.alicdn.com/tfscom/i4/1T0AtNBFNaXXXXXXXX_!!1T0AtNBFNaXXXXXXXX.jpg
     * fqcat : 12
     * shopid : 155276097
     * down_type : second
     * guide_article :
     * first_frame : http://p1.pstatp.com/large/31bc0003533cc6260b09
     */

    private String grade_avg;
    /**
     * itemendprice and itemprice are separate texts, 93.0 and 125.0 in the sample, and nothing
     * here keeps them consistent, so any figure derived from them must be computed by the caller
     * after parsing both.
     */
    private String itemendprice;
    /**
     * dynamic_image, userid, seller_name and seller_id have no key in the sample block, yet they
     * get the same accessors and appear in toString like the rest.
     */
    private String dynamic_image;
    private String couponurl;
    private String dy_trill_id;
    private String shoptype;
    /**
     * Zero values arrive as text, and "0" and "0.0" differ as strings, so a check such as
     * discount.equals("0") fails for the sample value 0.0; parse the value before comparing.
     */
    private String discount;
    private String report_status;
    private String couponmoney;
    /**
     * Coupon start and end times are plain text with no date parsing, and the sample leaves both
     * empty, so callers must handle an empty string as well as null.
     */
    private String couponendtime;
    private String userid;
    /**
     * itemid and product_id hold the same number in the sample but are independent fields, so
     * setting one leaves the other unchanged.
     */
    private String itemid;
    private String couponsurplus;
    private String itemdesc;
    private String seller_name;
    /**
     * The share and like counts are digit strings, so sorting them as text misorders values of
     * different length; for example, "10000" sorts before "3134".
     */
    private String dy_video_share_count;
    /**
     * rate_total, 2534 in the sample, is text like the other counts and is not checked against any
     * other field.
     */
    private String rate_total;
    private String dy_video_like_count;
    private String product_id;
    private String activity_type;
    private String itemprice;
    private String stock;
    private String seller_id;
    private String tkrates;
    /**
     * couponnum, couponsurplus and couponreceive are counts held as text, 0, 0 and 1 in the
     * sample, so arithmetic on them needs Integer.parseInt, which throws on an empty string.
     */
    private String couponnum;
    private String activity_plan;
    private String itemtitle;
    /**
     * itemsale and itemsale2 are distinct fields with different sample values, 31 and 34, so one
     * cannot stand in for the other.
     */
    private String itemsale;
    /**
     * is_foreshow is a String rather than a boolean, so a flag such as the sample "1" must be
     * tested by text comparison.
     */
    private String is_foreshow;
    private String itemshorttitle;
    private String itemsale2;
    private String videoid;
    /**
     * general_index, videoid and fqcat are digit strings in the sample, and leading zeros or
     * spaces would be kept because nothing converts them.
     */
    private String general_index;
    private String todaysale;
    private String activityid;
    private String couponstarttime;
    /**
     * tkmoney holds decimal text such as the sample 12.5, so Integer.parseInt would throw on it
     * and a decimal parse is needed.
     */
    private String tkmoney;
    private String couponreceive;
    /**
     * itempic and itempic_copy carry the same URL in the sample but are stored separately, so
     * updating one does not update the other.
     */
    private String itempic;
    private String shopname;
    private String dy_video_url;
    private String dy_video_title;
    private String itempic_copy;
    private String fqcat;
    private String shopid;
    private String down_type;
    /**
     * guide_article and activity_plan are empty in the sample, so their getters return null until
     * set and an empty string once set to such a value.
     */
    private String guide_article;
    private String first_frame;

    /**
     * Accessor names keep the field's underscore, so under JavaBeans naming getGrade_avg yields
     * the property grade_avg, which matches the field name exactly.
     */
    public String getGrade_avg() {
        return grade_avg;
    }

    /**
     * Every setter stores its argument as it is, with no null check, trimming or format check, so
     * an invalid or null value is kept and later returned by the matching getter.
     */
    public void setGrade_avg(String grade_avg) {
        this.grade_avg = grade_avg;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public void setItemendprice(String itemendprice) {
        this.itemendprice = itemendprice;
    }

    public String getDynamic_image() {
        return dynamic_image;
    }

    public void setDynamic_image(String dynamic_image) {
        this.dynamic_image = dynamic_image;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public String getDy_trill_id() {
        return dy_trill_id;
    }

    public void setDy_trill_id(String dy_trill_id) {
        this.dy_trill_id = dy_trill_id;
    }

    /**
     * shoptype, report_status and down_type hold codes as free text with no enum check, so any
     * value passed to their setters is accepted.
     */
    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getReport_status() {
        return report_status;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    /**
     * userid is also included in toString, so its value appears in any printed form of this
     * object.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getCouponsurplus() {
        return couponsurplus;
    }

    public void setCouponsurplus(String couponsurplus) {
        this.couponsurplus = couponsurplus;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getDy_video_share_count() {
        return dy_video_share_count;
    }

    public void setDy_video_share_count(String dy_video_share_count) {
        this.dy_video_share_count = dy_video_share_count;
    }

    public String getRate_total() {
        return rate_total;
    }

    public void setRate_total(String rate_total) {
        this.rate_total = rate_total;
    }

    public String getDy_video_like_count() {
        return dy_video_like_count;
    }

    public void setDy_video_like_count(String dy_video_like_count) {
        this.dy_video_like_count = dy_video_like_count;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    /**
     * Prices are returned as the stored text, such as "125.0"; this getter does no rounding or
     * currency formatting.
     */
    public String getItemprice() {
        return itemprice;
    }

    public void setItemprice(String itemprice) {
        this.itemprice = itemprice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getTkrates() {
        return tkrates;
    }

    public void setTkrates(String tkrates) {
        this.tkrates = tkrates;
    }

    public String getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(String couponnum) {
        this.couponnum = couponnum;
    }

    public String getActivity_plan() {
        return activity_plan;
    }

    public void setActivity_plan(String activity_plan) {
        this.activity_plan = activity_plan;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItemsale() {
        return itemsale;
    }

    public void setItemsale(String itemsale) {
        this.itemsale = itemsale;
    }

    public String getIs_foreshow() {
        return is_foreshow;
    }

    public void setIs_foreshow(String is_foreshow) {
        this.is_foreshow = is_foreshow;
    }

    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public void setItemshorttitle(String itemshorttitle) {
        this.itemshorttitle = itemshorttitle;
    }

    public String getItemsale2() {
        return itemsale2;
    }

    public void setItemsale2(String itemsale2) {
        this.itemsale2 = itemsale2;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getGeneral_index() {
        return general_index;
    }

    public void setGeneral_index(String general_index) {
        this.general_index = general_index;
    }

    /**
     * todaysale, 2 in the sample, and itemsale, 31, are separate texts; this getter returns only
     * the stored value and does not sum or compare them.
     */
    public String getTodaysale() {
        return todaysale;
    }

    public void setTodaysale(String todaysale) {
        this.todaysale = todaysale;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public void setCouponstarttime(String couponstarttime) {
        this.couponstarttime = couponstarttime;
    }

    public String getTkmoney() {
        return tkmoney;
    }

    public void setTkmoney(String tkmoney) {
        this.tkmoney = tkmoney;
    }

    public String getCouponreceive() {
        return couponreceive;
    }

    public void setCouponreceive(String couponreceive) {
        this.couponreceive = couponreceive;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * URL getters such as this one, getItempic and getFirst_frame return the text as stored, with
     * no encoding or validation of the link.
     */
    public String getDy_video_url() {
        return dy_video_url;
    }

    public void setDy_video_url(String dy_video_url) {
        this.dy_video_url = dy_video_url;
    }

    public String getDy_video_title() {
        return dy_video_title;
    }

    public void setDy_video_title(String dy_video_title) {
        this.dy_video_title = dy_video_title;
    }

    public String getItempic_copy() {
        return itempic_copy;
    }

    public void setItempic_copy(String itempic_copy) {
        this.itempic_copy = itempic_copy;
    }

    public String getFqcat() {
        return fqcat;
    }

    public void setFqcat(String fqcat) {
        this.fqcat = fqcat;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getDown_type() {
        return down_type;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public String getGuide_article() {
        return guide_article;
    }

    public void setGuide_article(String guide_article) {
        this.guide_article = guide_article;
    }

    /**
     * first_frame is the last declared field, so it also closes the toString output.
     */
    public String getFirst_frame() {
        return first_frame;
    }

    public void setFirst_frame(String first_frame) {
        this.first_frame = first_frame;
    }

    /**
     * Builds one line by concatenation, with each value in single quotes and fields separated by
     * ", " in declaration order; a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        // The list covers all 48 fields, so a newly added field must be added here too, or it will
        // be missing from the output without any error.
        return "ProductTbVideoBean{" +
                "grade_avg='" + grade_avg + '\'' +
                ", itemendprice='" + itemendprice + '\'' +
                ", dynamic_image='" + dynamic_image + '\'' +
                ", couponurl='" + couponurl + '\'' +
                ", dy_trill_id='" + dy_trill_id + '\'' +
                ", shoptype='" + shoptype + '\'' +
                ", discount='" + discount + '\'' +
                ", report_status='" + report_status + '\'' +
                ", couponmoney='" + couponmoney + '\'' +
                ", couponendtime='" + couponendtime + '\'' +
                ", userid='" + userid + '\'' +
                ", itemid='" + itemid + '\'' +
                ", couponsurplus='" + couponsurplus + '\'' +
                ", itemdesc='" + itemdesc + '\'' +
                ", seller_name='" + seller_name + '\'' +
                ", dy_video_share_count='" + dy_video_share_count + '\'' +
                ", rate_total='" + rate_total + '\'' +
                ", dy_video_like_count='" + dy_video_like_count + '\'' +
                ", product_id='" + product_id + '\'' +
                ", activity_type='" + activity_type + '\'' +
                ", itemprice='" + itemprice + '\'' +
                ", stock='" + stock + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", tkrates='" + tkrates + '\'' +
                ", couponnum='" + couponnum + '\'' +
                ", activity_plan='" + activity_plan + '\'' +
                ", itemtitle='" + itemtitle + '\'' +
                ", itemsale='" + itemsale + '\'' +
                ", is_foreshow='" + is_foreshow + '\'' +
                ", itemshorttitle='" + itemshorttitle + '\'' +
                ", itemsale2='" + itemsale2 + '\'' +
                ", videoid='" + videoid + '\'' +
                ", general_index='" + general_index + '\'' +
                ", todaysale='" + todaysale + '\'' +
                ", activityid='" + activityid + '\'' +
                ", couponstarttime='" + couponstarttime + '\'' +
                ", tkmoney='" + tkmoney + '\'' +
                ", couponreceive='" + couponreceive + '\'' +
                ", itempic='" + itempic + '\'' +
                ", shopname='" + shopname + '\'' +
                ", dy_video_url='" + dy_video_url + '\'' +
                ", dy_video_title='" + dy_video_title + '\'' +
                ", itempic_copy='" + itempic_copy + '\'' +
                ", fqcat='" + fqcat + '\'' +
                ", shopid='" + shopid + '\'' +
                ", down_type='" + down_type + '\'' +
                ", guide_article='" + guide_article + '\'' +
                ", first_frame='" + first_frame + '\'' +
                '}';
    }
}
