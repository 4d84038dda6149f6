// Decompiler-made name: listeners.FragmentListener (the admin user and tag fragments) is the fragment host, host.FragmentListener.
package listeners

typealias FragmentListener = host.FragmentListener
