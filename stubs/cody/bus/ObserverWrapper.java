// Stand-in for ElegantBus's ObserverWrapper (the real library is not served): an event receiver.
package cody.bus;

public abstract class ObserverWrapper<T> {

    public abstract void onChanged(T value);
}
