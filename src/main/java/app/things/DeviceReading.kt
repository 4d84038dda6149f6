package app.things

/**
 * A reading of an IoT thing (temperature, humidity, CO2, people counted ...): the common type of
 * the readings in this package. Missing from the first commit; written from its subclasses, which
 * each hold their own values.
 */
abstract class DeviceReading
