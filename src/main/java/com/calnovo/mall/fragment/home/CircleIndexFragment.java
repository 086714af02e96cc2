/*
 * Lists circle posts using the refresh and load-more support of BaseRefreshRVFragment. initViews
 * sets up the list with 1dp dividers and a row adapter. loadData fetches the current page and
 * passes the result to handleData, or the error message to onLoadError. Each row shows the name,
 * time, text, share count, avatar and the first of the post's images.
 */
package com.calnovo.mall.fragment.home;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVAdapter;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.circle.CircleBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.List;

/**
 * 世界圈: the posts, page by page.
 */
@Page(name = "世界圈", anim = CoreAnim.none)
public class CircleIndexFragment extends BaseRefreshRVFragment<CircleBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_index;
    }

    @Override
    protected TitleBar initTitle() {
        // A tab of the main screen: no back action.
        return super.initTitle().setLeftImageResource(0).setLeftClickListener(null);
    }

    @Override
    protected void initViews() {
        initView(null);
        WidgetUtils.initRecyclerView(recyclerView, DensityUtils.dp2px(1f), ResUtils.getColor(R.color.app_color_F1F1F1));
        // The adapter is assigned to the base class's field before setupLoadMore is called.
        adapter = new BaseRVAdapter<CircleBean>(R.layout.adapter_item_circle) {
            @Override
            public void onBindVH(@NonNull BaseRVHolder holder, CircleBean bean, int position) {
                // The share count is formatted into the circle_share_num string.
                holder.setText(R.id.mTvName, bean.getNickName())
                        .setText(R.id.mTvTime, bean.getCreateTime())
                        .setText(R.id.mTvContent, bean.getContent())
                        .setText(R.id.mTvShare, getString(R.string.circle_share_num, bean.getShareNum()))
                        .setVisible(R.id.mIvImage, ObjectUtils.isNotEmpty(bean.getImages()));
                ImageLoader.get().loadImage(holder.getView(R.id.mIvHead), ConvertUtils.convertImgUrl(bean.getHeadImage()));
                // Only the first image is loaded; for example, a post with three images shows one.
                if (ObjectUtils.isNotEmpty(bean.getImages())) {
                    ImageLoader.get().loadImage(holder.getView(R.id.mIvImage), ConvertUtils.convertImgUrl(bean.getImages().get(0)));
                }
            }
        };
        setupLoadMore();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // page and pageSize come from the base class, and the call is disposed with the fragment's
        // lifecycle.
        XHttpProxy.proxy(Api.ICircle.class).getCircleList(page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<List<CircleBean>>() {
                    @Override
                    protected void onSuccess(List<CircleBean> list) {
                        // The page's list goes to the base class unchanged.
                        handleData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        onLoadError(e.getMessage());
                    }
                });
    }
}
