/*
 * Abstract base for timeline entries. It holds a label, a date, a date type and a position, all
 * set once in the constructor and exposed through getters.
 */
package app.userprofile.timeline;

import java.util.Date;

import net.cylerel.app.core.enums.TimelineDateType;
import net.cylerel.app.core.enums.TimelinePosition;

public abstract class TimelineEntry {
    public final String label;
    public final Date date;
    public final TimelineDateType dateType;
    public final TimelinePosition position;

    public TimelineEntry(String label, Date date, TimelineDateType dateType, TimelinePosition position) {
        this.label = label;
        // The Date is stored and returned as the same object, so changing it through getDate
        // changes the entry.
        this.date = date;
        this.dateType = dateType;
        this.position = position;
    }

    public Date getDate() {
        return this.date;
    }

    public TimelineDateType getDateType() {
        return this.dateType;
    }

    public String getLabel() {
        return this.label;
    }

    public TimelinePosition getPosition() {
        return this.position;
    }
}
