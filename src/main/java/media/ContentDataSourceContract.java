package media;

import java.util.Date;

/**
 * A local media file the app keeps track of (LocalMediaRepository records it in the upload queue):
 * its id, its path on the device and when it was made.
 */
public abstract class ContentDataSourceContract {
    public final String id;
    public final String path;
    public final Date date;

    protected ContentDataSourceContract(String id, String path, Date date) {
        this.id = id;
        this.path = path;
        this.date = date;
    }
}
