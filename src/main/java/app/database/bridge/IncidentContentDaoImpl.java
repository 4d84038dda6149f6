/*
 * Reads incident_location_content rows for one incident history location from AppDatabase_Impl,
 * returning url, content item type, status and MIME type for either the DARK or the LIGHT theme.
 * Both methods build the same parameterised SQL and bind the location UUID. They then hand the
 * database, a cancellation signal, a row-reading callable and the caller's map argument to B_2.d,
 * and return its result unchanged.
 */
package app.database.bridge;

import app.database.dao.ContentItemQueryCallable;
import app.database.dao.MapQueryCallable;

import D.B_2;

import app.database.dao4.ActionFailureHandler;

import android.os.CancellationSignal;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

public final class IncidentContentDaoImpl implements IncidentContentDao {

    public final AppDatabase_Impl database;

    public IncidentContentDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object loadDarkContent(String str, datasource.ContentDataSourceContract map) {
        TreeMap treeMap = r_2.y;
        // The SQL has one ? placeholder, filled with the location UUID. The theme is fixed in the
        // query text, so the two methods differ only in this literal and in the callable class
        // they use.
        r_2 query = r_2.a_2.a(1, "\n        SELECT \n        \n        incident_location_content.fullUrl AS url,\n        incident_location_content.contentItemType AS contentItemType,\n        incident_location_content.contentStatus AS contentStatus,\n        incident_location_content.mimeType AS mimeType\n        \n        FROM incident_location_content\n        WHERE incident_location_content.incidentHistoryLocationUuid = ?\n        AND incident_location_content.theme IS 'DARK'\n    ");
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, str);
        return B_2.d(this.database, signal, new ContentItemQueryCallable(2, this, query), map);
    }

    @Override
    public final Object loadLightContent(String str, datasource.ContentDataSourceContract map) {
        TreeMap treeMap = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT \n        \n        incident_location_content.fullUrl AS url,\n        incident_location_content.contentItemType AS contentItemType,\n        incident_location_content.contentStatus AS contentStatus,\n        incident_location_content.mimeType AS mimeType\n        \n        FROM incident_location_content\n        WHERE incident_location_content.incidentHistoryLocationUuid = ?\n        AND incident_location_content.theme IS 'LIGHT'\n    ");
        // Same binding as loadDarkContent: str goes into placeholder 1.
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, str);
        return B_2.d(this.database, signal, new MapQueryCallable(3, this, query), map);
    }
}
