/*
 * Checks two shared pieces on their own. The first is the event bus, which routes each posted
 * event by its type to a registered subscriber's main-thread handler. The second is the tracker,
 * which caps how many events fit in a sliding time window. The bus test relies on Robolectric
 * keeping the main looper paused, so an event posted from a background thread stays queued until
 * the test idles the looper.
 */
package com.pridevia.pridevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridevia.pridevia.api.events.OpenTabsUpdateEvent;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.Frequency;
import com.pridevia.pridevia.utils.FrequencyLimitTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The rules of the core classes that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Records every event its handler gets and the thread that handler ran on. The handler takes
     * only UserUpdateEvent, so events of any other type should never show up in received.
     */
    public static class Subscriber {
        final List<Object> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        public void onEventMainThread(UserUpdateEvent event) {
            received.add(event);
            threads.add(Thread.currentThread());
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void commBusDeliversByTypeOnTheMainThreadUntilUnregistered() throws Exception {
        Subscriber subscriber = new Subscriber();
        CommBus.getInstance().register(subscriber);

        // Subscriber has no handler for OpenTabsUpdateEvent, so this post must leave the count at
        // 0.
        CommBus.getInstance().post(new OpenTabsUpdateEvent());
        assertEquals(0, subscriber.received.size());

        // Joining makes sure the post has finished before the checks run. The count is still 0
        // after the join because delivery waits on the paused main looper, and only idle() lets it
        // run.
        Thread background = new Thread(() -> CommBus.getInstance().post(new UserUpdateEvent()));
        background.start();
        background.join();
        assertEquals(0, subscriber.received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, subscriber.received.size());
        // The handler must have run on the main looper's thread, not on the background thread that
        // posted the event.
        assertEquals(Looper.getMainLooper().getThread(), subscriber.threads.get(0));

        CommBus.getInstance().unregister(subscriber);
        // After unregister, an event of the same type no longer reaches the subscriber, so the
        // count stays at 1.
        CommBus.getInstance().post(new UserUpdateEvent());
        assertEquals(1, subscriber.received.size());
    }

    @Test
    public void frequencyLimitCountsOnlyTheEventsOfTheLastPeriod() {
        // The limit is 2 events per 60000 ms. Events land at 0 and 1000, so at 2000 both are in
        // the window and the limit is reached. At 60001 the event at 0 is more than 60000 ms old
        // and drops out, leaving one event, so the tracker is under the limit again. reset()
        // forgets both events.
        FrequencyLimitTracker tracker = new FrequencyLimitTracker(new Frequency(2, 60000));
        tracker.trackNewEventUsingTimestamp(new Date(0));
        assertTrue(tracker.isUnderFrequencyLimitUsingTimestamp(new Date(1000)));
        tracker.trackNewEventUsingTimestamp(new Date(1000));
        assertFalse(tracker.isUnderFrequencyLimitUsingTimestamp(new Date(2000)));
        assertTrue(tracker.isUnderFrequencyLimitUsingTimestamp(new Date(60001)));
        tracker.reset();
        assertTrue(tracker.isUnderFrequencyLimitUsingTimestamp(new Date(2000)));
    }
}
