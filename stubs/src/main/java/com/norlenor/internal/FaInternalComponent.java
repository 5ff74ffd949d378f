// Stand-in for the bundled NorleNor SDK's internal component callback (SDK source not available):
// a component that NorleNorInternal hands the hub to.
package com.norlenor.internal;

import app.core2.AnalyticsCore;

public interface FaInternalComponent {
    void init(AnalyticsCore core);
}
