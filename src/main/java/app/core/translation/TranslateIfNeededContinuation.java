package app.core.translation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the locals of translate across its four suspension points: one object and three
 * strings in L$0 to L$3.
 */
@DebugMetadata(c = "net.cylerel.app.core.translation.TranslationManager", f = "TranslationManager.kt", l = {70, 73, 89, 100}, m = "translateIfNeeded")
public final class TranslateIfNeededContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final TranslationManager this$0;

    public TranslateIfNeededContinuation(TranslationManager translationManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = translationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters translate with this continuation so it resumes where it stopped.
        return this.this$0.translate(null, this);
    }
}
