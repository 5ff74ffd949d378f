/*
 * My-plan settings; DashboardSettings.hasMenuItem also searches myPlanMenuItems.
 */
package app.config

import app.ui.components.menu.MenuFeature

data class MyPlanConfiguration(
        val changePlanEnabled: Boolean = false,
        val myPlanMenuItems: List<MenuFeature> = listOf(),
)
