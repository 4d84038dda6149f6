package app.database2;

import Mf.b_2;

import Ua.d_2;

public interface ItemProcessor {
    /**
     * May suspend through the continuation, returning the suspension marker until the item is
     * processed.
     */
    Object process(b_2.a item, d_2 continuation);
}
