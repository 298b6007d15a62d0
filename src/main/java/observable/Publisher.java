/*
 * Single-method interface for a source that accepts Reactive Streams subscribers.
 */
package observable;

import org.reactivestreams.Subscriber;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
