// Renamed-name hand-on (not project code): R8's `y1.e_2.a_2` is `ComposeUiNode.Companion`.
package y1;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {}

    public static final class a_2 {
        private a_2() {}

        public static final Function0<ComposeUiNode> b_4 = ComposeUiNode.Companion.getConstructor();
        public static final Function2<ComposeUiNode, Modifier, Unit> d_4 = ComposeUiNode.Companion.getSetModifier();
        public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
