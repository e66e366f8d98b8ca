package io.ralsavio.job.utils.rx.bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * A global publish-subscribe event bus.
 */
object RxBus {

    /**
     * No replay: subscribers receive only events published after they subscribe.
     */
    private val publisher = PublishSubject.create<Any>()

    /**
     * Pass any event down to event listeners.
     */
    fun publish(event: Any) {
        Timber.d("publish - event: $event")
        publisher.onNext(event)
    }

    /**
     * Subtypes of eventType are delivered too.
     */
    fun <T : Any> listen(eventType: Class<T>): Observable<T> =
        publisher.ofType(eventType)
}
