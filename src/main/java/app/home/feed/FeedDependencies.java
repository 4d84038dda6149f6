/*
 * Bundles seven references used by the home feed into one object: paged count source, record DAO,
 * member repository, user use case, content data service, sensor sync repository and app
 * preferences. Each field is final and set once in the constructor, so a holder never changes
 * after it is built.
 */
package app.home.feed;

import app.feed2.PagedCountSource;

import app.database.query.RecordDao;

import app.database.group.MemberRepository;

import app.user2.UserUseCase2;

import content.ContentDataService;

import sensor.upload.SensorSyncRepository;

import app.prefs.AppPreferences;

/**
 * Plain holder of the home feed's dependencies.
 */
public final class FeedDependencies {
    public final PagedCountSource pagedCountSource;
    public final AppPreferences appPreferences;
    public final MemberRepository memberRepository;
    public final RecordDao recordDao;
    public final SensorSyncRepository sensorSyncRepository;
    public final UserUseCase2 userRepository;
    public final ContentDataService contentDataService;

    /**
     * Arguments arrive in a different order from the field declarations, and the userUseCase2
     * argument is stored in the userRepository field.
     */
    public FeedDependencies(PagedCountSource pagedCountSource, RecordDao recordDao, MemberRepository memberRepository, UserUseCase2 userUseCase2, ContentDataService contentDataService, SensorSyncRepository sensorSyncRepository, AppPreferences appPreferences) {
        this.pagedCountSource = pagedCountSource;
        this.recordDao = recordDao;
        this.memberRepository = memberRepository;
        this.userRepository = userUseCase2;
        this.contentDataService = contentDataService;
        this.sensorSyncRepository = sensorSyncRepository;
        this.appPreferences = appPreferences;
    }
}
