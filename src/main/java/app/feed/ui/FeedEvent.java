/*
 * Defines two stateless event singletons, Dismissed and Idle, under FeedEvent; each is reached
 * through its INSTANCE field.
 */
package app.feed.ui;

public abstract class FeedEvent {
    public static final class Dismissed extends FeedEvent {
        public static final FeedEvent.Dismissed INSTANCE = new FeedEvent.Dismissed();
    }

    public static final class Idle extends FeedEvent {
        public static final FeedEvent.Idle INSTANCE = new FeedEvent.Idle();
    }
}
