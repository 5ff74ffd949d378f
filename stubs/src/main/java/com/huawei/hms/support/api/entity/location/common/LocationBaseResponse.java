// Stand-in for Huawei Mobile Services' core (HMS is not served by any Maven registry): base of the location
// kit's responses.
package com.huawei.hms.support.api.entity.location.common;

import com.huawei.hms.core.aidl.IMessageEntity;

public class LocationBaseResponse implements IMessageEntity {
}
