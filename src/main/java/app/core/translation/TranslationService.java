/*
 * Holds the translation dependencies and a coroutine scope on the IO dispatcher, with a
 * SupervisorJob and TranslationExceptionHandler, so a failing child does not cancel its siblings
 * and its error is logged. Jobs are kept per TranslationEntity in jobsByKey. cancelAllJobs cancels
 * every stored job and then empties the map.
 */
package app.core.translation;

import kotlinx.coroutines.SupervisorKt;

import app.featureflags.RuntimeBehaviour;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jobs.JobTracker;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.network.api.ApiClientProvider;

import app.translation.TranslationDao;
import app.translation.TranslationEntity;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps translation jobs by key in insertion order. Owns a scope built from Dispatchers.IO, a fresh job and
 * TranslationExceptionHandler.
 */
public final class TranslationService {
    public Job translationJob;
    public Job serviceJob;
    public final TranslationDao events;
    public final ApiClientProvider repository;
    public final JobTracker jobTracker;
    public final TranslationManager translationManager;
    public final RuntimeBehaviour runtimeBehaviour;
    public final CoroutineScope notifiers;
    /**
     * A key may map to null. cancelAllJobs skips such entries but still removes them.
     */
    public final LinkedHashMap<TranslationEntity, Job> jobsByKey;

    public TranslationService(TranslationDao translationDao, ApiClientProvider apiClientProvider, JobTracker jobTracker, TranslationManager translationManager, RuntimeBehaviour runtimeBehaviour) {
        this.events = translationDao;
        this.repository = apiClientProvider;
        this.jobTracker = jobTracker;
        this.translationManager = translationManager;
        this.runtimeBehaviour = runtimeBehaviour;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // SupervisorJob(null) has no parent, so no outer job can cancel this scope.
        this.notifiers = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job).plus(new TranslationExceptionHandler(CoroutineExceptionHandler.Key)));
        this.jobsByKey = new LinkedHashMap<>();
    }

    public final void cancelAllJobs() {
        LinkedHashMap linkedHashMap = this.jobsByKey;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Job job = (Job) entry.getValue();
            if (job != null) {
                // Passing null cancels without a specific cause.
                job.cancel(null);
            }
        }
        // Clearing only after the loop avoids changing the map while its entry set is iterated,
        // which would throw ConcurrentModificationException.
        linkedHashMap.clear();
    }
}
