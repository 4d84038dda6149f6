package app.alnemex

/** Renamed name (see stubs/NAMES.md): ZmqService's `AlneMex` is the tenant state AlneMexDomainModel. */
typealias AlneMex = AlneMexDomainModel
