package app.zmq;

import android.app.Application;

/**
 * Lifecycle control. start takes all dependencies, while pause, resume and reset each take one
 * string.
 */
public interface ZmqBridge {
     void start(String str, long value, ZmqService zmqService, ZmqService zmqService2, Application application);
     void pause(String str);
     void resume(String str);

     void reset(String str);

     void stop();

     /** Sends the client's data-sync state (DataSyncStateApiModel JSON) to the server. */
     void sendState(String json);

     /** Sends an acknowledgement of a server message. */
     void sendAck(String message);

     /** Sends a queued change (a remote operation's event JSON) to the server. */
     void sendMessage(String message);
}
