package app.core.ui.module

import app.libraries.ThirdPartyLibrariesViewModel
import org.kodein.di.generic.allInstances
import oss.licenses.LibraryProvider
import org.kodein.di.bindings.NoArgBindingKodein

object ThirdPartyLibrariesViewModelBinding : (NoArgBindingKodein<Any?>) -> ThirdPartyLibrariesViewModel {
    override fun invoke(Receiver: NoArgBindingKodein<Any?>): ThirdPartyLibrariesViewModel {
        // AllInstances gathers every matching binding, so the list may be empty.
        return ThirdPartyLibrariesViewModel(Receiver.dkodein.allInstances<LibraryProvider>())
    }
}
