/*
 * Abstraction for anything that can create a Fragment on request.
 */
package app.invoices.ui

import androidx.fragment.app.Fragment

interface FragmentProvider {

    fun createFragment(): Fragment
}
