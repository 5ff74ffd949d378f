package app.ads.format

import u.a.a.l0
import w.p.c0_2

/**
 * Declares no members; all its behaviour comes from its superclass.
 */
class InvoiceItemsViewModelProvider : l0<c0_2>() {}
