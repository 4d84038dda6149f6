/*
 * Empty abstract base type with no members or state.
 */
package app.sensor;

public abstract class SensorUseCaseBase {}
