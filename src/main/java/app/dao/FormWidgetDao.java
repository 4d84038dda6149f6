/*
 * Declares suspending lookups for a section's widgets and for one widget's items and contents.
 */
package app.dao;

import kotlin.coroutines.Continuation;


public interface FormWidgetDao {

    Object getWidgetsBySection(long sectionId, Continuation $completion);

    Object getWidgetItems(long widgetId, Continuation $completion);

    Object getWidgetContents(long widgetId, Continuation $completion);
}
