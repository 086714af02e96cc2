/*
 * Builds a product share screen. The text in mSTVShareContent is rebuilt from the _title and _url
 * arguments whenever either check box changes. The pictures from _object are listed in a
 * horizontal strip. Copying takes whatever text is currently shown, and sharing passes only the
 * first picture to the platform chooser through JumpUtils.
 */
package com.calnovo.mall.fragment.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 商城分享: share text (_title, link _url, each shown or not) and the pictures in _object
 * (local file paths); copies the text or shares the first picture.
 */
@Page(name = "商品分享", anim = CoreAnim.slide)
public class ShareProductDetailForMallFragment extends BaseLazyFragment {
    @BindView(R.id.mSTVShareContent)
    SuperTextView mSTVShareContent;
    @BindView(R.id.mCbShowTitle)
    CheckBox mCbShowTitle;
    @BindView(R.id.mCbShowLink)
    CheckBox mCbShowLink;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Never null after initViews: a missing _object gives an empty list, which onViewClicked uses
     * to refuse sharing.
     */
    private List<String> pictures;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_product_detail_for_mall;
    }

    @Override
    protected void initViews() {
        List<String> list = getArguments().getStringArrayList("_object");
        pictures = list != null ? list : new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_share_picture, pictures) {
            @Override
            protected void convert(BaseViewHolder holder, String path) {
                // The item's root view is cast straight to ImageView, so the item layout
                // adapter_item_share_picture must be a bare ImageView.
                ImageLoader.get().loadImage((ImageView) holder.itemView, path);
            }
        });
        // Called once here so the text matches the boxes' starting states. The listeners added in
        // initListeners react only to later changes.
        showShareContent();
    }

    @Override
    protected void initListeners() {
        mCbShowTitle.setOnCheckedChangeListener((v, checked) -> showShareContent());
        mCbShowLink.setOnCheckedChangeListener((v, checked) -> showShareContent());
    }

    /**
     * With both boxes checked, the text is the title, a new line, then the link; for example,
     * title "Tea" and link "L" give "Tea", a line break, and "L". With only the title checked,
     * trim removes the trailing new line. With neither checked, the view shows an empty string.
     */
    private void showShareContent() {
        StringBuilder content = new StringBuilder();
        if (mCbShowTitle.isChecked()) {
            content.append(getArguments().getString("_title", "")).append('\n');
        }
        if (mCbShowLink.isChecked()) {
            content.append(getArguments().getString("_url", ""));
        }
        mSTVShareContent.setText(content.toString().trim());
    }

    @OnClick({R.id.mSBCopyShareContent, R.id.mSBSharePic})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mSBCopyShareContent) {
            // Copies the text as displayed, so the check box choices decide what is copied.
            copyToClipboard(mSTVShareContent.getText().toString());
        } else if (pictures.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_no_share));
        } else {
            // Any click other than the copy button is treated as the share button. Only
            // pictures.get(0) is shared, even when several pictures are listed.
            JumpUtils.jumpShare(ShareChoosePlatformFragment.ShareContentEnum.IMAGE, pictures.get(0), true);
        }
    }
}
