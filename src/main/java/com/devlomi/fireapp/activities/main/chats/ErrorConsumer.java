/*
 * Shared no-op Rx error handler, so failures from a subscription are swallowed without a crash.
 */
package com.devlomi.fireapp.activities.main.chats;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        // errors are ignored
    }
}
