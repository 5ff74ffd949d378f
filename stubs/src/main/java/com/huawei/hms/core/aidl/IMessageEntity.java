// Stand-in for Huawei Mobile Services' core (HMS is not served by any Maven registry): marks an entity
// that HMS passes over its IPC.
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}
