package app.core.ui.module

import app.sidemenu.SideMenuViewModel
import org.kodein.di.TypeReference

/**
 * Bind type of the SideMenuViewModel singleton; SideMenuViewModelRefAlt names the same type.
 */
class SideMenuViewModelRef : TypeReference<SideMenuViewModel>()
