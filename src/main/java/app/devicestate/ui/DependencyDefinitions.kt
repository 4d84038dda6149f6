/*
 * Supplies Koin definition factories. Each property getter returns a new two-argument function
 * that takes the resolving Scope and the call's ParametersHolder and builds one object.
 * Constructor arguments come from p0.get(), which Koin resolves by the type each constructor
 * parameter expects, so each of those types must be registered in the scope. Only the
 * BeaconLethalDetector factory reads parameters supplied by the caller; the others ignore p1.
 */
package app.devicestate.ui

import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The property name and the built type differ. The getter creates a fresh function object on each
 * read.
 */
internal val newViewModelParameters: Function2<Scope, ParametersHolder, DeviceStateRepositoryImpl>
  get() = object : Function2<Scope, ParametersHolder, DeviceStateRepositoryImpl> {
    override operator fun invoke(p0: Scope, p1: ParametersHolder): DeviceStateRepositoryImpl = DeviceStateRepositoryImpl(p0.get())

}

internal val newKtorApiServiceParameters: Function2<Scope, ParametersHolder, AbstractImageDao>
  get() = object : Function2<Scope, ParametersHolder, AbstractImageDao> {
    override operator fun invoke(p0: Scope, p1: ParametersHolder): AbstractImageDao = AbstractImageDao(p0.get(), p0.get(), p0.get())

}

internal val loadingIndicatorParameters: Function2<Scope, ParametersHolder, MessageLogger>
  get() = object : Function2<Scope, ParametersHolder, MessageLogger> {
    override operator fun invoke(p0: Scope, p1: ParametersHolder): MessageLogger =
      MessageLogger(p0.get(), p0.get(), p0.get(), p0.get(), p0.get())

}

internal val newEventDaoDelegateParameters: Function2<Scope, ParametersHolder, BeaconLethalDetector>
  get() = object : Function2<Scope, ParametersHolder, BeaconLethalDetector> {
    override operator fun invoke(p0: Scope, p1: ParametersHolder): BeaconLethalDetector {
      // Throws DefinitionParameterException when no arguments were passed in
      val args = p1.get<NavigationArgs.CreateTaskCommentArgs>()
      return BeaconLethalDetector(args, p0.get(), p0.get())
    }

  }

    internal val newNotificationPreferenceRepositoryParameters: Function2<Scope, ParametersHolder, BeaconDao>
  get() = object : Function2<Scope, ParametersHolder, BeaconDao> {
    override operator fun invoke(p0: Scope, p1: ParametersHolder): BeaconDao = BeaconDao(p0.get())

}
