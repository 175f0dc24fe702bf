package com.devlomi.fireapp.activities.main.chats;

import n.c.e0.f;

/**
 * Shared no-op handler for the download result; only the side effect matters.
 */
final class SuccessConsumer<T> implements f<String> {
    public static final SuccessConsumer INSTANCE = new SuccessConsumer();

    @Override
    public final void e(String str) {
        // the result is not needed
    }
}
