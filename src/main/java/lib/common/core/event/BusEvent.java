package lib.common.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus message: an int type saying what happened and its data.
 */
public class BusEvent<T> {

    public int type;
    public T data;

    public BusEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public static void post(int type, Object data) {
        EventBus.getDefault().post(new BusEvent<>(type, data));
    }
}
