/*
 * Base for list-container pages. It adds a title bar whose back button pops the page, reports page
 * start and end to MobclickAgent, and rebuilds the title bar after a configuration change. Item
 * clicks enter onItemClick, which packs its arguments into a closure and hands it to
 * SingleClickAspectJ. Only when the aspect proceeds does the closure call onItemClickBody, and
 * from there the one-argument onItemClick. The join-point description is built once in a static
 * block, and the SingleClick annotation is looked up once and then cached.
 */
package com.calnovo.mall.core.base;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.base.XPageContainerListFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 列表容器页面基类
 *
 */

public abstract class BaseContainerFragment extends XPageContainerListFragment {

    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    private static Annotation singleClickAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * 初始化单击切面的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseContainerFragment.java", BaseContainerFragment.class);
        // Describes onItemClick(View, int) so the aspect sees the method's signature and parameter
        // names. It is built in the static initializer so it is ready before any click.
        onItemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onItemClick", "com.calnovo.mall.core.base.BaseContainerFragment", "android.view.View:int",
                        "view:position", "", "void"), 92);
    }

    /**
     * 创建标题栏
     *
     * @return 标题栏
     */
    protected TitleBar createTitleBar() {
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), view -> popToBack());
    }

    static final void onItemClickBody(BaseContainerFragment fragment, View view, int position, JoinPoint joinPoint) {
        fragment.onItemClick(position);
    }

    /**
     * 条目单击，经单击切面处理后执行
     */
    @SingleClick
    private void onItemClick(View view, int position) {
        try {
            // The click is routed through SingleClickAspectJ as around advice. The real body,
            // onItemClickBody, is reached through OnItemClickClosure.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, view, Conversions.intObject(position));
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, view, Conversions.intObject(position), joinPoint};
            // The array order (fragment, view, boxed position, join point) must match the indexes
            // that OnItemClickClosure.run reads back.
            ProceedingJoinPoint proceedingJoinPoint = new OnItemClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Reflection runs on the first click only, and later clicks reuse the cached
            // annotation.
            if (annotation == null) {
                annotation = BaseContainerFragment.class.getDeclaredMethod("onItemClick", View.class, int.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the list's item listener before the view is torn down, so the list drops its
        // reference to this fragment.
        getListView().setOnItemClickListener(null);
        super.onDestroyView();
    }

    /**
     * 处理横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup view = (ViewGroup) getRootView();
        //重新绑定标题栏
        if (view.getChildAt(0) instanceof TitleBar) {
            // Only a TitleBar at index 0 is removed and rebuilt; a root whose first child is
            // anything else is left alone.
            view.removeViewAt(0);
            createTitleBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with onPageEnd in onPause, using the same getPageName() page name.
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    // 不经受检异常声明，原样重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the method throw any Throwable without declaring it, and
        // the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    static class OnItemClickClosure extends AroundClosure {

        public OnItemClickClosure(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            Object[] state = this.state;
            BaseContainerFragment.onItemClickBody((BaseContainerFragment)state[0], (View)state[1], Conversions.intValue(state[2]),  ((JoinPoint)state[3]));
            return null;
        }
    }
}
