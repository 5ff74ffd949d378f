/*
 * Supplies the default OptionsType, which OptionsConfiguration uses when no type is given.
 */
package app.config

class DefaultOptionsType : OptionsType()
