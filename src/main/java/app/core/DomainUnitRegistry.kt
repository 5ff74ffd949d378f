/*
 * On first access, builds one instance of each sealed subclass of DomainUnit except OTHER, using
 * reflection. A subclass without exactly one constructor whose parameters are all optional makes
 * initialisation throw IllegalArgumentException.
 */
package app.core

import com.orange.omnis.domain.DomainUnit

object DomainUnitRegistry {
    val units: List<DomainUnit> = DomainUnit::class.sealedSubclasses
        .filter { it.simpleName != DomainUnit.OTHER::class.simpleName }
        .map { clazz ->
            val constructor = clazz.constructors
                .singleOrNull { constructor -> constructor.parameters.all { param -> param.isOptional } }
                ?: throw IllegalArgumentException("Class should have a single no-arg constructor: $clazz")

            return@map constructor.callBy(emptyMap())
        }
}
