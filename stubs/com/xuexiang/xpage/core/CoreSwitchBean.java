package com.xuexiang.xpage.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for XPage's CoreSwitchBean (the real library is not served): sent as the extra "SwitchBean"
// to the activity a page opens in; getBundle() is the page's arguments.
public class CoreSwitchBean implements Parcelable {
    private final Bundle bundle;

    public CoreSwitchBean(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public static final Creator<CoreSwitchBean> CREATOR = new Creator<CoreSwitchBean>() {
        @Override
        public CoreSwitchBean createFromParcel(Parcel in) {
            return new CoreSwitchBean(in.readBundle(CoreSwitchBean.class.getClassLoader()));
        }

        @Override
        public CoreSwitchBean[] newArray(int size) {
            return new CoreSwitchBean[size];
        }
    };
}
