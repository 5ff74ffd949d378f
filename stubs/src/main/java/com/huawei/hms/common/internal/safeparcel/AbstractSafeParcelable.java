// Stand-in for Huawei Mobile Services' core (HMS is not served by any Maven registry): base of the
// safe-parcelled entities.
package com.huawei.hms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
