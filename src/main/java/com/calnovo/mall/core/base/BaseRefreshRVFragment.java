/*
 * Base for paged, pull-to-refresh list screens built on a SmartRefreshLayout, a RecyclerView with
 * a load-more adapter and a StatefulLayout for empty and error states. A subclass calls initView,
 * assigns adapter, then calls setupLoadMore. The first load and any retry click go through
 * startRefresh, whose auto refresh ends in onRefresh and refresh; refresh resets page and calls
 * the subclass's loadData. loadData reports back through handleData or onLoadError. The page field
 * is shared state: refresh resets it to startPage, handleData advances it, and loadData reads it
 * to pick the page to fetch.
 */
package com.calnovo.mall.core.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVAdapter;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.widget.recyclerview.CustomLoadMoreView;
import com.calnovo.mall.widget.smartrefresh.BackTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshRVFragment<T> extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StatefulLayout stateLayout;
    protected BackTopView backTopView;
    public BaseRVAdapter<T> adapter;
    /**
     * First page number; page == startPage is how handleData tells a fresh list (replace) from a
     * following page (append).
     */
    private int startPage = 1;
    protected int page = startPage;
    /**
     * Rows per page; a reply shorter than this means the last page, and it also sizes
     * createInstances and the preload distance.
     */
    protected int pageSize = 10;
    private EnumEmpty emptyType = EnumEmpty.BASE;//空数据

    /**
     * Builds pageSize objects through the no-argument constructor of clz, e.g. 10 placeholder
     * items; yields null if any construction throws InstantiationException or
     * IllegalAccessException.
     */
    protected List<T> createInstances(Class<T> clz ) {
        try {
            List<T> lstInstance = new ArrayList<>(pageSize);
            for (int i = 0; i < pageSize; i++) {
                lstInstance.add(clz.newInstance());
            }
            return lstInstance;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // refreshLayout.finishRefresh() is called before super.onDestroy(), while the views are still held.
        // The adapter reference is then dropped.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    /**
     * The layout must contain mRecyclerView, and mBTVTop while isBackTopEnabled is true, because
     * those are used without null checks; the refresh and state layouts may be absent. A null
     * enumEmpty keeps BASE as the empty type.
     */
    protected void initView(EnumEmpty enumEmpty) {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        stateLayout = (StatefulLayout) findViewById(R.id.mLLStateLayout);
        backTopView = (BackTopView) findViewById(R.id.mBTVTop);
        // A list unless the page sets its own layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (enumEmpty != null){//空数据提示语初始化
            emptyType = enumEmpty;
        }
        if (refreshLayout != null){
            refreshLayout.setOnRefreshListener(this);
        }
        //返回顶部
        if (isBackTopEnabled()){
            backTopView.setRecyclerView(recyclerView);
        }
    }

    /**
     * Runs on first load and on retry clicks; it also re-enables load more and clears any pending
     * load-more state so an old footer does not linger.
     */
    protected void startRefresh(){
        if (refreshLayout != null){
            refreshLayout.autoRefresh(0);
        }
        if (adapter != null){
            adapter.getLoadMoreModule().isLoading();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Ends the refresh at once and shows the load-more end footer.
     */
    protected void showNoMoreData(){
        if (refreshLayout != null){
            refreshLayout.finishRefresh(0);
        }
        if (adapter != null){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Load more is re-enabled before loadMoreFail so the failed footer can take a later attempt;
     * the error view gets this fragment as listener, so tapping it calls onClick and startRefresh.
     */
    protected void onLoadError(String errorMessage){
        if (refreshLayout != null){
            refreshLayout.finishRefresh(0);
        }
        if (adapter != null){
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
        if (stateLayout != null){
            showErrorMessage(errorMessage);
        }
    }

    protected void showContent(){
        if (stateLayout != null){
            stateLayout.showContent();
        }
    }

    protected void showEmptyMessage(String msg){
        if (stateLayout != null){
            stateLayout.showEmpty(msg);
        }
    }

    protected void showErrorMessage(String msg){
        if (stateLayout != null){
            stateLayout.showError(msg, this);
        }
    }



    /**
     * Does nothing until adapter is set, so it must run after the subclass assigns it. Preload is
     * a quarter page with a minimum of one: pageSize 10 gives 10/4 = 2 rows; pageSize 3 gives 0,
     * so 1.
     */
    protected void setupLoadMore(){
        if (adapter == null){
            return;
        }
        BaseLoadMoreModule baseLoadMoreModule = adapter.getLoadMoreModule();
        baseLoadMoreModule.setEnableLoadMore(true);
        baseLoadMoreModule.setAutoLoadMore(true);
        baseLoadMoreModule.setEnableLoadMoreIfNotFullPage(false);//如果首页没有填满屏幕是否允许加载更多，默认false:true是首页没有撑开也会自动加载更多，false时需要手动滑动才会加载
        baseLoadMoreModule.setEnableLoadMoreEndClick(false);//这是当加载更多结束后，还需要显示一行提示的时候设置，防止用户误点击用的
        baseLoadMoreModule.setPreLoadNumber(pageSize/4 != 0 ? pageSize/4 : 1);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setAdapterAnimation(new AlphaInAnimation());
        baseLoadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When NetworkUtils.isHaveInternet() is false the list is marked ended instead of calling
                // loadData, so the spinner does not hang.
                if (!NetworkUtils.isHaveInternet()){
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                loadData();
            }
        });
        if (recyclerView != null){
            // The adapter is attached only here, after the load-more module is configured.
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Fetch page number page with pageSize rows, then call handleData on success or onLoadError on
     * failure.
     */
    protected abstract void loadData();

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Reloads only when the refresh layout exists; adapter must already be set.
     */
    public void refresh(){
        /*刷新时重置为开启加载更多*/
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (refreshLayout != null){
            //关闭"返回顶部"
            if (backTopView.getVisibility() == View.VISIBLE){
                backTopView.setVisibility(View.GONE);
            }
            // Even when NetworkUtils.isHaveInternet() is false, page is reset and loadData still runs after the
            // notice.
            if (!NetworkUtils.isHaveInternet()){
                if (isNetworkCheckEnabled()){
                    showEmptyView(EnumEmpty.NETWORK);
                }
                ToastUtil.showShort(getString(R.string.mobile_no_network_tips));
            }
            page = startPage;
            loadData();
        }
    }

    /**
     * Must be called after a successful fetch of page. Example with pageSize 10: page 1 returns 10
     * rows, the list is replaced, load more stays on, page becomes 2; page 2 returns 4 rows, they
     * are appended, loadMoreEnd runs, page becomes 3.
     */
    public void handleData(List<T> list){
        refreshLayout.finishRefresh(0);
        /*刷新时重置为开启加载更多*/
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        showContent();
        if (page == startPage){
            if(ObjectUtils.isNotEmpty(list)){
                adapter.setList(list);
            }
        }else{
            if(ObjectUtils.isNotEmpty(list)){
                adapter.addData(list);
            }
        }
        // On the first page an empty reply shows the empty view and stops load more, and a short
        // reply just stops load more.
        if (page == startPage) {
            if (ObjectUtils.isEmpty(list)) {
                showEmptyView(emptyType);
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }else {
                if (list.size() < pageSize) {
                    //禁用加载更多
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            }
        } else {
            // On later pages only a full page keeps loading; an empty or short reply ends the
            // list.
            if (!ObjectUtils.isEmpty(list) && list.size() >= pageSize) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        // Advanced after every reply, including an empty one.
        page++;
    }

    //空布局提示
    private void showEmptyView(EnumEmpty enumEmpty){
        // BASE shows the plain empty text; NETWORK shows an error view whose tap opens wireless
        // settings when no network is available, otherwise shows a toast. Any other value changes
        // nothing.
        switch (enumEmpty){
            case BASE:
                showEmptyMessage(enumEmpty.getMessage());
                break;
            case NETWORK:
                if (stateLayout != null){
                    stateLayout.showError(enumEmpty.getMessage(), enumEmpty.getTips(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetworkUtils.isNetworkAvailable()){
                                NetworkUtils.openWirelessSettings();
                            }else{
                                ToastUtil.showShort(getString(R.string.network_error_tips));
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFirstLoad(){
        startRefresh();
    }

    @Override
    public void onClick(View v) {
        startRefresh();
    }

    /**
     * Subclasses return false to skip binding the back-to-top view.
     */
    protected boolean isBackTopEnabled(){
        return true;
    }

    /**
     * Subclasses return false to keep the network empty view from showing on refresh without
     * internet; the toast still shows.
     */
    protected boolean isNetworkCheckEnabled(){
        return true;
    }
}
