/*
 * Declared value types; their enum names are stored as attribute_type text.
 */
package app.attribute;

public enum AttributeType {
    DOUBLE, INTEGER, LONG, BOOLEAN, FLOAT, BIG_DECIMAL, STRING
}
