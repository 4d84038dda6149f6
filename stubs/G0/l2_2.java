package G0;

import java.util.List;

/** R8-renamed name of the app's list-column reader under which DAO callables read id lists: t = listconverters.LongListConverter.toLongList. */
public final class l2_2 {
    private l2_2() {}

    public static List<Long> t(String value) {
        return listconverters.LongListConverter.toLongList(value);
    }
}
