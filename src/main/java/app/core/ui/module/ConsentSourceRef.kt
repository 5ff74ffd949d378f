package app.core.ui.module

import app.sidemenu.SideMenuViewModel
import org.kodein.di.TypeReference

/**
 * Bind type of the SideMenuViewModel singleton; ConsentRef names the same type.
 */
class ConsentSourceRef : TypeReference<SideMenuViewModel>()
