package net.cylerel.app.core.network.model.hub;

/** The decorators of a device thing (DeviceThingApiModel). No caller reads its fields yet. */
public final class DeviceThingDecoratorApiModel {
}
