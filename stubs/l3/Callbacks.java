package l3;

/**
 * R8-renamed holder of a one-argument callback interface that app.sync.dao.SyncKeyUtils (an R8
 * outline class) implements; nothing else in the first commit names it, so it is not joined to a
 * library type: stand-in with the one member its implementer has.
 */
public final class Callbacks {
    private Callbacks() {}

    public interface ResultCallback {
        void invoke(Object result);
    }
}
