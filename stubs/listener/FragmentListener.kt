// Decompiler-made name: listener.FragmentListener (the reactions fragment) is the fragment host, host.FragmentListener.
package listener

typealias FragmentListener = host.FragmentListener
