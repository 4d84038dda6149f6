// R8-renamed names of Voyager's tab navigator (voyager-tab-navigator): t5.a_2 is
// cafe.adriel.voyager.navigator.tab.Tab, t5.d_2 is cafe.adriel.voyager.navigator.tab.TabNavigator;
// its renamed members (import t5.<member>): a() = current, c(tab) = current = tab.
package t5

import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator

typealias a_2 = Tab

typealias d_2 = TabNavigator

/** current */
fun TabNavigator.a(): Tab = current

/** current = tab */
fun TabNavigator.c(tab: Tab) {
    current = tab
}
