/*
 * Timer task that resends the ZmqService's current state when nothing has been sent yet or the
 * last send was over 60 seconds ago.
 */
package app.zmq;

import java.util.Date;
import java.util.TimerTask;

import timber.log.Timber;

import app.content.firestore.DateUtilsKt;

public final class DbStateTimerTask extends TimerTask {
    public final ZmqService service;
    public DbStateTimerTask(ZmqService zmqService) {
        this.service = zmqService;
    }

    @Override
    public final void run() {
        ZmqService zmqService = this.service;
        Date date = zmqService.lastSentAt;
        // Resend when nothing was sent yet or the last send is more than 60 units old.
        if (date == null || org.joda.time.Seconds.secondsBetween(DateUtilsKt.toLocalDateTime(date), new org.joda.time.LocalDateTime()).getSeconds() > 60) {
            Timber.Forest.d("Sending dbstate due to timer");
            ZmqService zmqService2 = this.service;
            zmqService2.sendDbState(zmqService2.state);
        }

    }
}
