/*
 * Loads incident location content for one location, split by dark or light theme.
 */
package app.database.bridge;

public interface IncidentContentDao {
    Object loadDarkContent(String str, datasource.ContentDataSourceContract map);

    Object loadLightContent(String str, datasource.ContentDataSourceContract map);
}
