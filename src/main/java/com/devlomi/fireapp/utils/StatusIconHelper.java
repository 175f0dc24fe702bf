/*
 * Picks a message-state icon by indexing a fixed array.
 */
package com.devlomi.fireapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.tiktochat.tiktochat.R;

public class StatusIconHelper {

    /**
     * The icon of a message state: 0 pending, 1 sent, 2 received, 3 read.
     */
    public static Drawable getStatusIcon(Context context, int state) {
        // The state is used directly as an index, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        int[] icons = {R.drawable.ic_pending, R.drawable.ic_sent, R.drawable.ic_received, R.drawable.ic_read};
        return ContextCompat.getDrawable(context, icons[state]);
    }
}
