/*
 * Continuation state for TranslationManager.detectLanguage. On resume it stores the resumed value,
 * marks itself as resumed and calls detectLanguage again with itself, so that method can continue
 * from its saved step.
 */
package app.core.translation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.translation.TranslationManager", f = "TranslationManager.kt", l = {126}, m = "detectLanguage")
public final class DetectLanguageContinuation extends ContinuationImpl {
    public Object result;
    // Holds the step detectLanguage reached; its sign bit is set on resume.
    public int label;
    public final TranslationManager this$0;

    public DetectLanguageContinuation(TranslationManager translationManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = translationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this lets detectLanguage read the label and result stored here.
        return this.this$0.detectLanguage(null, this);
    }
}
