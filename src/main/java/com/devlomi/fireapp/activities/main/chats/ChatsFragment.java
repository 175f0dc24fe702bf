/*
 * Shows every stored chat in a ChatsAdapter list, filters it as the search text changes, and
 * receives the adapter's row events. A long click toggles a row's selection, and while any row is
 * selected a plain click toggles too. A back-press callback is enabled only while the selection is
 * non-empty and clears it. Each bound row that has a user asks the UserImageFetcher to prefetch
 * that user's image. The adapter is created in onViewCreated and disposed in onDestroyView, so the
 * row callbacks assume the view exists.
 */
package com.devlomi.fireapp.activities.main.chats;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.fireapp.model.realms.Chat;
import com.devlomi.fireapp.model.realms.User;
import com.devlomi.fireapp.utils.RealmHelper;
import com.tiktochat.tiktochat.R;

/**
 * The chat list page: search, selection by long click, and image prefetch for bound rows.
 */
public class ChatsFragment extends Fragment implements ChatsAdapter.OnChatActionListener {
    private ChatsAdapter adapter;
    private UserImageFetcher userImageFetcher;

    // Back clears the selection while any row is selected.
    private final OnBackPressedCallback clearSelectionOnBack = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // This is enabled only while rows are selected, so otherwise back goes on to the
            // activity; disabling itself after clearing hands back-presses over again.
            adapter.clearSelection();
            setEnabled(false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chats_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same fetcher survives configuration changes and is
        // cleared with the fragment rather than the activity.
        userImageFetcher = new ViewModelProvider(this).get(UserImageFetcher.class);
        // Backed by RealmHelper's single shared chat list.
        adapter = new ChatsAdapter(RealmHelper.getInstance().getChats(), true, requireContext(), this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_chats);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        EditText searchText = view.findViewById(R.id.et_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit; the tests show that matching ignores case and
                // that a blank query brings back the full list.
                adapter.filter(s.toString());
            }
        });
        // Tied to the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and a recreated view does not register it twice.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), clearSelectionOnBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter's subscriptions; a test confirms this disposes its
        // CompositeDisposable.
        adapter.dispose();
    }

    @Override
    public void onUserPhotoClick(User user) {
        // there is no profile screen to open
    }

    @Override
    public void onItemClick(Chat item, View row) {
        // there is no conversation screen: a click only toggles selection while selecting
        if (!adapter.selectedItems.isEmpty()) {
            // With a selection active, a click acts as a long click: it toggles this row and
            // updates the back callback.
            onItemLongClick(item, row);
        }
    }

    @Override
    public void onItemLongClick(Chat item, View row) {
        // Chat does not override equals, so only the very same Chat object counts as already
        // selected.
        if (adapter.selectedItems.contains(item)) {
            adapter.deselectItem(row, item);
        } else {
            adapter.selectItem(row, item);
        }
        // Checked again after every toggle, so deselecting the last row turns back handling off.
        clearSelectionOnBack.setEnabled(!adapter.selectedItems.isEmpty());
    }

    @Override
    public void onItemBind(int position, Chat item) {
        // Chats without a user are skipped, since the prefetch works on the user's uid and photo.
        if (item.getUser() != null) {
            userImageFetcher.prefetchUserImage(position, item.getUser());
        }
    }
}
