package com.calnovo.mall.utils.assist;

import com.calnovo.mall.R;
import com.calnovo.mall.model.mall.MallHomeHeaderBean;
import com.calnovo.mall.model.product.ProductTbVideoBean;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConvertUtils {

    /**
     * Null or empty input gives an empty list, never null, and each source entry adds exactly one
     * bean in the same order.
     */
    public static List<ProductTbVideoBean> convertProductTbVideoList(List<MallHomeHeaderBean.MallHemeHeaderVideoBaseBean> list) {
        List<ProductTbVideoBean> _list = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(list)) {
            ProductTbVideoBean bean = null;
            for (MallHomeHeaderBean.MallHemeHeaderVideoBaseBean info : list) {
                if (null == bean) {
                    bean = new ProductTbVideoBean();
                }
                bean.setItemid(info.getItemId());
                bean.setItemtitle(info.getItemTitle());
                bean.setItempic(info.getItemImg());
                bean.setItemprice(info.getItemPrice());
                bean.setItemendprice(info.getItemDiscountPrice());
                bean.setCouponmoney(info.getCouponAmount());
                bean.setRate_total(info.getRateTotal());
                bean.setFqcat(info.getFqcat());
                bean.setDy_video_url(info.getDyVideoUrl());
                // The item image is also used as the video's first frame.
                bean.setFirst_frame(info.getItemImg());
                bean.setGuide_article(info.getGuideArticle());
                _list.add(bean);
                // Clearing the reference makes the next pass build a new bean, so list entries
                // never share one object.
                bean = null;
            }
        }
        return _list;
    }

    /**
     * Returns value unless the check rejects it, in which case defaultValue is returned instead.
     */
    public static String convertNullString(String defaultValue, String value) {
        String string = defaultValue;
        if (!StringUtils.isEmpty(value)) {
            string = value;
        }
        return string;
    }

    public static String cutOutDataDecimal2(String doubleValue) {
        // Empty or non-numeric text is treated as 0 rather than reaching the BigDecimal
        // constructor.
        if (StringUtils.isEmpty(doubleValue) || !StringUtils.isNumber(doubleValue)) {
            doubleValue = "0";
        }
        // 乘以100，保留两位小数
        BigDecimal bigDecimal = new BigDecimal(doubleValue).multiply(new BigDecimal(String.valueOf(100)));
        // 向下取整, 返回Long
        long roundDown = Math.round((Math.floor(bigDecimal.doubleValue())));
        // 拿到的数字除以100
        double div = roundDown / 100.0;
        return StringUtils.toPlainString(div);
    }


    public static String convertSales(String sales) {
        if (ObjectUtils.isNotEmpty(sales) && StringUtils.isInteger(sales)) {
            long _sales = Long.parseLong(sales);
            // Only counts strictly above 10000 are shortened: "25000" becomes 2.5 plus "万+", while
            // "10000" stays as it is.
            if (_sales > 10000) {
                sales = StringUtils.toPlainString(_sales / 10000.0) + "万+";
            }
        } else if (ObjectUtils.isNotEmpty(sales) && sales.contains("万") && !sales.contains("+")) {
            sales += "+";
        }
        return String.format(ResUtils.getString(R.string.item_sales), sales);
    }

    public static String convertAudience(String audience, String text) {
        String value = audience;
        if (ObjectUtils.isNotEmpty(value) && StringUtils.isInteger(value)) {
            long _audience = Long.parseLong(value);
            // The quotient is not rounded here, so 12345 passes 1.2345 to toPlainString, and no
            // "+" is added, unlike convertSales.
            if (_audience > 10000) {
                value = StringUtils.toPlainString(_audience / 10000.0) + "万";
            }
        }
        return String.format(text, value);
    }

    public static String convertImgUrl(String url){
        if(ObjectUtils.isEmpty(url)){
            return "";
        }

        if(!url.contains("https://")&&!url.contains("http://")){
            return "http://" + url;
        }

        return url;
    }

}
