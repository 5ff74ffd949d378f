package app.core.ui.module

import app.sidemenu.SideMenuViewModel
import org.kodein.di.TypeReference

/**
 * Created type of the SideMenuViewModel singleton; SideMenuViewModelRef is its bind type.
 */
class SideMenuViewModelRefAlt : TypeReference<SideMenuViewModel>()
