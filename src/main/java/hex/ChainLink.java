/*
 * Exposes a link's names, owner, kind and value, and hands on the next updater.
 */
package hex;

import java.util.List;

public interface ChainLink {

    List<String> getNames();

    jb.h_2 getOwner();

    GroupScreenUpdater.Kind getKind();

    String getValue();

    GroupScreenUpdater next();
}
