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
}
