/*
 * Binds a Realm-backed list of chats to RecyclerView rows, showing name, time, a last-message
 * preview or typing state, an unread badge, status icons and the user photo. Rows are read from
 * filteredItems, which is either the full collection given to the constructor or a Realm search
 * result set by filter(). Two adapter-held collections change what a bind produces: typingStates
 * replaces the preview with a typing or recording label, and selectedItems decides the row
 * background. Every bind reports to the optional listener and re-attaches click handlers for the
 * chat being shown.
 */
package com.devlomi.fireapp.activities.main.chats;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.message.types.MessageTypes;
import com.bumptech.glide.Glide;
import com.devlomi.fireapp.model.realms.Chat;
import com.devlomi.fireapp.model.realms.GroupEvent;
import com.devlomi.fireapp.model.realms.Message;
import com.devlomi.fireapp.model.realms.User;
import com.devlomi.fireapp.utils.MessageTypeHelper;
import com.devlomi.fireapp.utils.RealmHelper;
import com.devlomi.fireapp.utils.StatusIconHelper;
import com.devlomi.fireapp.utils.remote.FireManager;
import com.tiktochat.tiktochat.R;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatsAdapter extends RealmRecyclerViewAdapter<Chat, RecyclerView.ViewHolder> {

    private Context context;
    private OnChatActionListener listener;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both allItems and filteredItems start as the same collection, so every chat is listed until
     * filter() is called with a non-blank query.
     */
    public ChatsAdapter(OrderedRealmCollection<Chat> data, boolean autoUpdate, Context context, OnChatActionListener listener) {
        super(data, autoUpdate);
        allItems = data;
        this.context = context;
        this.listener = listener;
        filteredItems = data;
    }

    /**
     * Membership is checked with contains and remove, so it relies on Chat equality; selectItem
     * does not check for duplicates, and remove drops only the first match.
     */
    List<Chat> selectedItems = new ArrayList<>();
    List<Chat> allItems;
    List<Chat> filteredItems;
    /**
     * Keyed by chat user id; a value of 1 shows the typing label and 2 the recording label, while
     * any other value shows the typing view without setting its text.
     */
    HashMap<String, Integer> typingStates = new HashMap<>();

    @Override
    public int getItemCount() {
        // Counts filteredItems rather than the collection passed to the superclass, so a filter
        // shrinks or restores the number of rows.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position indexes filteredItems, the same list getItemCount measures.
        Chat item = filteredItems.get(position);
        User user = item.getUser();

        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;

        if (listener != null) {
            listener.onItemBind(holder.getAdapterPosition(), item);
        }

        //check if there is user typing state then show it instead of last message
        if (typingStates.containsKey(item.getUserId())) {
            chatViewHolder.typingText.setVisibility(View.VISIBLE);
            chatViewHolder.lastMessageText.setVisibility(View.GONE);
            // The unread step further down runs after this and sets the badge visibility again
            // from getUnreadCount, so a nonzero count still shows the badge while typing.
            chatViewHolder.unreadBadge.setVisibility(View.GONE);

            String userId = item.getUserId();
            int i = typingStates.get(userId);
            if (i == 1) {
                chatViewHolder.typingText.setText(context.getResources().getString(R.string.typing));
            } else if (i == 2) {
                chatViewHolder.typingText.setText(context.getResources().getString(R.string.recording));
            }

        } else {

            chatViewHolder.typingText.setVisibility(View.GONE);
            chatViewHolder.lastMessageText.setVisibility(View.VISIBLE);
            chatViewHolder.unreadBadge.setVisibility(View.VISIBLE);
        }

        // Rows are recycled, so the background must be set on every bind or a reused row could
        // keep another chat's selected color.
        refreshSelection(holder.itemView, item);

        // A chat with no user gets an empty name instead of failing.
        String userName = user != null ? user.getProperUserName() : "";
        chatViewHolder.nameText.setText(userName);

        Message lastMessage = item.getLastMessage();


        chatViewHolder.timeText.setText(item.getTimestamp());

        if (lastMessage != null) {

            String content = lastMessage.getContent();
            // Info, group-event, deleted and sticker messages are shown as plain text with no type
            // icon, and they take this branch instead of the MessageTypeHelper one.
            if (lastMessage.isInfoMessage() ||
                    lastMessage.getType() == MessageTypes.GROUP_EVENT ||
                    MessageTypes.isDeletedMessage(lastMessage.getType()) ||
                    lastMessage.isSticker()) {


                if (lastMessage.getType() == MessageTypes.GROUP_EVENT) {
                    // The text is built from the stored event content together with the group's
                    // member list, which depends on the user and its group being present.
                    content = GroupEvent.extractString(lastMessage.getContent(), user.getGroup().getUsers());
                    chatViewHolder.lastMessageText.setText(content);
                } else if (MessageTypes.isDeletedMessage(lastMessage.getType())) {
                    //if the last message is deleted then show a text
                    if (lastMessage.getType() == MessageTypes.SENT_DELETED_MESSAGE) {
                        chatViewHolder.lastMessageText.setText(context.getResources().getString(R.string.you_deleted_this_message));
                    } else
                        chatViewHolder.lastMessageText.setText(context.getResources().getString(R.string.this_message_was_deleted));

                } else if (lastMessage.isSticker()) {
                    chatViewHolder.lastMessageText.setText(R.string.sticker);
                } else {
                    chatViewHolder.lastMessageText.setText(content);
                }

                // Clears any icon left on a recycled row by an earlier bind.
                chatViewHolder.lastMessageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            } else {
                // Other message types get their preview text from MessageTypeHelper, plus a tinted
                // type icon when one exists.
                chatViewHolder.lastMessageText.setText(MessageTypeHelper.getMessageContent(lastMessage));

                //get message status icon
                Drawable statusDrawable = getStatusDrawable(lastMessage);

                if (statusDrawable != null) { // null when this message type has no icon
                    chatViewHolder.lastMessageText.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);

                    //setting padding
                    chatViewHolder.lastMessageText.setCompoundDrawablePadding(5);

                } else {
                    chatViewHolder.lastMessageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }


            // The read-state icon appears only for messages whose sender id equals the current
            // uid, excluding group events and deleted messages; for example, a received text hides
            // it.
            if (lastMessage.getType() != MessageTypes.GROUP_EVENT && !MessageTypes.isDeletedMessage(lastMessage.getType()) && lastMessage.getSenderId().equals(FireManager.getUid())) {
                chatViewHolder.readTagImage.setVisibility(View.VISIBLE);
                int messageState = lastMessage.getMessageState();
                Drawable chatStatusIcon = StatusIconHelper.getStatusIcon(context, messageState);
                chatViewHolder.readTagImage.setImageDrawable(chatStatusIcon);
            } else {
                chatViewHolder.readTagImage.setVisibility(View.GONE);
            }

        } else {
            // With no last message, the text, icon and read tag are all cleared so a recycled row
            // shows no stale preview.
            chatViewHolder.lastMessageText.setText("");
            chatViewHolder.readTagImage.setVisibility(View.GONE);
            chatViewHolder.lastMessageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        if (item.getUnreadCount() == 0) {
            chatViewHolder.unreadBadge.setVisibility(View.GONE);
        } else {
            chatViewHolder.unreadBadge.setVisibility(View.VISIBLE);
            // The count becomes its decimal text, for example 3 shows as "3".
            chatViewHolder.unreadBadge.setText(item.getUnreadCount() + "");
        }

        // Handlers are replaced on every bind so they capture the chat of this bind, not one from
        // an earlier use of the row.
        chatViewHolder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(item, holder.itemView);
            }
        });

        chatViewHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (listener != null)
                    listener.onItemLongClick(item, holder.itemView);
                // Returning true consumes the long press, so the normal click handler does not
                // also fire for it.
                return true;
            }
        });


        chatViewHolder.userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onUserPhotoClick(user);
            }
        });

        loadUserPhoto(user, chatViewHolder.userPhoto);


    }

    /**
     * Returns the type icon tinted by state, or null when MessageTypeHelper reports -1. Voice
     * messages go from unseen to seen as follows: a sent one moves from colorTextDesc to
     * colorBlue, and a received one from colorGreen to colorBlue. Every other type uses
     * colorTextDesc.
     */
    private Drawable getStatusDrawable(Message lastMessage) {
        int messageSource = MessageTypeHelper.getMessageTypeDrawable(lastMessage.getType());

        //if source equals -1 then there is not icon appear
        if (messageSource == -1) return null;
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(messageSource);
        //need to mutate , otherewise all the drawables will have the same tint.
        drawable.mutate();

        int tintColor;
        if (lastMessage.isVoiceMessage()) {

            int messageType = lastMessage.getType();
            boolean seen = lastMessage.isSeen();
            if (messageType == MessageTypes.SENT_VOICE_MESSAGE) {
                if (!seen) {
                    tintColor = resources.getColor(R.color.colorTextDesc);
                } else {
                    tintColor = resources.getColor(R.color.colorBlue);
                }
            } else {
                if (!seen) {
                    tintColor = resources.getColor(R.color.colorGreen);
                } else {
                    tintColor = resources.getColor(R.color.colorBlue);
                }
            }

        } else {
            tintColor = resources.getColor(R.color.colorTextDesc);
        }

        // SRC_IN keeps the icon's alpha shape but replaces its colors with the tint.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }

    /**
     * Returns early for a null user or uid, and does nothing for a non-broadcast user with no
     * thumbnail, so in those cases the ImageView keeps whatever image it already had.
     */
    private void loadUserPhoto(final User user, final ImageView view) {

        if (user == null) return;
        if (user.getUid() == null) return;

        if (user.isBroadcastBool()) {
            view.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_broadcast_with_bg));
        } else {

            if (user.getThumbImg() != null) {
                Glide.with(context).load(user.getThumbImg()).into(view);
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_chats, parent, false);

        return new ChatViewHolder(view);
    }

    /**
     * Selected rows are not tracked by position, so the whole list is rebound to repaint their
     * backgrounds.
     */
    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void filter(String query) {
        // A blank or whitespace-only query restores the full collection, and anything else runs a
        // Realm search; the query must be non-null because trim is called on it.
        filteredItems = query.trim().isEmpty() ? allItems : RealmHelper.getInstance().searchForChat(query);

        notifyDataSetChanged();
    }

    /**
     * Paints the given row at once without notifying the adapter; later binds keep the color
     * through refreshSelection.
     */
    void selectItem(View row, Chat item) {
        selectedItems.add(item);
        setRowBackground(row, true);
    }

    void deselectItem(View row, Chat item) {
        setRowBackground(row, false);
        selectedItems.remove(item);
    }

    void refreshSelection(View row, Chat item) {
        boolean isSelected = selectedItems.contains(item);
        setRowBackground(row, isSelected);
    }

    private void setRowBackground(View row, boolean isSelected) {
        if (isSelected)
            row.setBackgroundColor(ContextCompat.getColor(context, R.color.item_selected_background_color));
        else
            row.setBackgroundColor(ContextCompat.getColor(context, R.color.chats_background));
    }

    /**
     * Looks up each child view once per inflated row so binds do not search the layout again.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, lastMessageText, timeText, unreadBadge, typingText;
        public ImageView readTagImage;

        private RelativeLayout container;
        private ImageView userPhoto;

        public ChatViewHolder(View view) {

            super(view);

            container = view.findViewById(R.id.container_layout);
            userPhoto = view.findViewById(R.id.user_photo);
            nameText = view.findViewById(R.id.tv_name);
            lastMessageText = view.findViewById(R.id.tv_last_message);
            timeText = view.findViewById(R.id.time_chats);
            readTagImage = view.findViewById(R.id.img_read_tag_chats);
            unreadBadge = view.findViewById(R.id.count_unread_badge);
            typingText = view.findViewById(R.id.tv_typing_stat);
        }
    }

    /**
     * Callbacks for row binding, clicks and long clicks, and photo taps; each call site checks for
     * a null listener first.
     */
    public interface OnChatActionListener {
        void onUserPhotoClick(User user);

        void onItemClick(Chat item, View row);

        void onItemLongClick(Chat item, View row);

        void onItemBind(int position, Chat item);
    }

    void dispose() {
        disposables.dispose();
    }
}
