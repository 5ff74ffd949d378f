/*
 * By default, options use DefaultOptionsType, are reachable from the dashboard and detail views,
 * allow subscription from the next billing, and have management turned off.
 */
package app.config

data class OptionsConfiguration(val type: OptionsType = DefaultOptionsType(),
                                val areOptionsAccessibleFromDashboard: Boolean = true,
                                val areOptionsAccessibleFromDetail: Boolean = true,
                                val isSubscriptionFromNextBillingAvailable: Boolean = true,
                                val isOptionsManagementAvailable: Boolean = false)
