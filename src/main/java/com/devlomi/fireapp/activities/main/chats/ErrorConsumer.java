package com.devlomi.fireapp.activities.main.chats;

import n.c.e0.f;

/**
 * Shared handler that discards download errors; the fetch is best effort.
 */
final class ErrorConsumer<T> implements f<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void e(Throwable th) {
        // errors are ignored
    }
}
