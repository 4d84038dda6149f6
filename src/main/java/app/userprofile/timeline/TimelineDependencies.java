/*
 * Collects nine collaborators into one object with final fields, so they can be passed as a single
 * argument. TimelineLoader, for example, keeps one and uses only its timeline repository to build
 * paging sources. The constructor stores each argument as given and checks none of them.
 */
package app.userprofile.timeline;

import analytics.Analytics;

import sensor.upload.SensorSyncRepository;

import datastore.PrimaryStore;

import preferences.Settings;

import profile.ProfileSession;

import repository.TimelineRepository;

import storage.SecondaryStore;

import usecase.LocalStore;
import app.user2.UserUseCase2;

public final class TimelineDependencies {
  public final PrimaryStore primaryStore;
  public final SecondaryStore secondaryStore;
  public final UserUseCase2 userRepository;
  public final TimelineRepository timelineRepository;
  public final LocalStore localStore;
  public final Settings settings;
  public final SensorSyncRepository network;
  public final Analytics analytics;
  public final ProfileSession session;

  public TimelineDependencies(PrimaryStore primaryStore, SecondaryStore secondaryStore, UserUseCase2 userRepository, TimelineRepository timelineRepository, LocalStore localStore, Settings settings, SensorSyncRepository network, Analytics analytics, ProfileSession session) {
    this.primaryStore = primaryStore;
    this.secondaryStore = secondaryStore;
    this.userRepository = userRepository;
    this.timelineRepository = timelineRepository;
    this.localStore = localStore;
    this.settings = settings;
    this.network = network;
    this.analytics = analytics;
    this.session = session;
  }
}
