/*
 * An OptionsType subclass that adds no members of its own.
 */
package app.config

class DefaultFeatureConfiguration : OptionsType()
