package app.config

/**
 * OptionsType sets the type of options used by the options configuration
 * @see DefaultOptionsType
 */
sealed class OptionsType
