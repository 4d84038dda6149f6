package host

/**
 * What the activity hosting the app's fragment screens implements (MainActivity): a fragment checks
 * for it when it is attached and fails at once on any other host. The host pieces the fragments
 * reach (their bottom bar, their back handler) answer only inside such a host.
 */
interface FragmentListener
