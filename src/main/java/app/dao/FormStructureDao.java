package app.dao;

import app.form.FormStructureCallback;

/**
 * Read-only lookups of a form page's sections and conditionals.
 */
public interface FormStructureDao {
    Object getConditionals(long sectionId, FormStructureCallback callback);

    Object getSections(long pageId, FormStructureCallback callback);
}
