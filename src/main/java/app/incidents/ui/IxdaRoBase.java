/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.incidents.ui;

public abstract class IxdaRoBase {
}
