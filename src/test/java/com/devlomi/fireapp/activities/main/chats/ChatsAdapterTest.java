/*
 * Robolectric tests of ChatsAdapter that render rows into a real RecyclerView hosted by a plain
 * activity, then read the row holder's views. show builds an adapter over the given chats with a
 * listener that logs every callback into calls, then lays the list out at a fixed 800 by 4000
 * pixels so the rows are bound at once. row and its helpers look up holders by adapter position.
 * The tests cover row text and icons per message type, typing states, photos, filtering, selection
 * colors, listener routing and disposal.
 */
package com.devlomi.fireapp.activities.main.chats;

import static android.os.Looper.getMainLooper;
import static app.core.common.message.types.MessageTypes.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.fireapp.model.realms.*;
import com.devlomi.fireapp.utils.RealmHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.tiktochat.tiktochat.R;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatsAdapterTest {
    /**
     * A bare AppCompatActivity gives the views a themed context, and each test instance builds its
     * own.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    /**
     * Listener callbacks in call order as short strings such as "bind 0 a", so a whole sequence
     * can be compared at once.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Also used by MainActivityTest. The last message's sender is "someone", so it is not the
     * signed-in user's until a test changes senderId.
     */
    public static Chat chat(String uid, String name, int type, String content) {
        User user = new User();
        user.setUid(uid);
        user.setUserName(name);
        Message message = new Message();
        message.setType(type);
        message.setContent(content);
        message.setSenderId("someone");
        Chat chat = new Chat();
        chat.setUserId(uid);
        chat.setUser(user);
        chat.setLastMessage(message);
        return chat;
    }

    private ChatsAdapter show(Chat... chats) {
        RealmList<Chat> data = new RealmList<>();
        for (Chat chat : chats) data.add(chat);
        ChatsAdapter adapter = new ChatsAdapter(data, true, activity, new ChatsAdapter.OnChatActionListener() {
            public void onUserPhotoClick(User user) { calls.add("photo " + user.getUid()); }
            public void onItemClick(Chat item, View row) { calls.add("click " + item.getUserId()); }
            public void onItemLongClick(Chat item, View row) { calls.add("long " + item.getUserId()); }
            public void onItemBind(int position, Chat item) { calls.add("bind " + position + " " + item.getUserId()); }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout is forced by hand instead of waiting for a frame; without it no view holders
        // exist to inspect.
        layout();
        return adapter;
    }

    private void layout() {
        // A fixed, exact size that is tall enough in these tests for every row to get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
    }

    private ChatsAdapter.ChatViewHolder row(int position) {
        // Returns null for a position that is not laid out, so callers must run layout first.
        return (ChatsAdapter.ChatViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private ImageView photo(int position) {
        return row(position).itemView.findViewById(R.id.user_photo);
    }

    private int background(int position) {
        // The cast only works once the adapter has given the row a plain color background.
        return ((ColorDrawable) row(position).itemView.getBackground()).getColor();
    }

    @Test
    public void rowsShowNameTimeLastMessageTickAndBadge() {
        // The stub sign-in makes "me" the current uid, so messages with senderId "me" count as
        // sent by this user.
        FirebaseAuth.getInstance().signIn("me");
        Chat text = chat("a", "Ann", SENT_TEXT, "hi");
        text.setTimestamp("10:00");
        text.getLastMessage().setSenderId("me");
        // State 3 is "read" in StatusIconHelper's order, so row 0 shows a read tick.
        text.getLastMessage().setMessageState(3);
        // A received voice message with null content still gets its label and mic icon, and
        // because the sender is not "me", no tick is shown.
        Chat voice = chat("b", "Bob", RECEIVED_VOICE_MESSAGE, null);
        // Three unread messages make the badge visible with the text "3"; row 0 stays at zero and
        // hides its badge.
        voice.setUnreadCount(3);
        // With Ann (uid a) and Bob (uid b) in the group, the content "a added b" shows as "Ann
        // added Bob".
        Chat event = chat("c", "Team", GROUP_EVENT, "a added b");
        event.getUser().setGroup(new Group());
        event.getUser().getGroup().getUsers().add(text.getUser());
        event.getUser().getGroup().getUsers().add(voice.getUser());
        event.getLastMessage().setSenderId("me");
        // Rows 3 to 5 check the fixed texts for deleted and sticker messages, which ignore the
        // stored "x".
        ChatsAdapter adapter = show(text, voice, event, chat("d", "Dan", SENT_DELETED_MESSAGE, "x"),
                chat("e", "Eve", RECEIVED_DELETED_MESSAGE, "x"), chat("f", "Fay", STICKER, "x"));

        assertEquals("Ann", row(0).nameText.getText().toString());
        assertEquals("10:00", row(0).timeText.getText().toString());
        assertEquals("hi", row(0).lastMessageText.getText().toString());
        assertNull(row(0).lastMessageText.getCompoundDrawables()[0]);
        assertEquals(View.VISIBLE, row(0).readTagImage.getVisibility());
        assertNotNull(row(0).readTagImage.getDrawable());
        assertEquals(View.GONE, row(0).unreadBadge.getVisibility());

        assertEquals("Voice message", row(1).lastMessageText.getText().toString());
        assertNotNull(row(1).lastMessageText.getCompoundDrawables()[0]);
        assertEquals(View.GONE, row(1).readTagImage.getVisibility());
        assertEquals(View.VISIBLE, row(1).unreadBadge.getVisibility());
        assertEquals("3", row(1).unreadBadge.getText().toString());

        assertEquals("Ann added Bob", row(2).lastMessageText.getText().toString());
        assertEquals(View.GONE, row(2).readTagImage.getVisibility());
        assertEquals("You deleted this message", row(3).lastMessageText.getText().toString());
        assertEquals("This message was deleted", row(4).lastMessageText.getText().toString());
        assertEquals("Sticker", row(5).lastMessageText.getText().toString());

        // Rebinding holder 1 with the text chat at position 0 checks that a reused holder drops
        // the mic icon the voice row had set.
        adapter.onBindViewHolder(row(1), 0);
        assertNull(row(1).lastMessageText.getCompoundDrawables()[0]);
    }

    @Test
    public void typingAndRecordingReplaceTheLastMessage() {
        ChatsAdapter adapter = show(chat("a", "Ann", SENT_TEXT, "hi"), chat("b", "Bob", SENT_TEXT, "yo"));
        // typingStates maps a uid to a state; here 1 shows as typing and 2 as recording audio.
        adapter.typingStates.put("a", 1);
        adapter.typingStates.put("b", 2);
        // notifyDataSetChanged drops the laid-out positions, so layout must run again before row
        // can find holders.
        adapter.notifyDataSetChanged();
        layout();

        assertEquals(View.GONE, row(0).lastMessageText.getVisibility());
        assertEquals(View.VISIBLE, row(0).typingText.getVisibility());
        assertEquals("typing…", row(0).typingText.getText().toString());
        assertEquals("recording audio…", row(1).typingText.getText().toString());
    }

    @Test
    public void photoIsTheBroadcastIconOrTheThumbnail() throws InterruptedException {
        Chat broadcast = chat("a", "News", SENT_TEXT, "hi");
        broadcast.getUser().setBroadcast(true);
        Chat person = chat("b", "Bob", SENT_TEXT, "yo");
        // The thumbnail is a local file that loads asynchronously, so the loop below idles the
        // main looper for up to about 2 seconds (100 × 20 ms) until a drawable appears.
        person.getUser().setThumbImg("src/main/res/drawable/ic_photo.png");
        show(broadcast, person);

        assertNotNull(photo(0).getDrawable());
        for (int i = 0; i < 100 && photo(1).getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(photo(1).getDrawable());
    }

    @Test
    public void filterSearchesByNameAndBlankShowsAll() {
        // The list outlives each test, so it is cleared before seeding; the chats are given to
        // both RealmHelper and the adapter.
        RealmHelper.getInstance().getChats().clear();
        RealmHelper.getInstance().getChats().add(chat("a", "Ann", SENT_TEXT, "hi"));
        RealmHelper.getInstance().getChats().add(chat("b", "Bob", SENT_TEXT, "yo"));
        ChatsAdapter adapter = show(RealmHelper.getInstance().getChats().toArray(new Chat[0]));

        // Upper-case "BO" still matches "Bob", and layout rebinds the rows before row 0 is read.
        adapter.filter("BO");
        layout();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Bob", row(0).nameText.getText().toString());
        // A whitespace-only query brings back both chats.
        adapter.filter("  ");
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void selectionPaintsRows() {
        Chat ann = chat("a", "Ann", SENT_TEXT, "hi");
        Chat bob = chat("b", "Bob", SENT_TEXT, "yo");
        ChatsAdapter adapter = show(ann, bob);
        int selected = activity.getColor(R.color.item_selected_background_color);
        int normal = activity.getColor(R.color.chats_background);

        adapter.selectItem(row(0).itemView, ann);
        // refreshSelection repaints bob's unselected row in the normal color, while selectItem has
        // painted ann's row.
        adapter.refreshSelection(row(1).itemView, bob);
        assertEquals(selected, background(0));
        assertEquals(normal, background(1));
        adapter.deselectItem(row(0).itemView, ann);
        assertEquals(normal, background(0));

        adapter.selectItem(row(1).itemView, bob);
        // clearSelection takes no row, so the test lays out again to see row 1 repainted when it
        // is rebound.
        adapter.clearSelection();
        layout();
        assertEquals(normal, background(1));
    }

    @Test
    public void rowActionsReachTheListenerAndDisposeDisposes() throws Exception {
        ChatsAdapter adapter = show(chat("a", "Ann", SENT_TEXT, "hi"), chat("b", "Bob", SENT_TEXT, "yo"));
        // Binding reports each row once, in position order.
        assertEquals(List.of("bind 0 a", "bind 1 b"), calls);
        calls.clear();

        row(1).itemView.performClick();
        // A click, a long click and a photo click each reach the listener with that row's chat or
        // user; true means the long click was consumed.
        assertTrue(row(1).itemView.performLongClick());
        photo(1).performClick();
        assertEquals(List.of("click b", "long b", "photo b"), calls);

        adapter.dispose();
        // disposables is private, so reflection reads it to confirm that dispose disposed the
        // container.
        Field disposables = ChatsAdapter.class.getDeclaredField("disposables");
        disposables.setAccessible(true);
        assertTrue(((CompositeDisposable) disposables.get(adapter)).isDisposed());
    }
}
