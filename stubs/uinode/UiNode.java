// Renamed-name hand-on (not project code): R8's `UiNode.Factories` are ComposeUiNode's node
// factory and setters (constructor, measure policy, composition locals, key hash, modifier), as
// lowered layouts emit their nodes.
package uinode;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UiNode {
    private UiNode() {
    }

    public static final class Factories {
        private Factories() {
        }

        public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    }
}
