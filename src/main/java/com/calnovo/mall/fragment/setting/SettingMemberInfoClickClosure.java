/*
 * Carries the fragment, the clicked view and the join point into the single-click aspect; when the
 * aspect proceeds, run calls SettingMemberInfoFragment.handleClick with the stored values.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingMemberInfoClickClosure extends AroundClosure {
  public SettingMemberInfoClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SettingMemberInfoFragment.handleClick((SettingMemberInfoFragment) state[0], (View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
