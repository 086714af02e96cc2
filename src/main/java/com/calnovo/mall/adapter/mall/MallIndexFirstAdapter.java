/*
 * Binds the rows of hot-selling products. Each row shows the picture, the title, the original
 * price struck through, the final price, the coupon amount and the sales, and the sales line is
 * hidden when sales are zero. A tap opens the product detail for the row's item id with source tb.
 */
package com.calnovo.mall.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.model.mall.MallHomeFooterBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.resource.ResUtils;

/**
 * 商城首页热销榜；点击打开淘宝商品详情
 */
public class MallIndexFirstAdapter extends BaseRVLoadMoreAdapter<MallHomeFooterBean> {

    public MallIndexFirstAdapter(BaseFragment fragment, int layoutResId) {
        super(layoutResId);
        // getItem(position) is read at tap time, so after a refresh it gives the current data.
        setOnItemClickListener((adapter, view, position) ->
                JumpUtils.jumpMallDetail(fragment, "tb", getItem(position).getItemid()));
    }

    @Override
    public void onBindVH(@NonNull BaseRVHolder holder, MallHomeFooterBean item, int position) {
        ImageLoader.get().loadImage((ImageView) holder.getView(R.id.mIvProductPic), ConvertUtils.convertImgUrl(item.getItempic()));
        // A null sales value becomes "0", and both the text and the visibility check below use
        // this same string.
        String sales = ConvertUtils.convertNullString("0", item.getItemsale());
        holder.setText(R.id.mTvTitle, item.getItemtitle())
                .setText(R.id.mTvProductPrice, String.format(ResUtils.getString(R.string.item_price), price(item.getItemprice())))
                .setText(R.id.mTvFinalPrice, String.format(ResUtils.getString(R.string.item_end_price), price(item.getItemendprice())))
                .setText(R.id.mSTVCoupon, String.format(ResUtils.getString(R.string.item_coupon_money), price(item.getCouponmoney())))
                .setText(R.id.mTvSales, ConvertUtils.convertSales(sales));
        // Example: sales "0" hides the view and "12" shows it; the holder's setVisible uses GONE.
        holder.setVisible(R.id.mTvSales, StringUtils.toDouble(sales) > 0);
        // The strike line is added on every bind, so a reused holder always shows the original
        // price struck through.
        ViewUtils.addStrikeLine((TextView) holder.getView(R.id.mTvProductPrice));
    }

    /**
     * A null price becomes "0" before it is passed to cutOutDataDecimal2.
     */
    private static String price(String value) {
        return ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", value));
    }
}
