/*
 * Shows the current user's avatar, nickname, gender and invite code, then fetches the member's
 * invite data to show the QR code image and the team size. From there the user can share a
 * snapshot of the card or open the team list. initViews fills the profile from the cached user,
 * and initData starts the request. The request's result sets qrCodePath and teamCount, which
 * onViewClicked later reads. Until that request succeeds, sharing only shows a toast and the team
 * list stays closed, because teamCount is still "0".
 */
package com.calnovo.mall.fragment.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.fragment.member.MemberMineTeamFragment;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.member.MemberShareBean;
import com.calnovo.mall.model.user.UserBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DrawableUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.app.PathUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.display.ImageUtils;
import com.xuexiang.xutil.file.FileUtils;

/**
 * @describe 分享二维码
 */
@Page(name = "立即分享", anim = CoreAnim.none)
public class ShareQRCodeFragment extends BaseLazyFragment {
    @BindView(R.id.mTvBack)
    XUIAlphaImageView mTvBack;
    @BindView(R.id.mTvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;
    @BindView(R.id.mIvHead)
    RadiusImageView mIvHead;
    @BindView(R.id.mIvGender)
    AppCompatImageView mIvGender;
    @BindView(R.id.mRlShare)
    XUIRelativeLayout mRlShare;
    @BindView(R.id.mTvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R.id.mTvInviteCode)
    AppCompatTextView mTvInviteCode;
    @BindView(R.id.mIvQRCode)
    AppCompatImageView mIvQRCode;
    @BindView(R.id.mTvMineTeamTitle)
    AppCompatTextView mTvMineTeamTitle;
    @BindView(R.id.mTvLookUpAll)
    AppCompatTextView mTvLookUpAll;
    @BindView(R.id.mTvMineTeamCount)
    AppCompatTextView mTvMineTeamCount;
    @BindView(R.id.mSBShare)
    SuperButton mSBShare;

    /**
     * Address of the QR code image, empty until the invite request succeeds; it also names the
     * saved snapshot. The team count below starts at "0", so the team list stays blocked until a
     * real count arrives.
     */
    private String qrCodePath;
    /*团队成员人数*/
    private String teamCount = "0";

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is supplied here; the layout carries its own back button and title, and
        // initViews pads mLlTop under the status bar.
        return null;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_qrcode;
    }

    @Override
    protected void initViews() {
        // Pads the top bar by the status bar height so its content is not drawn beneath the status
        // bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);
        UserBean user = UserManager.getInstance().getUser();
        showUserInfo(user);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 显示用户数据信息
     */
    private void showUserInfo(UserBean info) {
        // With no user, the gender icon is hidden and a default logo replaces the avatar; nickname
        // and invite code keep their layout text.
        if (info != null) {
            mIvGender.setVisibility(View.VISIBLE);
            String headUrl = info.getHeadImage();
            // Any gender value other than exactly "female", including null, gets the male icon
            // below.
            String gender = info.getGender();
            String nickName = info.getNickName();
            String inviteCode = info.getInviteCode();

            //头像
            if (ObjectUtils.isNotEmpty(headUrl)) {
                // The avatar URL passes through convertImgUrl before loading, while the QR path is
                // later loaded as given.
                ImageLoader.get().loadImage(mIvHead, ConvertUtils.convertImgUrl(headUrl));
            }

            //昵称
            if (ObjectUtils.isNotEmpty(nickName)) {
                mTvNickName.setText(nickName);
            }

            //性别
            mIvGender.setImageResource("female".equals(gender) ? R.drawable.ic_women : R.drawable.ic_man);
            //邀请码
            mTvInviteCode.setText(String.format(getString(R.string.text_invite_code), inviteCode));
        } else {
            mIvGender.setVisibility(View.GONE);
            mIvHead.setImageResource(R.drawable.ic_default_logo);
        }
    }

    /**
     * 显示分享信息
     *
     * @param shareInfo 分享信息
     */
    private void showShareInfo(MemberShareBean shareInfo) {
        // When this check fails, qrCodePath and teamCount keep their previous values.
        if (ObjectUtils.isNotEmpty(shareInfo)) {
            qrCodePath = shareInfo.getPath();
            // convertNullString is given "0" as its fallback, which keeps teamCount parseable by
            // the count check in onViewClicked.
            teamCount = ConvertUtils.convertNullString("0", shareInfo.getTeamCount());
            if (ObjectUtils.isNotEmpty(qrCodePath)) {
                ImageLoader.get().loadImage(mIvQRCode, qrCodePath);
            }
            mTvMineTeamCount.setText(teamCount);
        }
    }

    @Override
    protected void initData() {
        loadShareInfo();
    }

    /**
     * 加载分享信息
     */
    @SuppressLint("CheckResult")
    private void loadShareInfo() {
        // Requests the member's invite data. The lifecycle binding stops delivery once the
        // fragment is destroyed, so showShareInfo does not run against released views.
        XHttpProxy.proxy(Api.IMember.class).getMyInvite()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<MemberShareBean>(this) {
                    @Override
                    protected void onSuccess(MemberShareBean bean) {
                        showShareInfo(bean);
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.mTvBack, R.id.mSBShare, R.id.mTvLookUpAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                popToBack();
                break;
            //立即分享
            case R.id.mSBShare:
                // A QR path is required before sharing; until the invite request succeeds, this
                // branch only shows a toast.
                if (ObjectUtils.isNotEmpty(qrCodePath)) {
                    //创建 Bitmap 对象
                    Bitmap bitmap = DrawableUtils.createBitmapFromView(mRlShare);

                    // The card snapshot above is made even when a saved copy is reused below, and
                    // it is recycled at the end either way. Files go under the DCIM Camera folder.
                    String cameraPath = FileUtils.getFilePath(PathUtils.getExtDCIMPath(), "Camera");
                    // The name is the member id followed by the last segment of qrCodePath. For
                    // example, id 42 and path a/b/qr7.png give 42qr7.png. With no slash,
                    // lastIndexOf returns -1, so the whole path is used.
                    String fileName = UserManager.getInstance().getMid() + qrCodePath.substring(qrCodePath.lastIndexOf("/") + 1);
                    String imagePath = FileUtils.getFilePath(cameraPath, fileName);

                    //已经保存过了，直接分享
                    if (FileUtils.isFileExists(imagePath)) {
                        // An existing file with this name is shared as it is, without writing a
                        // fresh snapshot.
                        JumpUtils.jumpShare(ShareChoosePlatformFragment.ShareContentEnum.IMAGE, imagePath, true);
                    } else {
                        //保存图片到手机
                        if (ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG)) {
                            // The scan broadcast and share run only after a successful PNG save;
                            // if the save returns false, nothing is shared and no message is
                            // shown.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(FileUtils.getFileByPath(imagePath)));
                            getActivity().sendBroadcast(intent);
                            JumpUtils.jumpShare(ShareChoosePlatformFragment.ShareContentEnum.IMAGE, imagePath, true);
                        }
                    }
                    //回收 Bitmap
                    bitmap.recycle();
                } else {
                    ToastUtil.showShort(getString(R.string.text_share_picture_no_null));
                }
                break;
            //查看全部
            case R.id.mTvLookUpAll:
                // teamCount must parse to a positive number to open the team list; "0" shows a
                // toast instead.
                if (StringUtils.toInt(teamCount) > 0) {
                    openPage(MemberMineTeamFragment.class);
                } else {
                    ToastUtil.showShort(getString(R.string.text_no_team_fan));
                }
                break;
            default:
                break;
        }
    }
}
