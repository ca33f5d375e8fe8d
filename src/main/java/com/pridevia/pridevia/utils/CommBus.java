/*
 * Keeps a single registry that maps each subscriber object to the handler methods found by
 * reflection when it registers. post passes the event to deliver on the main thread. deliver
 * copies the registry and calls each matching handler, checking before each call that the
 * subscriber is still registered. Registry changes hold the lock, but handlers run outside it, so
 * a handler can register or unregister subscribers while an event is being delivered.
 */
package com.pridevia.pridevia.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide event bus. Subscribers receive events through their public one-argument methods named
 * onEventMainThread; an event goes to every such method whose parameter type is the event's
 * class or one of its supertypes. Delivery is on the main thread: at once when posting from it,
 * otherwise queued to it.
 */
public class CommBus {

    private static final String TAG = "CommBus";
    private static final String HANDLER_NAME = "onEventMainThread";

    /**
     * Created lazily by the synchronized getInstance, so all threads share a single bus.
     */
    private static CommBus sInstance;

    /**
     * Handler methods per subscriber, in registration order.
     */
    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized CommBus getInstance() {
        if (sInstance == null) {
            sInstance = new CommBus();
        }
        return sInstance;
    }

    /**
     * A subscriber that is already registered is left as it is.
     */
    public synchronized void register(Object subscriber) {
        if (mSubscribers.containsKey(subscriber)) {
            return;
        }
        // Handlers are looked up once per registration; methods of framework superclasses are
        // never scanned.
        mSubscribers.put(subscriber, findHandlers(subscriber.getClass()));
    }

    public synchronized void unregister(Object subscriber) {
        // Removing a subscriber that is not registered does nothing.
        mSubscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return mSubscribers.containsKey(subscriber);
    }

    public void post(final Object event) {
        // On the main thread, handlers have already run when post returns; from other threads post
        // returns at once and delivery happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Map.Entry<Object, List<Method>>> subscribers;
        synchronized (this) {
            // A copy is taken so that handlers can change the registry during the loop. A
            // subscriber registered meanwhile does not receive this event.
            subscribers = new ArrayList<>(mSubscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : subscribers) {
            Object subscriber = entry.getKey();
            for (Method method : entry.getValue()) {
                // The handler runs when its parameter type is the event's class or a supertype, so
                // a handler taking Object gets every event, and one subscriber can have several
                // handlers run for the same event.
                if (!method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    continue;
                }
                // A subscriber unregistered by an earlier handler of this event gets nothing more.
                if (!isRegistered(subscriber)) {
                    break;
                }
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    // An exception thrown by a handler is logged with its cause, and delivery
                    // continues with the remaining handlers and subscribers.
                    Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                            + subscriber.getClass(), e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Could not dispatch event: " + event.getClass(), e);
                }
            }
        }
    }

    /**
     * Public onEventMainThread methods with one parameter, declared by the class or its
     * superclasses; a method overridden in a subclass is taken once.
     */
    private static List<Method> findHandlers(Class<?> subscriberClass) {
        List<Method> handlers = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        Class<?> clazz = subscriberClass;
        while (clazz != null) {
            String name = clazz.getName();
            // The walk stops at the first framework class, so Fragment, Activity and other library
            // supertypes are never scanned.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (!HANDLER_NAME.equals(method.getName()) || !Modifier.isPublic(modifiers)
                        || Modifier.isStatic(modifiers) || method.getParameterTypes().length != 1
                        || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                // Keyed by parameter type name. The subclass is visited first, so its method wins
                // over a superclass method with the same parameter type.
                String key = method.getParameterTypes()[0].getName();
                if (seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                // Makes invoke work even when the subscriber's class itself is not public.
                method.setAccessible(true);
                handlers.add(method);
            }
            clazz = clazz.getSuperclass();
        }
        return handlers;
    }
}
