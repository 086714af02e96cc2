// Stand-in for ElegantBus (the real library is not served): a process-wide event bus of
// LiveData channels, one per group and key.
package cody.bus;

import java.util.HashMap;
import java.util.Map;

public final class ElegantBus {

    private static final Map<String, LiveDataWrapper<?>> BUSES = new HashMap<>();

    /** The channel for group/key carrying type; sticky channels replay their last event to new observers. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> LiveDataWrapper<T> getDefault(String group, String key, Class<T> type, boolean sticky) {
        return (LiveDataWrapper<T>) BUSES.computeIfAbsent(group + "/" + key, k -> new LiveDataWrapper<T>(sticky));
    }
}
