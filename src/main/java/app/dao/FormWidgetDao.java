package app.dao;

import app.form.FormWidgetQuery;

/**
 * Widget lookups by section or widget id. Each one returns its result as an untyped Object.
 */
public interface FormWidgetDao {

    Object getWidgetsBySection(long sectionId, FormWidgetQuery $completion);

    Object getWidgetItems(long widgetId, FormWidgetQuery $completion);

    Object getWidgetContents(long widgetId, FormWidgetQuery $completion);
}
