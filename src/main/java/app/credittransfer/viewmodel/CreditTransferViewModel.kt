package app.credittransfer.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Holds no state. Screens that set viewModelRequired get an instance from the DI container.
 */
class CreditTransferViewModel : ViewModel()
