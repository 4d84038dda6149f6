/*
 * Records locally picked media files as pending uploads and removes them again, storing rows
 * through the upload DAO. insertMedia turns each file into a pending entity tagged with the
 * current tenant and inserts them all in one call. clearMedia deletes the file on disk first and
 * then deletes the row by id. Both methods are suspending: they return the suspension marker when
 * the DAO suspends and Unit otherwise.
 */
package media;

import Kc.v0_2;


import kotlin.collections.CollectionsKt;

import app.database.adapter.PendingMediaEntity;
import app.database.adapter.UploadDao;

import app.featureflags.RuntimeBehaviour;

import java.io.File;
import java.util.ArrayList;

import monitor.MonitorDao;

import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.core.enums.MediaType;
import net.cylerel.app.core.enums.UploadStatus;

import app.prefs.AppPreferences;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LocalMediaRepository {
    public final UploadDao mediaDao;
    public final MonitorDao monitorDao;
    public final AppPreferences sessionManager;
    public final RuntimeBehaviour uploadRemote;

    public LocalMediaRepository(UploadDao mediaDao, MonitorDao monitorDao, AppPreferences sessionManager, RuntimeBehaviour uploadRemote) {
        this.mediaDao = mediaDao;
        this.monitorDao = monitorDao;
        this.sessionManager = sessionManager;
        this.uploadRemote = uploadRemote;
    }

    public final Object insertMedia(ArrayList<ContentDataSourceContract> files, Continuation continuation) {
        // Sized to the input list, so each file maps to exactly one entity without regrowing the
        // list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (ContentDataSourceContract contentDataSourceContract : files) {
            // Each entity has status NONE, type LOCAL_FILE and creation type CLIENT, plus the
            // file's id, path and date. The tenant id is read from preferences once for each file.
            arrayList.add(new PendingMediaEntity(contentDataSourceContract.id, this.sessionManager.getTenantId(), "", UploadStatus.NONE, MediaType.LOCAL_FILE, contentDataSourceContract.path, null, CreationType.CLIENT, contentDataSourceContract.date, null, false));
        }
        Object result = app.incident2.IncidentEventNamesKt.insertAll(this.mediaDao, arrayList, continuation);
        // Passes the suspension marker through unchanged; otherwise the insert's own result is
        // replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object clearMedia(String str, String str2, Continuation continuation) {
        try {
            // A failed delete is only logged, and File.delete returns false rather than throwing
            // when nothing is deleted, so the row below is removed even if the file remains.
            new File(str2).delete();
        } catch (Exception e) {
            Timber.Forest.e("clearMedia file delete error " + e, new Object[0]);
        }
        Object result = this.mediaDao.deleteByIds(new ArrayList<>(java.util.List.of(str)), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
