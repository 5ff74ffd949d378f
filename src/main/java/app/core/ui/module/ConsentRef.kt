package app.core.ui.module

import app.sidemenu.SideMenuViewModel
import org.kodein.di.TypeReference

/**
 * Created type of the SideMenuViewModel singleton; ConsentSourceRef is its bind type.
 */
class ConsentRef : TypeReference<SideMenuViewModel>()
