package net.cylerel.app.core.network.model.tenant;

import java.util.List;

/**
 * The tenant's configuration in the tenant state (AlneMexApiModel): its name, the ZMQ router that
 * the app's sync client connects to, and its aliases. Read by Moshi from the fields.
 */
public final class TenantConfigurationApiModel {
    public String name;
    public String zmqServerAddress;
    public Integer zmqRouterPort;
    public List<String> aliases;
}
