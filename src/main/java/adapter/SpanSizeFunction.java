/*
 * Adapts a Kotlin function from adapter position to span count into a GridLayoutManager span-size
 * lookup.
 */
package adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

public final class SpanSizeFunction extends GridLayoutManager.SpanSizeLookup {
    public final Function1<Integer, Integer> spanFunction;

    // 构造函数
    public SpanSizeFunction(Function1<? super Integer, Integer> function1) {
        this.spanFunction = (Function1<Integer, Integer>) function1;
    }


    @Override
    public final int getSpanSize(int position) {
        // The boxed result is unboxed here, so the function must not return null.
        return (int) this.spanFunction.invoke(position);
    }
}
