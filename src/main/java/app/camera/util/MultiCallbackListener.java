/*
 * Gathers three unrelated callbacks in one class. The transition callback forwards to its holder's
 * b, the result callback only null-checks its ResultHolder, and the value listener passes the
 * received string to FirestoreClient.m.
 */
package app.camera.util;

import androidx.transition.Transition;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;

import app.holders.ResultHolder;
import app.results.ResultDispatcher;

public final class MultiCallbackListener implements Transition.g_2, Listener, ResultDispatcher.ResultCallback {
    /**
     * Java string concatenation turns any null argument into the text "null".
     */
    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public void b(Transition.f_2 holder, Transition transition, boolean reverse) {
        holder.b();
    }

    @Override
    public void invoke(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        resultHolder.getClass();
    }

    @Override
    public void onValue(Object o) {
        FirestoreClient.m((String) o);
    }
}
