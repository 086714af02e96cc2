/*
 * Carries the arguments of one showSignDialog call so that PermissionAspectJ can proceed with it;
 * run unpacks them and calls showSignDialogBody.
 */
package com.calnovo.mall.utils.assist;

import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.interfaces.SavePhotoEditorCallBack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowSignDialogClosure extends AroundClosure {
    public ShowSignDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes follow the order of the state array built in showSignDialog.
        AppAssistUtils.showSignDialogBody((BaseFragment) state[0],
                (SavePhotoEditorCallBack) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
