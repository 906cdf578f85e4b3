// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: the event bus of a
// video view. Events are delivered on the calling thread.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {

    private static final String ANY = "*";

    private final Map<String, Map<Integer, EventListener>> listeners = new LinkedHashMap<>();
    private final List<Integer> onceTokens = new ArrayList<>();
    private int nextToken = 0;
    private boolean enabled = true;

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        int token = nextToken++;
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(eventType, forType);
        }
        forType.put(token, listener);
        return token;
    }

    @Override
    public synchronized int once(String eventType, EventListener listener) {
        int token = on(eventType, listener);
        onceTokens.add(token);
        return token;
    }

    @Override
    public synchronized void off(String eventType, int token) {
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType != null) {
            forType.remove(token);
        }
        onceTokens.remove(Integer.valueOf(token));
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, null);
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        List<Map.Entry<Integer, EventListener>> targets = new ArrayList<>();
        synchronized (this) {
            if (!enabled) {
                return;
            }
            for (String key : new String[] {eventType, ANY}) {
                Map<Integer, EventListener> forType = listeners.get(key);
                if (forType != null) {
                    targets.addAll(forType.entrySet());
                }
            }
            for (Map.Entry<Integer, EventListener> target : targets) {
                if (onceTokens.remove(target.getKey())) {
                    for (Map<Integer, EventListener> forType : listeners.values()) {
                        forType.remove(target.getKey());
                    }
                }
            }
        }
        Event event = new Event(eventType, properties);
        for (Map.Entry<Integer, EventListener> target : targets) {
            target.getValue().processEvent(event);
        }
    }

    @Override
    public synchronized void disable() {
        enabled = false;
    }

    @Override
    public synchronized void enable() {
        enabled = true;
    }
}
