/*
 * Robolectric end-to-end check of the launcher screen. It seeds RealmHelper's shared chat list
 * with two chats, confirms that the package's launch intent resolves to MainActivity, then drives
 * search, long-click selection and the More page's settings entry.
 */
package com.devlomi.fireapp.activities.main;

import static android.os.Looper.getMainLooper;
import static app.core.common.message.types.MessageTypes.SENT_TEXT;
import static com.devlomi.fireapp.activities.main.chats.ChatsAdapterTest.chat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.fireapp.activities.settings.SettingsActivity;
import com.devlomi.fireapp.utils.RealmHelper;
import com.tiktochat.tiktochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsChatsSearchSelectionAndMore() {
        // The chat list is a process-wide singleton, so it is cleared first to drop chats that
        // other tests left behind.
        RealmHelper.getInstance().getChats().clear();
        RealmHelper.getInstance().getChats().add(chat("a", "Ann", SENT_TEXT, "hi"));
        RealmHelper.getInstance().getChats().add(chat("b", "Bob", SENT_TEXT, "yo"));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tiktochat.tiktochat");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        RecyclerView chats = activity.findViewById(R.id.rv_chats);
        // Idling the main looper lets the RecyclerView lay out its rows before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, chats.getChildCount());

        ((EditText) activity.findViewById(R.id.et_search)).setText("bo");
        // Typing "bo" runs the adapter filter, and idling again lays out the single match, Bob,
        // found regardless of case.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, chats.getChildCount());
        assertEquals("Bob", ((TextView) chats.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A long click selects the row, which the test checks through its background color.
        chats.getChildAt(0).performLongClick();
        assertEquals(activity.getColor(R.color.item_selected_background_color), ((ColorDrawable) chats.getChildAt(0).getBackground()).getColor());

        activity.findViewById(R.id.more_setting).performClick();
        // Robolectric records started activities instead of launching them, so
        // getNextStartedActivity returns the intent that the settings entry sent.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
