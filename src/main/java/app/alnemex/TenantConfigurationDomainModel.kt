/*
 * Holds a tenant's name, zmq server address, router port and aliases.
 */
package app.alnemex

data class TenantConfigurationDomainModel(
    val name: String,
    val zmqServerAddress: String,
    val zmqRouterPort: Int,
    val aliases: List<String>
)
