package com.dorbevex.android.internal.badge;

import app.badge.BadgeCounter;

/**
 * Badge API
 *
 */
public interface BadgeAPI {

    /**
     * Get badge value
     *
     * @return badge
     */
    Integer get();

    /**
     * Increase the badge counter value
     *
     * @param value the specific value to add to current badge counter.
     * @return badge
     */
    BadgeCounter updateBy(Integer value);

    /**
     * Manually set badge
     *
     * @param badge
     */
    BadgeCounter set(Integer badge);
}
