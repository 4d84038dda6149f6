package app.home.feed;

import app.feed2.PagedCountSource;

import app.database.query.RecordDao;

import app.database.group.MemberRepository;

import app.user2.UserUseCase2;

import content.ContentDataService;

import sensor.upload.SensorSyncRepository;

import app.prefs.AppPreferences;

/**
 * Plain holder whose field names do not follow the types they hold. apiClient holds the
 * PagedCountSource, featureFlags the RecordDao, clock the MemberRepository, sessionStore the
 * UserUseCase2, userRepository the ContentDataService, preferences the SensorSyncRepository and
 * appPreferences the AppPreferences.
 */
public final class FeedDependencies {
    public final PagedCountSource apiClient;
    public final AppPreferences appPreferences;
    public final MemberRepository clock;
    public final RecordDao featureFlags;
    public final SensorSyncRepository preferences;
    public final UserUseCase2 sessionStore;
    public final ContentDataService userRepository;

    public FeedDependencies(PagedCountSource pagedCountSource, RecordDao recordDao, MemberRepository memberRepository, UserUseCase2 userUseCase2, ContentDataService contentDataService, SensorSyncRepository sensorSyncRepository, AppPreferences appPreferences) {
        this.apiClient = pagedCountSource;
        this.featureFlags = recordDao;
        this.clock = memberRepository;
        this.sessionStore = userUseCase2;
        this.userRepository = contentDataService;
        this.preferences = sensorSyncRepository;
        this.appPreferences = appPreferences;
    }
}
