/*
 * Shows product videos full screen, one per vertical page, and plays only the page in view.
 * Arguments supply the first videos, the start index and the paging values, and videoList is the
 * one list that VideoAdapter binds and that later pages extend. ViewPagerLayoutManager calls back
 * into this fragment: onPageRelease stops the old player, onPageSelected starts the new one and
 * may request another page. Buy and share both first fetch a converted link for the item. Buy then
 * opens that link; share downloads the video, copies a share text and opens a platform picker.
 */
package com.calnovo.mall.fragment.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.fragment.share.ShareChoosePlatformFragment;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.product.ProductLinkedForMallByIdBean;
import com.calnovo.mall.model.product.ProductTbVideoBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.ALibcUtils;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.assist.UpdateDataProvider;
import com.calnovo.mall.utils.dialog.HProgressDialogUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.calnovo.mall.widget.video.group.listvideo.ListVideoView;
import com.calnovo.mall.widget.video.group.viewpager.OnViewPagerListener;
import com.calnovo.mall.widget.video.group.viewpager.ViewPagerLayoutManager;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.app.PathUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.file.FileUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * @des 商城淘视频详情
 */
@Page(name = "商城淘视频详情", anim = CoreAnim.slide)
public class ProductTbVideoDetailFragment extends BaseLazyFragment implements OnViewPagerListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;
    @BindView(R.id.mTvBack)
    XUIAlphaImageView mTvBack;
    @BindView(R.id.mSTVAudience)
    SuperTextView mSTVAudience;

    /**
     * Recommendation type from the arguments, resent unchanged with every page request.
     */
    private int listType;
    private List<ProductTbVideoBean> videoList;

    private ViewPagerLayoutManager layoutManager;
    private VideoAdapter videoAdapter;
    /**
     * Set first from the arguments, then overwritten by onPageSelected, so after setup it holds
     * the index of the page in view.
     */
    private int startPosition;
    /**
     * Holder of the page in view, or null before the first play and after a release. Each playback
     * helper checks it, so they do nothing while it is null.
     */
    private VideoViewHolder currentHolder;

    /**
     * Passed unchanged as the start page of every list request.
     */
    private int startPage = 1;
    /**
     * Highest page already held; the next request asks for pageNum + 1.
     */
    private int pageNum = 1;
    private int pageSize = 3;

    /**
     * Set by the link lookup and handed to the shopping client when buying.
     */
    private String originalLink;
    // 拷贝内容
    private String taobaoPwd;

    private boolean loadingMore = false;
    /**
     * Bean of the page in view; shareProductText builds its text from it.
     */
    private ProductTbVideoBean currentBean;

    /**
     * A visible play button also marks a paused video, so any paused page, including one the user
     * paused, starts again on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (currentHolder != null && currentHolder.playButton.getVisibility() == View.VISIBLE) {
            resumeCurrentVideo();
        }
    }

    /**
     * A gone play button means the video is playing, so only a playing video is paused here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (currentHolder != null && currentHolder.playButton.getVisibility() == View.GONE) {
            pauseCurrentVideo();
        }
    }

    /**
     * No title bar; the layout draws its own top bar, padded below the status bar in initViews.
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * The player is stopped before the base class is torn down. The nulled fields make
     * getItemCount report 0 for any later layout pass.
     */
    @Override
    public void onDestroy() {
        releaseCurrentVideo();
        super.onDestroy();
        videoList = null;
        layoutManager = null;
        videoAdapter = null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_tb_video_detail;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // Loads the player's native libraries before any ListVideoView in the list can need them.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        Bundle arguments = getArguments();
        if (arguments != null) {
            listType = arguments.getInt("_value");
            pageSize = arguments.getInt("_index");
            // videoList must be non-null from here on: loadMoreIfNeeded and playVideoAt call into
            // it without a null check.
            // a copy: the caller's list may be its adapter's own data
            videoList = new ArrayList<>((List<ProductTbVideoBean>) arguments.getSerializable("_object"));
            startPosition = arguments.getInt("_flag");
            // the pages the list already holds
            pageNum = (videoList.size() + pageSize - 1) / pageSize;
        }
    }

    @Override
    protected void initViews() {
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);

        setupPager();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListeners() {
        UpdateDataProvider.updateMemberInfo(this);

        // Always returns false, so the RecyclerView still handles every event itself; the listener
        // only adds a stopScroll call in one case.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        // 拖动中、位于第0项且顶部对齐、仍可向下滚动时停止滚动
                        if (!(mRecyclerView.getScrollState() == 1 && layoutManager.findSnapPosition() == 0
                                && mRecyclerView.getChildAt(0).getY() == 0 && mRecyclerView.canScrollVertically(1))) {
                            return false;
                        }
                        mRecyclerView.stopScroll();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The adapter and layout manager must be set before scrollToPosition, or the jump to the start
     * page has nothing to act on. Loading is checked at once because the start page may already be
     * the last held video.
     */
    private void setupPager() {
        layoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        videoAdapter = new VideoAdapter();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(videoAdapter);
        mRecyclerView.scrollToPosition(startPosition);
        loadMoreIfNeeded();
    }

    private void loadMoreIfNeeded() {
        // Fires when the current item is the last one or beyond. For example, with 3 videos and
        // position 2, 3 - 2 = 1 < 2, so the next page is requested.
        // loadingMore keeps a second request from starting before the first completes. Only
        // onComplete clears it; pageNum advances when a page arrives.
        if (videoList.size() - startPosition < 2 && !loadingMore) {
            loadingMore = true;
            // pageNum is not advanced here; it grows only after a non-empty page arrives, so an
            // empty or failed reply means the same page is asked for again later. onError also
            // clears loadingMore, so a failed request can be retried on the next page change.
            requestVideoList(listType, startPage, pageNum + 1, pageSize);
        }
    }

    /**
     * 显示文案并可复制
     *
     * @param guide_article 文案
     */
    private void showCopyDialog(String guide_article) {
        CustomDialog.build((AppCompatActivity) getActivity(), R.layout.dialog_common_tips, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                AppCompatTextView mTvTips = v.findViewById(R.id.mTvTips);
                AppCompatTextView mTvContent = v.findViewById(R.id.mTvContent);

                SuperButton mSBLeft = v.findViewById(R.id.mSBLeft);
                SuperButton mSBRight = v.findViewById(R.id.mSBRight);

                mTvTips.setText(ResUtils.getString(R.string.share_text_title));

                mSBLeft.setText(ResUtils.getString(R.string.lab_back));
                mSBRight.setText(ResUtils.getString(R.string.lab_copy));

                mTvContent.setText(guide_article);

                mSBLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                mSBRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyToClipboard(guide_article);
                        dialog.doDismiss();
                    }
                });
            }
        })
                .setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCancelable(true)
                .show();
    }

    /**
     * The play button's visibility is the only playback state used: gone means playing, so pause;
     * otherwise resume.
     */
    private void togglePlayback() {
        if (currentHolder != null) {
            if (currentHolder.playButton.getVisibility() == View.GONE) {
                pauseCurrentVideo();
            } else {
                resumeCurrentVideo();
            }
        }
    }

    /**
     * Makes the page at position current and prepares its video. The holder is null if that
     * position has no laid-out view, and then only the audience label changes. Any exception, such
     * as a position past the end of videoList, is caught and printed, so a bad position leaves
     * playback unchanged.
     */
    private void playVideoAt(int position) {
        try {
            currentHolder = (VideoViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
            currentBean = videoList.get(position);
            // "100" is the fallback given to convertNullString for the bean's rate total before it
            // is formatted into the audience text.
            String audience = ConvertUtils.convertAudience(ConvertUtils.convertNullString("100", currentBean.getRate_total()), ResUtils.getString(R.string.product_video_audience));
            // The label is set 500 ms later through the label's own message queue, not during the
            // page-change callback.
            mSTVAudience.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSTVAudience.setText(audience);
                }
            }, 500);

            String url = currentBean.getDy_video_url();
            // A view that is already playing is not given its path again, so its playback is not
            // restarted.
            if (currentHolder != null && !currentHolder.videoView.isPlaying()) {
                currentHolder.videoView.setVideoPath(url);
                currentHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    /**
                     * Called to indicate an info or a warning.
                     *
                     * @param mp    the MediaPlayer the info pertains to.
                     * @param what  the type of info or warning.
                     *              <ul>
                     *              <li>{@link #MEDIA_INFO_VIDEO_TRACK_LAGGING}
                     *              <li>{@link #MEDIA_INFO_BUFFERING_START}
                     *              <li>{@link #MEDIA_INFO_BUFFERING_END}
                     *              <li>{@link #MEDIA_INFO_NOT_SEEKABLE}
                     *              <li>{@link #MEDIA_INFO_BAD_INTERLEAVING}
                     *              </ul>
                     * @param extra an extra code, specific to the info.
                     * @return True if the method handled the info, false if it didn't.
                     * Returning false, or not having an OnInfoListener at all, will
                     * cause the info to be discarded.
                     */
                    @Override
                    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                        switch (what) {
                            // The cover and play button stay shown until the first video frame is
                            // drawn, and only then are they hidden. Returning false leaves the
                            // info unconsumed.
                            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                currentHolder.coverImage.setVisibility(View.INVISIBLE);
                                currentHolder.playButton.setVisibility(View.GONE);
                                break;
                        }
                        return false;
                    }
                });


                currentHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                    @Override
                    public void onProgress(float percent, long currentTime) {
                        Logger.d("progresss---->" + percent + "\tcurrentTime---->" + currentTime);
                    }
                });

                // Looping replays the page's video without any page change. prepareAsync returns
                // at once, and playback is shown as started only when the rendering-start info
                // above arrives.
                currentHolder.videoView.setLooping(true);
                currentHolder.videoView.prepareAsync();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseCurrentVideo() {
        if (currentHolder != null) {
            currentHolder.videoView.pause();
            currentHolder.playButton.setVisibility(View.VISIBLE);
        }
    }

    private void resumeCurrentVideo() {
        if (currentHolder != null) {
            currentHolder.videoView.start();
            currentHolder.playButton.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the holder to its idle look with the cover shown, then drops the reference. The
     * next playVideoAt must look the holder up again.
     */
    private void releaseCurrentVideo() {
        if (currentHolder != null) {
            currentHolder.videoView.stopPlayback();
            currentHolder.coverImage.setVisibility(View.VISIBLE);
            currentHolder.playButton.setVisibility(View.GONE);
            currentHolder = null;
        }
    }

    @Override
    public void onInitComplete() {
        playVideoAt(startPosition);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        releaseCurrentVideo();
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // startPosition is updated first because loadMoreIfNeeded measures how far it lies from
        // the end of videoList.
        startPosition = position;
        playVideoAt(position);
        loadMoreIfNeeded();
    }

    /**
     * 淘视频列表
     *
     * @param type      推荐类型
     * @param startPage 起始页数
     * @param pageNo    页码
     * @param pageSize  每页展示数量
     */
    @SuppressLint("CheckResult")
    private void requestVideoList(int type, int startPage, int pageNo, int pageSize) {
        // The request is bound to this fragment's lifecycle through RxLifecycle, so a reply after
        // teardown is not delivered to these callbacks.
        XHttpProxy.proxy(Api.IProduct.class)
                .getTrillVideoList(type, startPage, pageNo, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        addVideos((List<ProductTbVideoBean>) o);
                    }

                    protected void addVideos(List<ProductTbVideoBean> list) {
                        List<ProductTbVideoBean> mList = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(list)) {
                            // New pages are appended to the same list the adapter reads; the
                            // page on screen keeps playing.
                            pageNum++;
                            videoList.addAll(list);
                            // The start index is the old size. For example, 6 held and 3 received
                            // gives size 9, so the range is inserted at 6 with count 3.
                            videoAdapter.notifyItemRangeInserted(videoList.size() - list.size(), list.size());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        loadingMore = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadingMore = false;
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void fetchItemAndDispatch(String id, String url, boolean isLive) {
        XHttpProxy.proxy(Api.IProduct.class)
                .getTransferUrl("tb", id)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleLinkResult((ProductLinkedForMallByIdBean) o);
                    }

                    protected void handleLinkResult(ProductLinkedForMallByIdBean data) {
                        if (data != null) {
                            // Both fields are stored before either branch runs; the share path
                            // reads taobaoPwd through shareProductText, so this order is needed.
                            originalLink = data.getOriginalUlandLink();
                            taobaoPwd = data.getTbkPwd();
                            if (isLive) {
                                if (ObjectUtils.isNotEmpty(originalLink)) {
                                    ALibcUtils.openClient(getActivity(), null, originalLink, "taobao", "", "", "", "", "", "", null, null, null, true);
                                } else {
                                    ToastUtil.showShort(getString(R.string.no_buy_link));
                                }
                            } else {
                                // The file name comes from the item id, so each item maps to one
                                // cached video file.
                                downloadAndShare(url, id + ".mp4");
                            }
                        }
                    }
                });
    }

    /**
     * If a file with this name is already in the app's external files folder, sharing goes ahead
     * at once without any download. Otherwise the download pauses the current video and shows a
     * progress dialog until it finishes or fails.
     */
    private void downloadAndShare(String url, String videoName) {
        //本地文件路径
        String filePath = FileUtils.getFilePath(PathUtils.getAppExtFilePath(), videoName);
        if (FileUtils.isFileExists(filePath)) {
            shareProductText();
            JumpUtils.jumpShare(ShareChoosePlatformFragment.ShareContentEnum.VIDEO, filePath, false);
            return;
        }
        XHttp.downLoad(url).saveName(videoName).savePath(PathUtils.getAppExtFilePath()).execute(new DownloadProgressCallBack<String>() {
            @Override
            public void onStart() {
                pauseCurrentVideo();
                HProgressDialogUtils.showHorizontalProgressDialog(getContext(), getString(R.string.video_down_loading), true, true);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShort(e.getMessage());
                HProgressDialogUtils.cancel();
            }

            @Override
            public void update(long progress, long total, boolean done) {
                HProgressDialogUtils.setMax(total);
                HProgressDialogUtils.setProgress(progress);
            }

            @Override
            public void onComplete(String path) {
                // A page left during the download shares nothing.
                if (!isAdded()) {
                    HProgressDialogUtils.cancel();
                    return;
                }
                // The clipboard text is set before the share picker opens, so the user can paste
                // it next to the shared video.
                ToastUtil.showShort(String.format(getString(R.string.video_down_load_success_path), path));
                HProgressDialogUtils.cancel();
                shareProductText();
                JumpUtils.jumpShare(ShareChoosePlatformFragment.ShareContentEnum.VIDEO, path, false);
            }
        });
    }

    /**
     * Prices use "0" as the fallback passed to convertNullString, cut by cutOutDataDecimal2. The
     * text also carries the user's invite code and the last fetched taobaoPwd, and all of it is
     * copied to the clipboard.
     */
    private void shareProductText() {
        String shareText = currentBean.getItemtitle() +
                "\n【价格】" + ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", currentBean.getItemprice())) + "元" +
                "\n【券后价】" + ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", currentBean.getItemendprice())) + "元" +
                "\n【邀请码】" + UserManager.getInstance().getInviteCode() +
                "\n------------------------" +
                "\n复\u88fd这条（" +
                taobaoPwd +
                "），" +
                "\n进入【Tao宝】即可抢购\n";
        copyToClipboard(shareText);
    }

    @OnClick({R.id.mTvBack})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                popToBack();
                break;
        }
    }

    /**
     * Each bind wires one page's views and click listeners. The listeners capture that position's
     * item id, video URL and guide text.
     */
    public class VideoAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_product_tb_video_detail, viewGroup, false);
            return new VideoViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // After onDestroy videoList is null, and a late bind then leaves the holder untouched.
            if (videoList != null) {
                ProductTbVideoBean data = videoList.get(position);
                if (data != null) {
                    VideoViewHolder holder1 = (VideoViewHolder) holder;
                    ImageLoader.get().loadImage(holder1.coverImage, ConvertUtils.convertImgUrl(data.getFirst_frame()));
                    ImageLoader.get().loadImage(holder1.productImage, ConvertUtils.convertImgUrl(data.getItempic()));

                    String itemid = data.getItemid();
                    String videoUrl = data.getDy_video_url();

                    String productTitle = data.getItemtitle();

                    String productPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", data.getItemprice()));
                    String productCouponMoney = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", data.getCouponmoney()));
                    String productEndPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", data.getItemendprice()));
                    String productItemSale = ConvertUtils.convertNullString("0", data.getItemsale());

                    String guide_article = ConvertUtils.convertNullString("", data.getGuide_article());

                    holder1.titleText.setText(productTitle);
                    holder1.finalPriceText.setText(String.format(getString(R.string.item_end_price_text_and_price), productEndPrice));
                    holder1.originalPriceText.setText(String.format(getString(R.string.item_price), productPrice));
                    holder1.couponView.setText(String.format(getString(R.string.item_coupon_money), productCouponMoney));

                    // The list price is struck through so the coupon end price reads as the price
                    // to pay.
                    ViewUtils.addStrikeLine(holder1.originalPriceText);

                    holder1.videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //开始播放or暂停播放
                            togglePlayback();
                        }
                    });

                    // The button forwards to buyLayout so both use the same login and auth checks.
                    holder1.buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder1.buyLayout.performClick();
                        }
                    });
                    // A user who is not logged in, or who fails the auth check, triggers no
                    // request.
                    holder1.buyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!JumpUtils.judgeLogin()) {
                                return;
                            }
                            if (!JumpUtils.isJumpTbAuth())  return;
                            fetchItemAndDispatch(itemid, videoUrl,true);
                        }
                    });
                    holder1.copyTextLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //显示文案
                            showCopyDialog(guide_article);
                        }
                    });
                    // Uses the same gates as buying and then takes the share branch of
                    // fetchItemAndDispatch.
                    holder1.shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!JumpUtils.judgeLogin()) {
                                return;
                            }
                            if (!JumpUtils.isJumpTbAuth())  return;
                            fetchItemAndDispatch(itemid, videoUrl,false);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reports 0 rather than failing once onDestroy has nulled the list.
            return videoList == null ? 0 : videoList.size();
        }
    }

    /**
     * Looks up every view of a page once at creation, so binding and playback code can use the
     * fields directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ListVideoView videoView;
        public XUILinearLayout buyLayout;
        public AppCompatImageView coverImage;
        /**
         * Besides starting playback, its visibility is read as the play/pause state by
         * togglePlayback, onResume and onPause.
         */
        public XUIAlphaImageView playButton;
        private XUIAlphaLinearLayout copyTextLayout;
        private XUIAlphaLinearLayout shareLayout;

        // 商品信息
        public RadiusImageView productImage;
        public AppCompatTextView titleText, finalPriceText, originalPriceText;
        public SuperTextView couponView;
        public SuperButton buyButton;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.mLvVideoView);
            buyLayout = itemView.findViewById(R.id.mLlBuy);
            coverImage = itemView.findViewById(R.id.mIvSdvCover);
            playButton = itemView.findViewById(R.id.mIvPlay);
            copyTextLayout = itemView.findViewById(R.id.mLlCopyText);
            shareLayout = itemView.findViewById(R.id.mLlShare);

            productImage = itemView.findViewById(R.id.mIvProductPic);
            titleText = itemView.findViewById(R.id.mTvTitle);
            finalPriceText = itemView.findViewById(R.id.mTvFinalPrice);
            originalPriceText = itemView.findViewById(R.id.mTvProductPrice);
            couponView = itemView.findViewById(R.id.mSTVCoupon);
            buyButton = itemView.findViewById(R.id.mSBBuy);

        }
    }
}
