/*
 * Kodein type token for CareDataMerger; the repository factory resolves it.
 */
package app.invoices.data2

import app.plan.store.CareDataMerger
import org.kodein.di.TypeReference

class CareDataMergerRef: TypeReference<CareDataMerger>()
