/*
 * Bundles eight collaborators into one object: the incident count, monitor stats, incident stats
 * and category stats sources, the sensor and account DAOs, the member repository and the app
 * preferences. The constructor stores each argument once in a final public field that is never
 * replaced; nothing here checks for null.
 */
package app.stats.domain;

import app.database.dao3.CategoryStatsSource;
import app.database.dao3.IncidentCountSource;
import app.database.dao3.IncidentStatsSource;
import app.database.dao3.MonitorStatsSource;

import app.database.group.MemberRepository;

import app.prefs.AppPreferences;

import app.sensor2.SensorDao;

import account.db.AccountDao;

public final class StatsUseCaseDependencies {
    public final IncidentCountSource incidentCountSource;
    public final MonitorStatsSource monitorStatsSource;
    public final IncidentStatsSource incidentStatsSource;
    public final CategoryStatsSource categoryStatsSource;
    public final SensorDao sensorDao;
    public final AccountDao accountDao;
    public final MemberRepository memberRepository;
    public final AppPreferences appPreferences;

    public StatsUseCaseDependencies(IncidentCountSource incidentCountSource, MonitorStatsSource monitorStatsSource, IncidentStatsSource incidentStatsSource, CategoryStatsSource categoryStatsSource, SensorDao sensorDao, AccountDao accountDao, MemberRepository memberRepository, AppPreferences appPreferences) {
		this.incidentCountSource = incidentCountSource;
		this.monitorStatsSource = monitorStatsSource;
		this.incidentStatsSource = incidentStatsSource;
		this.categoryStatsSource = categoryStatsSource;
		this.sensorDao = sensorDao;
		this.accountDao = accountDao;
		this.memberRepository = memberRepository;
		this.appPreferences = appPreferences;
	}
}
