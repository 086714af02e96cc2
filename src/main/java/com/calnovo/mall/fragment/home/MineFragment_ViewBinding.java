/*
 * Binds the fields of a MineFragment to views found under a layout root, using Butter Knife's
 * lookup helpers, and attaches click handling to seventeen of those views. The constructor does
 * all lookups in one pass; each clickable view is stored both on the fragment and in a private
 * field here. Every click, whichever view it comes from, is forwarded to the fragment's single
 * onViewClicked method. unbind reverses the work: it nulls the fragment's view fields, then
 * detaches each stored listener, and it can run only once per instance.
 */
package com.calnovo.mall.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.calnovo.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaRelativeLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * One instance serves exactly one fragment. The fragment's owner keeps it as an Unbinder and calls
 * unbind once the views are no longer needed; the instance cannot be reused after that.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the marker that bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Kept as a plain View so unbind can still reach it after the fragment's typed field has been
   * nulled. Each of the following View fields holds one clickable view for the same reason.
   */
  private View mSTVAuthView;

  private View mTvCopyInviteCodeView;

  private View mRlTopView;

  private View mAlSubscriptionView;

  private View mRlMineWalletView;

  private View mRlMineOrderView;

  private View mRlMineMhdmView;

  private View mRlShareView;

  private View mRlMineHouseView;

  private View mRlMessageView;

  private View mRlMineFootPrintView;

  private View mRlMineCollectionView;

  private View mRlMineAddressView;

  private View mRlSuggestionView;

  private View mRlContractServiceView;

  private View mRlAboutMhdmView;

  private View mRlSettingView;

  /**
   * source is the root of the inflated layout. Every lookup below is required, so a layout that
   * lacks one of these ids, or holds a view of another type, makes the constructor throw instead
   * of leaving a null field behind.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, cast and listener
    // setup.
    View view;
    // Finds the id under source and casts it in one step. The string argument only feeds the error
    // message, naming the field that failed.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", RadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", AppCompatTextView.class);
    // Clickable views are found untyped first, because the same reference is needed for the cast,
    // the stored copy and the listener. The message names both the field and the method, so a
    // failure points at either binding.
    view = Utils.findRequiredView(source, R.id.mSTVAuth, "field 'mSTVAuth' and method 'onViewClicked'");
    // Checks the found view against SuperTextView. On a mismatch the error names only the field.
    target.mSTVAuth = Utils.castView(view, R.id.mSTVAuth, "field 'mSTVAuth'", SuperTextView.class);
    // Stored before the listener is attached so unbind can remove that same listener later.
    mSTVAuthView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target.
    // Nulling this.target therefore does not stop clicks, which is why unbind must clear each
    // listener explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler gets the clicked view itself and nothing else. Since all seventeen sources
        // share this method, it has to tell them apart from that argument.
        target.onViewClicked(v);
      }
    });
    // Only found, with no listener; the copy action comes from the separate mTvCopyInviteCode view
    // bound next.
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.mTvInviteCode, "field 'mTvInviteCode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mTvCopyInviteCode, "field 'mTvCopyInviteCode' and method 'onViewClicked'");
    target.mTvCopyInviteCode = Utils.castView(view, R.id.mTvCopyInviteCode, "field 'mTvCopyInviteCode'", XUIAlphaTextView.class);
    mTvCopyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", AppCompatTextView.class);
    // Bound as a plain field; no refresh listener is attached here, so any refresh handling lives
    // in the fragment.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mRlTop, "field 'mRlTop' and method 'onViewClicked'");
    // Typed as a plain RelativeLayout, unlike the XUIAlpha row containers further down, so a
    // layout change to either type must keep this cast in step.
    target.mRlTop = Utils.castView(view, R.id.mRlTop, "field 'mRlTop'", RelativeLayout.class);
    mRlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAlSubscription, "field 'mAlSubscription' and method 'onViewClicked'");
    target.mAlSubscription = Utils.castView(view, R.id.mAlSubscription, "field 'mAlSubscription'", XUIAlphaImageView.class);
    mAlSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the settings row, each entry is a pair: an icon bound as a plain field, then
    // its XUIAlphaRelativeLayout row bound with a click listener. Adding a row means repeating
    // both halves and adding matching lines in unbind.
    target.mIvWallet = Utils.findRequiredViewAsType(source, R.id.mIvWallet, "field 'mIvWallet'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineWallet, "field 'mRlMineWallet' and method 'onViewClicked'");
    target.mRlMineWallet = Utils.castView(view, R.id.mRlMineWallet, "field 'mRlMineWallet'", XUIAlphaRelativeLayout.class);
    mRlMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.mIvOrder, "field 'mIvOrder'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineOrder, "field 'mRlMineOrder' and method 'onViewClicked'");
    target.mRlMineOrder = Utils.castView(view, R.id.mRlMineOrder, "field 'mRlMineOrder'", XUIAlphaRelativeLayout.class);
    mRlMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMineMhdm = Utils.findRequiredViewAsType(source, R.id.mIvMineMhdm, "field 'mIvMineMhdm'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineMhdm, "field 'mRlMineMhdm' and method 'onViewClicked'");
    target.mRlMineMhdm = Utils.castView(view, R.id.mRlMineMhdm, "field 'mRlMineMhdm'", XUIAlphaRelativeLayout.class);
    mRlMineMhdmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlShare, "field 'mRlShare' and method 'onViewClicked'");
    target.mRlShare = Utils.castView(view, R.id.mRlShare, "field 'mRlShare'", XUIAlphaRelativeLayout.class);
    mRlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMineHouse = Utils.findRequiredViewAsType(source, R.id.mIvMineHouse, "field 'mIvMineHouse'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineHouse, "field 'mRlMineHouse' and method 'onViewClicked'");
    target.mRlMineHouse = Utils.castView(view, R.id.mRlMineHouse, "field 'mRlMineHouse'", XUIAlphaRelativeLayout.class);
    mRlMineHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.mIvMessage, "field 'mIvMessage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMessage, "field 'mRlMessage' and method 'onViewClicked'");
    target.mRlMessage = Utils.castView(view, R.id.mRlMessage, "field 'mRlMessage'", XUIAlphaRelativeLayout.class);
    mRlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMineFootPrint = Utils.findRequiredViewAsType(source, R.id.mIvMineFootPrint, "field 'mIvMineFootPrint'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineFootPrint, "field 'mRlMineFootPrint' and method 'onViewClicked'");
    target.mRlMineFootPrint = Utils.castView(view, R.id.mRlMineFootPrint, "field 'mRlMineFootPrint'", XUIAlphaRelativeLayout.class);
    mRlMineFootPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.mIvCollection, "field 'mIvCollection'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineCollection, "field 'mRlMineCollection' and method 'onViewClicked'");
    target.mRlMineCollection = Utils.castView(view, R.id.mRlMineCollection, "field 'mRlMineCollection'", XUIAlphaRelativeLayout.class);
    mRlMineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.mIvAddress, "field 'mIvAddress'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlMineAddress, "field 'mRlMineAddress' and method 'onViewClicked'");
    target.mRlMineAddress = Utils.castView(view, R.id.mRlMineAddress, "field 'mRlMineAddress'", XUIAlphaRelativeLayout.class);
    mRlMineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSuggestion = Utils.findRequiredViewAsType(source, R.id.mIvSuggestion, "field 'mIvSuggestion'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlSuggestion, "field 'mRlSuggestion' and method 'onViewClicked'");
    target.mRlSuggestion = Utils.castView(view, R.id.mRlSuggestion, "field 'mRlSuggestion'", XUIAlphaRelativeLayout.class);
    mRlSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvContractService = Utils.findRequiredViewAsType(source, R.id.mIvContractService, "field 'mIvContractService'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlContractService, "field 'mRlContractService' and method 'onViewClicked'");
    target.mRlContractService = Utils.castView(view, R.id.mRlContractService, "field 'mRlContractService'", XUIAlphaRelativeLayout.class);
    mRlContractServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAboutMhdm = Utils.findRequiredViewAsType(source, R.id.mIvAboutMhdm, "field 'mIvAboutMhdm'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlAboutMhdm, "field 'mRlAboutMhdm' and method 'onViewClicked'");
    target.mRlAboutMhdm = Utils.castView(view, R.id.mRlAboutMhdm, "field 'mRlAboutMhdm'", XUIAlphaRelativeLayout.class);
    mRlAboutMhdmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.mIvSetting, "field 'mIvSetting'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlSetting, "field 'mRlSetting' and method 'onViewClicked'");
    target.mRlSetting = Utils.castView(view, R.id.mRlSetting, "field 'mRlSetting'", XUIAlphaRelativeLayout.class);
    mRlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views are plain fields with no listeners. Their show and hide logic is not
    // set here.
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.mIvGender, "field 'mIvGender'", AppCompatImageView.class);
    target.mLlNoLoginStatus = Utils.findRequiredViewAsType(source, R.id.mLlNoLoginStatus, "field 'mLlNoLoginStatus'", XUIAlphaLinearLayout.class);
    target.mRlLoginStatus = Utils.findRequiredViewAsType(source, R.id.mRlLoginStatus, "field 'mRlLoginStatus'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call the super implementation, or the fragment keeps its
   * view references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared through it after this.target
    // is nulled below.
    MineFragment target = this.target;
    // A second call finds null and throws. Callers must therefore invoke unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing so that a repeated or reentrant call hits the guard above.
    this.target = null;

    // All 38 fragment fields set in the constructor are cleared. Fragment code that touches a view
    // after unbind sees null.
    target.mIvHead = null;
    target.mTvName = null;
    target.mSTVAuth = null;
    target.mTvInviteCode = null;
    target.mTvCopyInviteCode = null;
    target.mTvPhone = null;
    target.mRefreshLayout = null;
    target.mRlTop = null;
    target.mAlSubscription = null;
    target.mIvWallet = null;
    target.mRlMineWallet = null;
    target.mIvOrder = null;
    target.mRlMineOrder = null;
    target.mIvMineMhdm = null;
    target.mRlMineMhdm = null;
    target.mIvShare = null;
    target.mRlShare = null;
    target.mIvMineHouse = null;
    target.mRlMineHouse = null;
    target.mIvMessage = null;
    target.mRlMessage = null;
    target.mIvMineFootPrint = null;
    target.mRlMineFootPrint = null;
    target.mIvCollection = null;
    target.mRlMineCollection = null;
    target.mIvAddress = null;
    target.mRlMineAddress = null;
    target.mIvSuggestion = null;
    target.mRlSuggestion = null;
    target.mIvContractService = null;
    target.mRlContractService = null;
    target.mIvAboutMhdm = null;
    target.mRlAboutMhdm = null;
    target.mIvSetting = null;
    target.mRlSetting = null;
    target.mIvGender = null;
    target.mLlNoLoginStatus = null;
    target.mRlLoginStatus = null;

    // Each listener captured the fragment, so removing it breaks the link from the view back to
    // the fragment. The listener has to be removed before the stored reference is dropped; in the
    // other order the view is no longer reachable here to clear it.
    mSTVAuthView.setOnClickListener(null);
    mSTVAuthView = null;
    mTvCopyInviteCodeView.setOnClickListener(null);
    mTvCopyInviteCodeView = null;
    mRlTopView.setOnClickListener(null);
    mRlTopView = null;
    mAlSubscriptionView.setOnClickListener(null);
    mAlSubscriptionView = null;
    mRlMineWalletView.setOnClickListener(null);
    mRlMineWalletView = null;
    mRlMineOrderView.setOnClickListener(null);
    mRlMineOrderView = null;
    mRlMineMhdmView.setOnClickListener(null);
    mRlMineMhdmView = null;
    mRlShareView.setOnClickListener(null);
    mRlShareView = null;
    mRlMineHouseView.setOnClickListener(null);
    mRlMineHouseView = null;
    mRlMessageView.setOnClickListener(null);
    mRlMessageView = null;
    mRlMineFootPrintView.setOnClickListener(null);
    mRlMineFootPrintView = null;
    mRlMineCollectionView.setOnClickListener(null);
    mRlMineCollectionView = null;
    mRlMineAddressView.setOnClickListener(null);
    mRlMineAddressView = null;
    mRlSuggestionView.setOnClickListener(null);
    mRlSuggestionView = null;
    mRlContractServiceView.setOnClickListener(null);
    mRlContractServiceView = null;
    mRlAboutMhdmView.setOnClickListener(null);
    mRlAboutMhdmView = null;
    // Last of the seventeen pairs. Views bound without a listener need no entry here.
    mRlSettingView.setOnClickListener(null);
    mRlSettingView = null;
  }
}
