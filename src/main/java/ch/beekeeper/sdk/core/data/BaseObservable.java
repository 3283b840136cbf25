package ch.beekeeper.sdk.core.data;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Observable that keeps the latest value of its source. The source is started when the one
 * observer subscribes and stopped when that subscription is disposed; a value already held is
 * handed to the observer right away.
 */
public abstract class BaseObservable<T> extends Observable<T> {

    private T value;

    protected Observer<? super T> observer;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        Observer<? super T> current = observer;
        if (value != null && current != null) {
            current.onNext(value);
        }
    }

    protected abstract void onSubscribe();

    protected abstract void onDispose();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.observer = observer;
        observer.onSubscribe(Disposables.fromAction(() -> {
            this.observer = null;
            onDispose();
        }));
        if (value != null) {
            observer.onNext(value);
        }
        onSubscribe();
    }
}
