/*
 * Search entry page: it shows hot keywords in a three-column grid and sends the chosen keyword,
 * with the platform flag, to ProductSearchResultFragment. initViews reads _flag and _value from
 * the arguments. initListeners routes the search button, the keyboard action and hot keyword taps
 * into search. onLazyLoad fetches the hot keyword list when the page loads lazily.
 */
package com.calnovo.mall.fragment.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.fragment.product.ProductSearchResultFragment;
import com.calnovo.mall.model.search.SearchHotBean;
import com.calnovo.mall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * 搜索商品: the hot keywords and the input (_flag platform, _value keyword); a keyword opens the
 * search results.
 */
@Page(anim = CoreAnim.slide, name = "搜索商品")
public class SearchProductFragment extends BaseLazyFragment {

    private EditText mEtSearch;
    /**
     * Platform flag forwarded as _flag; "tb" is used both when no arguments arrive and when they
     * lack _flag.
     */
    private String searchFlag = "tb";
    /**
     * Created with the fragment, so initListeners can attach its click listener before any
     * keywords load; rows use the platform's one-line list layout.
     */
    private final BaseQuickAdapter<SearchHotBean, BaseViewHolder> hotAdapter =
            new BaseQuickAdapter<SearchHotBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, SearchHotBean item) {
                    holder.setText(android.R.id.text1, item.getKeyword());
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_product;
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null leaves out the base title bar; the layout supplies its own back and
        // search views.
        return null;
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        mEtSearch = (EditText) findViewById(R.id.mEtSearch);
        if (args != null) {
            searchFlag = args.getString("_flag", "tb");
            mEtSearch.setText(args.getString("_value"));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(hotAdapter);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.mTvBack).setOnClickListener(v -> popToBack());
        findViewById(R.id.mTvSearch).setOnClickListener(v -> search(mEtSearch.getText().toString()));
        // Any editor action starts a search, and returning true marks the action as handled.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        hotAdapter.setOnItemClickListener((adapter, view, position) -> search(hotAdapter.getItem(position).getKeyword()));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onLazyLoad() {
        XHttpProxy.proxy(Api.ISearch.class)
                .getHotKeywords()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<List<SearchHotBean>>() {
                    @Override
                    protected void onSuccess(List<SearchHotBean> list) {
                        // setList replaces whatever the adapter held with the keywords from the
                        // server.
                        hotAdapter.setList(list);
                    }
                });
    }

    private void search(String keyword) {
        // A blank or whitespace-only keyword only shows a toast; otherwise the trimmed keyword is
        // sent, e.g. "  shoes " opens results for "shoes".
        if (keyword.trim().isEmpty()) {
            ToastUtil.showShort(getString(R.string.search_keyword_empty));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_flag", searchFlag);
        bundle.putString("_value", keyword.trim());
        openPage(ProductSearchResultFragment.class, bundle);
    }
}
