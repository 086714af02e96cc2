/*
 * Shows the user's team as a paged list. initData builds the row adapter once, and loadData
 * fetches one page of getMyTeam for the current page and pageSize. It writes the summary line from
 * that response and passes the rows to handleData. Errors are shown by the tip subscriber and also
 * sent to onLoadError so the list's loading state can end. The summary and the rows come from the
 * same response, so the summary is rewritten on every page load.
 */
package com.calnovo.mall.fragment.member;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.member.MemberMineTeamBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.imageview.ImageLoader;

/**
 * 我的团队: the members the user invited, pages of getMyTeam, with the verified counts on top.
 */
@Page(name = "我的团队", anim = CoreAnim.slide)
public class MemberMineTeamFragment extends BaseRefreshRVFragment<MemberMineTeamBean.RowsEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_mine_team;
    }

    @Override
    protected void initData() {
        initView(null);
        // The null check keeps an existing adapter if initData runs again, so the bound rows and
        // the load-more setup are not rebuilt.
        if (adapter == null) {
            adapter = new BaseRVLoadMoreAdapter<MemberMineTeamBean.RowsEntity>(R.layout.adapter_item_member_team) {
                @Override
                public void onBindVH(@NonNull BaseRVHolder holder, MemberMineTeamBean.RowsEntity row, int position) {
                    // An isIdent of 1 reads as verified; any other value, including 0 or an
                    // unknown code, shows the not-verified string.
                    holder.setText(R.id.mTvName, row.getNickName())
                            .setText(R.id.mTvMobile, row.getAccount())
                            .setText(R.id.mTvTime, row.getRegTime())
                            .setText(R.id.mTvVerify, getString(row.getIsIdent() == 1 ? R.string.mine_had_auth : R.string.mine_no_auth));
                    ImageView head = holder.getView(R.id.mIvHead);
                    // A row without a head image gets the default logo set explicitly, since a
                    // recycled ImageView may still hold another row's picture.
                    if (row.getHeadImage() == null) {
                        head.setImageResource(R.drawable.ic_default_logo);
                    } else {
                        ImageLoader.get().loadImage(head, row.getHeadImage());
                    }
                }
            };
            setupLoadMore();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        XHttpProxy.proxy(Api.IMember.class).getMyTeam(page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<MemberMineTeamBean>() {
                    @Override
                    protected void onSuccess(MemberMineTeamBean team) {
                        ((TextView) findViewById(R.id.mTvTeamInfo)).setText(getString(R.string.text_team_info, team.getTotal(),
                                team.getIdentInfo().getCertified(), team.getIdentInfo().getNotCertified()));
                        handleData(team.getRows());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        onLoadError(e.getMessage());
                    }
                });
    }
}
