/*
 * Receives Newland device events registered by NewlandPosReader.connect: each event is cast to
 * ResultEvent and passed to onCardEvent, whose body is empty, and getHandler returns null, so no
 * Handler is supplied.
 */
package sunrise.newlandpos;

import android.os.Handler;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;

import device2.ResultEvent;

/**
 * 新大陆设备事件监听
 *
 */
class NewlandCardListener implements DeviceEventListener<DeviceEvent> {

    final NewlandPosReader reader;

    NewlandCardListener(NewlandPosReader newlandPosReader) {
        reader = newlandPosReader;
    }

    @Override
    public void onEvent(DeviceEvent d2, Handler handler) {
        onCardEvent((ResultEvent) d2, handler);
    }

    @Override
    public Handler getHandler() {
        return null;
    }

    public void onCardEvent(ResultEvent value, Handler handler) {
    }
}
