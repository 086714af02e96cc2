package com.calnovo.mall.fragment.subscription;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.calnovo.mall.R;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineBean;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xutil.common.StringUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item-child click listener for the order list. Every click passes through SingleClickAspectJ
 * before reaching onItemChildClickBody.
 */
class SubscriptionOrderForMineFragment$3
  implements OnItemChildClickListener
{
  private static JoinPoint.StaticPart onItemChildClickJoinPoint = null;
  private static Annotation onItemChildClickAnnotation;
  final SubscriptionOrderForMineFragment fragment;

  static {
    // The join-point data must exist before the first click reaches Factory.makeJP.
    initJoinPoints();
  }

  // Static join point for the woven onItemChildClick execution
  private static void initJoinPoints() {
    Factory factory;
    onItemChildClickJoinPoint = (factory = new Factory("SubscriptionOrderForMineFragment.java", SubscriptionOrderForMineFragment$3.class))
        .makeSJP("method-execution",
            factory.makeMethodSig("1", "onItemChildClick",
                "com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineFragment$3",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 217);
  }

  SubscriptionOrderForMineFragment$3(SubscriptionOrderForMineFragment fragment) {
    this.fragment = fragment;
  }

  // Click body invoked by the SingleClick aspect through the around closure
  static final void onItemChildClickBody(SubscriptionOrderForMineFragment$3 listener, BaseQuickAdapter adapter, View view, int position,
      JoinPoint joinPoint) {
    // The row is read from the fragment's adapter by position before the switch, so every case
    // acts on the clicked order.
    SubscriptionOrderForMineBean.RowsEntity entity = (SubscriptionOrderForMineBean.RowsEntity) listener.fragment.adapter.getData()
        .get(position);
    switch (view.getId()) {
      //查看资料
      case R.id.mLlShadow:
      // mLlShadow falls through to the same contract-list jump.
      case R.id.mTvLookContract:
        JumpUtils.jumpSubscriptionOrderForMineContractList(listener.fragment, StringUtils.toString((Object) entity.getId()));
        break;
      //取消
      case R.id.mSBCancel:
        listener.fragment.showCancelOrderDialog(entity.getOrderNum());
        break;
      //支付
      case R.id.mSBPay:
        listener.fragment.payOrder(entity.getOrderNum());
        break;
      case R.id.mTvOrderNum:
        listener.fragment.onOrderNumClick(entity.getOrderNum());
        break;
      //审核失败再次提交
      case R.id.mTvSubmitAuditError:
        // Request code 3001 returns the result to onFragmentResult, which reloads the list.
        listener.fragment.openPageForResult(SubscriptionSubmitAuditAgainFragment.class, "_object", entity, 3001);
        break;
      default:
        break;
    }
  }

  // Routes the click through SingleClickAspectJ
  @Override
  @SingleClick
  public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
  {
    try {
      JoinPoint joinPoint = Factory.makeJP(onItemChildClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
      SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
      // The order of this array is the contract with
      // SubscriptionOrderForMineFragment$3$AjcClosure1.run.
      Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new SubscriptionOrderForMineFragment$3$AjcClosure1(state)
          .linkClosureAndJoinPoint(69648);
      Annotation annotation = SubscriptionOrderForMineFragment$3.onItemChildClickAnnotation;
      // The annotation is read once by reflection and cached in a static field shared by all
      // instances.
      if (annotation == null) {
        annotation = SubscriptionOrderForMineFragment$3.class
            .getDeclaredMethod("onItemChildClick", BaseQuickAdapter.class, View.class, int.class)
            .getAnnotation(SingleClick.class);
        SubscriptionOrderForMineFragment$3.onItemChildClickAnnotation = annotation;
      }
      aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
    } catch (Throwable throwable) {
      // Checked throwables escape unwrapped through rethrow.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
