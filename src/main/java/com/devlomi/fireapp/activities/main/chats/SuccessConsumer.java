/*
 * Shared no-op Rx success handler for string streams, so the emitted value is discarded.
 */
package com.devlomi.fireapp.activities.main.chats;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer<String> {
    public static final SuccessConsumer INSTANCE = new SuccessConsumer();

    @Override
    public final void accept(String str) {
        // the result is not needed
    }
}
