/*
 * Collects static helpers for screens: opening the protocol and web activities, showing consent,
 * prompt, search and signature dialogs, building PictureSelector models, and small colour, path
 * and delayed-navigation helpers. The privacy dialog links to the protocol screen through
 * clickable spans and reopens itself until the user agrees or exits the app. The signature dialog
 * is reached through showSignDialog, which hands a closure to the PermissionAspectJ aspect; when
 * the aspect proceeds, the closure calls showSignDialogBody, whose save button writes to a path
 * from getImageSavePath. The static initializer prepares the join point that showSignDialog needs,
 * so it runs before any call to that method.
 */
package com.calnovo.mall.utils.assist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.protocol.ProtocolWebActivity;
import com.calnovo.mall.activity.web.WebCommonActivity;
import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.interfaces.SavePhotoEditorCallBack;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.dialog.DialogLoader;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xaop.aspectj.PermissionAspectJ;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.edit.PhotoEditor;
import com.xuexiang.xui.widget.imageview.edit.PhotoEditorView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.PathUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.data.DateUtils;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * App辅助工具类
 */

public final class AppAssistUtils {

    static {
        // Runs once when the class loads, so signDialogJoinPoint is already set by the time
        // showSignDialog reads it.
        initJoinPoints();
    }

    /**
     * Only the static members are meant to be used; calling this constructor, even through
     * reflection, throws.
     */
    private AppAssistUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 显示隐私协议
     */
    public static Dialog showPrivacyDialog(Context context, MaterialDialog.SingleButtonCallback submitListener) {
        // Builds a consent dialog that neither Back nor an outside touch can cancel, so only its
        // two buttons close it. Agree hands the dialog to submitListener, which then decides
        // whether to dismiss it, or just dismisses it when no listener is given. Disagree closes
        // it and opens a confirm dialog: 'look again' calls this method again with the same
        // arguments, while 'still disagree' opens a second confirm whose 'look again' also reopens
        // it and whose exit button calls XUtil.exitApp.
        MaterialDialog privacyDialog = new MaterialDialog.Builder(context).title(R.string.lab_user_privacy_title).titleGravity(GravityEnum.CENTER)
                .cancelable(false).canceledOnTouchOutside(false)
                .positiveText(R.string.lab_agree).onPositive((dialog, which) -> {
                    if (submitListener != null) {
                        submitListener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }).negativeText(R.string.lab_disagree).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Each confirm button dismisses its own dialog before acting, so these
                        // prompts never stack on top of each other.
                        DialogLoader.getInstance().showConfirmDialog(context,
                                ResUtils.getString(R.string.lab_common_title),
                                ResUtils.getString(R.string.content_privacy_explain_again),
                                ResUtils.getString(R.string.lab_look_again),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        di.dismiss();
                                        // Each reopen builds a new dialog instance, so the Dialog
                                        // returned by the first call is no longer the one on
                                        // screen.
                                        showPrivacyDialog(context, submitListener);
                                    }
                                }, ResUtils.getString(R.string.lab_still_disagree),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        di.dismiss();
                                        DialogLoader.getInstance().showConfirmDialog(context,
                                                ResUtils.getString(R.string.content_think_about_it_again),
                                                ResUtils.getString(R.string.lab_look_again),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface di, int which) {
                                                        di.dismiss();
                                                        showPrivacyDialog(context, submitListener);
                                                    }
                                                }, ResUtils.getString(R.string.lab_exit_app),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface di, int which) {
                                                        di.dismiss();
                                                        XUtil.exitApp();
                                                    }
                                                });
                                    }
                                });

                    }
                }).contentGravity(GravityEnum.CENTER).build();
        // The content view needs LinkMovementMethod to pass taps to the ClickableSpans in the
        // content; without it the protocol names would show but do nothing when tapped.
        privacyDialog.setContent(getPrivacyContent(context));
        privacyDialog.getContentView().setMovementMethod(LinkMovementMethod.getInstance());
        privacyDialog.show();
        return privacyDialog;
    }

    /**
     * Joins fixed text with the app name and the two protocol links, each link used twice. Every
     * getUserLink or getPrivacyLink call makes a new SpannableString, so each occurrence carries
     * its own span.
     */
    private static SpannableStringBuilder getPrivacyContent(Context context) {
        return new SpannableStringBuilder()
                .append("　　欢迎来到")
                .append(ResUtils.getString(R.string.app_name))
                .append("!\n")
                .append("　　我们深知个人信息对你的重要性，也感谢你对我们的信任。\n")
                .append("　　为了更好地保护你的权益，同时遵守相关监管的要求，我们将通过")
                .append(getUserLink(context))
                .append("和").append(getPrivacyLink(context))
                .append("向你说明我们会如何收集、存储、保护、使用及对外提供你的信息，并说明你享有的权利。\n")
                .append("　　更多详情，敬请查阅")
                .append(getUserLink(context))
                .append("与").append(getPrivacyLink(context))
                .append("全文。");
    }

    /**
     * Covers the whole user-protocol label, from 0 to its length, with one ClickableSpan that
     * opens the protocol screen with flag "1".
     */
    private static SpannableString getUserLink(Context context) {
        String protocol = ResUtils.getString(R.string.lab_user_protocol);
        SpannableString string = new SpannableString(protocol);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goProtocol(context, "1");
            }
        }, 0, protocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Same as getUserLink, but for the privacy label and with flag "3".
     */
    private static SpannableString getPrivacyLink(Context context) {
        String privacy = ResUtils.getString(R.string.lab_privacy_protocol);
        SpannableString string = new SpannableString(privacy);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goProtocol(context, "3");
            }
        }, 0, privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 跳转协议界面
     *
     * @param flag    1用户协议；3隐私协议
     */
    public static void goProtocol(Context context, String flag) {
        // The flag travels as the string extra "_flag"; ProtocolWebActivity reads it to choose
        // which document to show.
        Intent intent = new Intent(context, ProtocolWebActivity.class);
        intent.putExtra("_flag", flag);
        context.startActivity(intent);
    }

    public static void goWeb(Context context, String url, boolean backToHome, boolean urlAutoPause, int openWay) {
        // Passes the four arguments unchanged as the extras "_url", "_back_home", "_close_pause"
        // and "_open_way"; url is not checked, so null or empty values reach WebCommonActivity as
        // given.
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("_url", url);
        intent.putExtra("_back_home", backToHome);
        intent.putExtra("_close_pause", urlAutoPause);
        intent.putExtra("_open_way", openWay);
        context.startActivity(intent);
    }

    /**
     * 淘宝授权提示框
     */
    public static void showTbAuthDialog(BaseFragment fragment) {
        // Casts the fragment's host to AppCompatActivity, so the host must be one. The dialog
        // cannot be cancelled: the left button only dismisses it, and the right button calls
        // ALibcUtils.aLibcLogin first and then dismisses.
        CustomDialog.build((AppCompatActivity) fragment.getActivity(), R.layout.dialog_common_tips, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                final AppCompatTextView tvTips = rootView.findViewById(R.id.mTvTips);
                final AppCompatTextView tvContent = rootView.findViewById(R.id.mTvContent);
                final AppCompatImageView ivPic = rootView.findViewById(R.id.mIvPic);
                final SuperButton superButtonLeft = rootView.findViewById(R.id.mSBLeft);
                final SuperButton superButtonRight = rootView.findViewById(R.id.mSBRight);

                // The image is made visible and given ic_round_tb here, since the shared tips
                // layout is also used without a picture.
                ivPic.setVisibility(View.VISIBLE);
                ivPic.setImageResource(R.drawable.ic_round_tb);

                superButtonLeft.setText(ResUtils.getString(R.string.lab_back));
                superButtonRight.setText(ResUtils.getString(R.string.lab_tb_auth));
                tvContent.setText(ResUtils.getString(R.string.lab_content_tb_order_auth_tips));
                tvContent.setGravity(Gravity.CENTER);

                superButtonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                superButtonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ALibcUtils.aLibcLogin();
                        dialog.doDismiss();
                    }
                });

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(false).show();
    }

    /**
     * 设置支付密码提示框
     */
    public static void showPayPwdDialog(BaseFragment fragment, int flag) {
        // Uses the dialog_common_after layout, whose buttons are mSBUp and mSBDown. The 'later'
        // button only closes; the 'setting' button stores flag under "_flag" in a new Bundle,
        // opens the page named by the literal title with the slide animation, then closes the
        // dialog.
        CustomDialog.build((AppCompatActivity) fragment.getActivity(), R.layout.dialog_common_after, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                final AppCompatTextView tvTips = rootView.findViewById(R.id.mTvTips);
                final AppCompatTextView tvContent = rootView.findViewById(R.id.mTvContent);
                final AppCompatImageView ivPic = rootView.findViewById(R.id.mIvPic);
                final SuperButton superButtonLeft = rootView.findViewById(R.id.mSBUp);
                final SuperButton superButtonRight = rootView.findViewById(R.id.mSBDown);


                tvTips.setText(ResUtils.getString(R.string.lab_common_title));
                superButtonLeft.setText(ResUtils.getString(R.string.lab_after));
                superButtonRight.setText(ResUtils.getString(R.string.lab_setting));
                tvContent.setText(ResUtils.getString(R.string.lab_setting_pwd_tips));
                tvContent.setGravity(Gravity.CENTER);

                superButtonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                superButtonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("_flag", flag);
                        fragment.openPageWithAnim("设置支付密码", bundle, CoreAnim.slide, true, true);
                        dialog.doDismiss();
                    }
                });

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(false).show();
    }

    /**
     * 显示实名认证提示
     */
    public static void showVerifyDialog(BaseFragment fragment) {
        // Same layout and button wiring as showPayPwdDialog, but with verification texts; the
        // right button uses XRouter to open the "/member/MemberVerifyActivity" path before
        // closing.
        CustomDialog.build((AppCompatActivity) fragment.getActivity(), R.layout.dialog_common_after, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                final AppCompatTextView tvTips = rootView.findViewById(R.id.mTvTips);
                final AppCompatTextView tvContent = rootView.findViewById(R.id.mTvContent);
                final AppCompatImageView ivPic = rootView.findViewById(R.id.mIvPic);
                final SuperButton superButtonLeft = rootView.findViewById(R.id.mSBUp);
                final SuperButton superButtonRight = rootView.findViewById(R.id.mSBDown);


                tvTips.setText(ResUtils.getString(R.string.lab_verify_title));
                superButtonLeft.setText(ResUtils.getString(R.string.lab_after));
                superButtonRight.setText(ResUtils.getString(R.string.lab_go_verify));
                tvContent.setText(ResUtils.getString(R.string.lab_content_verify_tips));
                tvContent.setGravity(Gravity.CENTER);

                superButtonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                superButtonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XRouter.getInstance()
                                .build("/member/MemberVerifyActivity")
                                .navigation();
                        dialog.doDismiss();
                    }
                });

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(false).show();
    }

    /**
     * 搜索提示框
     */
    public static void showSearchDialog(BaseActivity activity, final String content) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // caller gets no sign that it failed to appear. Unlike the other prompts this one can be
        // cancelled, and content is both the dialog text and the search keyword.
        try {
            CustomDialog.build(activity, R.layout.dialog_search_mall_tips, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View rootView) {
                    final AppCompatTextView tvTips = rootView.findViewById(R.id.mTvTips);
                    final AppCompatTextView tvContent = rootView.findViewById(R.id.mTvContent);
                    final AppCompatImageView ivPic = rootView.findViewById(R.id.mIvPic);
                    final SuperButton superButtonLeft = rootView.findViewById(R.id.mSBLeft);
                    final SuperButton superButtonRight = rootView.findViewById(R.id.mSBRight);

                    superButtonLeft.setText(com.xuexiang.xutil.resource.ResUtils.getString(R.string.lab_cancel));
                    superButtonRight.setText(com.xuexiang.xutil.resource.ResUtils.getString(R.string.lab_search));
                    tvContent.setText(content);


                    superButtonLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });

                    superButtonRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses first, then routes to mall search with the literal "tb"
                            // and the same content the dialog showed.
                            dialog.doDismiss();
                            JumpUtils.jumpMallSearchByRouter("tb", content);
                        }
                    });
                }
            }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 签名对话框，经权限切面检查存储权限后再显示
     */
    @Permission(value = "android.permission-group.STORAGE")
    @SuppressLint("MissingPermission")
    public static void showSignDialog(BaseFragment fragment, SavePhotoEditorCallBack onSavePhotoEditorCallBack) {
        // Packages this call for PermissionAspectJ.aroundJoinPoint. The join point describes the
        // call, and the state array holds fragment, callback and join point in that order, the
        // order ShowSignDialogClosure.run relies on when it calls showSignDialogBody after the
        // aspect proceeds.
        try {
            JoinPoint joinPoint = Factory.makeJP(signDialogJoinPoint, null, null, fragment, onSavePhotoEditorCallBack);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            Object[] state = {fragment, onSavePhotoEditorCallBack, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShowSignDialogClosure(state).linkClosureAndJoinPoint(65536);
            // The @Permission annotation is looked up by reflection on the first call only and
            // then kept in signDialogAnnotation. The parameter types given to getDeclaredMethod
            // must match this method's signature, or the lookup throws NoSuchMethodException.
            Annotation annotation = signDialogAnnotation;
            if (annotation == null) {
                annotation = AppAssistUtils.class
                        .getDeclaredMethod("showSignDialog", BaseFragment.class, SavePhotoEditorCallBack.class)
                        .getAnnotation(Permission.class);
                signDialogAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the lookup or the aspect, checked or not, is rethrown as it is,
            // so this method declares no exceptions yet can still throw checked ones.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 显示签名板，权限通过后由切面调用
     */
    static final void showSignDialogBody(BaseFragment fragment, SavePhotoEditorCallBack onSavePhotoEditorCallBack, org.aspectj.lang.JoinPoint joinPoint) {
        // Builds a signature dialog that can be cancelled, on the fragment's host cast to
        // AppCompatActivity. A new PhotoEditor is made each time the view binds, and its only
        // references are the listeners below.
        CustomDialog.build((AppCompatActivity) fragment.getActivity(), R.layout.dialog_sign, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                final PhotoEditorView mPhotoEditorView = rootView.findViewById(R.id.mPhotoEditorView);
                final XUIAlphaTextView xuiAlphaTextView = rootView.findViewById(R.id.mTvResetSign);
                final SuperButton superButton = rootView.findViewById(R.id.mSBSave);

                final PhotoEditor mPhotoEditor = new PhotoEditor.Builder(fragment.getActivity(), mPhotoEditorView)
                        .setPinchTextScalable(true).build();
                // Sets a dark brush 5 dp wide, converted to pixels for the screen density, and
                // turns on drawing mode so the editor view takes strokes.
                mPhotoEditor.setBrushColor(ResUtils.getColor(R.color.app_color_333333))
                        .setBrushSize(DensityUtils.dp2px(5.0F)).setBrushDrawingMode(true);

                xuiAlphaTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset removes everything drawn on the editor view so far.
                        mPhotoEditor.clearAllViews();
                    }
                });

                superButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's background is made transparent before saving and stays that
                        // way afterwards, whether the save succeeds or fails.
                        mPhotoEditorView.setBackgroundColor(ResUtils.getColor(R.color.xui_config_color_transparent));
                        // Every press saves to a new path from getImageSavePath and reports the
                        // outcome to the listener below.
                        mPhotoEditor.saveAsFile(getImageSavePath(), new PhotoEditor.OnSaveListener() {
                            @Override
                            public void onSuccess(@NonNull String imagePath) {
                                // The callback is optional, and the saved path is the only result
                                // it receives. A successful save closes the dialog either way.
                                if (onSavePhotoEditorCallBack != null) {
                                    onSavePhotoEditorCallBack.onSaveResult(imagePath);
                                }
                                dialog.doDismiss();
                            }

                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // On failure only a toast is shown and the dialog stays open, so
                                // the user can press save again.
                                ToastUtil.showShort(ResUtils.getString(R.string.text_save_fail));
                            }
                        });
                    }
                });

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
    }

    /**
     * 初始化签名对话框方法的切面连接点
     */
    private static void initJoinPoints() {
        // Builds, once, the static part of the join point for showSignDialog's execution, which
        // showSignDialog reuses to make a join point with each call's arguments. The class name,
        // parameter types and parameter names in these strings must stay in step with the real
        // method.
        Factory factory = new Factory("AppAssistUtils.java", AppAssistUtils.class);
        signDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "showSignDialog", "com.calnovo.mall.utils.assist.AppAssistUtils", "com.calnovo.mall.core.base.BaseFragment:com.calnovo.mall.interfaces.SavePhotoEditorCallBack", "fragment:savePhotoEditorCallBack", "", "void"), 482);
    }


    /**
     * 相机和相册选择
     */
    public static PictureSelectionModel getCameraAndPictureSelector(Fragment fragment, int maxSelectNum, int minSelectNum) {
        // Returns a configured model that has not been launched yet: images only, loaded through
        // GlideEngine, with a camera entry, preview, compression and no cropping. maxSelectNum and
        // minSelectNum are passed through unchecked, so the caller must keep min <= max.
        return PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                .theme(R.style.XUIPictureStyle_Custom)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .selectionMode(1)
                .isPreviewImage(true).isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewEggs(true);
    }

    /**
     * 相机
     */
    public static PictureSelectionModel createCamera(Fragment fragment) {
        // Opens the camera for images only, with no theme or limits set; the caller adds the rest
        // and launches it.
        return PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE);
    }


    /**
     * 相册选择
     */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        // Same settings as getCameraAndPictureSelector, but with no selection limits or mode, so
        // the library defaults apply.
        return PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                .theme(R.style.XUIPictureStyle_Custom)
                .isPreviewImage(true).isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewEggs(true);
    }


    /**
     * 延时500毫秒后打开指定页面，页面名为空时关闭当前Fragment
     */
    public static void delayClose(BaseFragment fragment, final String openFragmentName, final Bundle bundle) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread, or the constructor throws. After 500 ms a null or
        // empty openFragmentName pops the fragment, and any other name opens that page with
        // bundle, which may be null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Switches to the UI thread because the Handler's thread may not be the UI thread.
                // A fragment that was left within the 500 ms has nothing more to open or close.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.isNotEmpty(openFragmentName)) {
                            fragment.openPage(openFragmentName, bundle);
                        } else {
                            fragment.popToBack();
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * 判断颜色的深浅
     */
    public static boolean isColorDark(@ColorInt int color) {
        // Weights red, green and blue by perceived brightness, scales the sum to 0..1 and inverts
        // it; alpha is ignored. Example: grey 128,128,128 gives 128/255 ≈ 0.502, inverted 0.498 >=
        // 0.382, so it counts as dark. White gives 1, inverted 0, so it counts as light. The
        // cut-off is a weighted brightness of about 157.6 out of 255.
        double factor = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;

        factor = 1 - factor;
        return factor >= 0.382;
    }

    public static String getImageSavePath() {
        // Joins the app's external files directory, a timestamp from DateUtils and the JPEG suffix
        // into one file path.
        return PathUtils.getAppExtFilePath() + File.separator + DateUtils.getNowFileNameStamp() + JPEG;
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw.
        // Generics are erased at run time, so the original throwable, checked or not, propagates
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(t)"; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * File suffix that getImageSavePath appends.
     */
    public static final String JPEG = ".jpeg";
    /**
     * Set once by initJoinPoints during class loading; showSignDialog reads it on every call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart signDialogJoinPoint;
    private static Annotation signDialogAnnotation;
}
