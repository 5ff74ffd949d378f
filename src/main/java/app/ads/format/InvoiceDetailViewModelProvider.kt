/*
 * Empty Kodein TypeReference subclass for a ViewModelStoreOwner binding type.
 */
package app.ads.format

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelStoreOwner

class InvoiceDetailViewModelProvider : TypeReference<ViewModelStoreOwner>() {}
