package sunrise.newlandpos;

import android.os.Handler;

import com.newland.mtype.event.d_2;
import com.newland.mtype.event.e_2;

import device2.ResultEvent;

/**
 * 新大陆设备事件监听
 *
 */
class NewlandCardListener implements e_2 {

    final NewlandPosReader reader;

    NewlandCardListener(NewlandPosReader newlandPosReader) {
        reader = newlandPosReader;
    }

    @Override
    public void a(d_2 d2, Handler handler) {
        // Every event is cast to ResultEvent before it is forwarded, so any other type throws
        // ClassCastException. onCardEvent does nothing.
        onCardEvent((ResultEvent) d2, handler);
    }

    @Override
    public Handler b() {
        return null;
    }

    public void onCardEvent(ResultEvent value, Handler handler) {
    }
}
