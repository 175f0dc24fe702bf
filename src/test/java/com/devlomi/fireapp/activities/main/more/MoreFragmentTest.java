/*
 * Robolectric tests of the More page inside MainActivity. Each entry is clicked and the intent it
 * starts is checked, along with the group and broadcast titles that NewGroupActivity derives from
 * that intent. A second test checks that the fragment's view model is the activity's own instance.
 */
package com.devlomi.fireapp.activities.main.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.devlomi.fireapp.activities.NewGroupActivity;
import com.devlomi.fireapp.activities.main.MainActivity;
import com.devlomi.fireapp.activities.main.MainViewModel;
import com.devlomi.fireapp.activities.settings.SettingsActivity;
import com.tiktochat.tiktochat.R;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    /**
     * One fully set-up MainActivity per test instance; the More fragment is part of its layout.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent open(int entry) {
        activity.findViewById(entry).performClick();
        // Robolectric does not launch started activities, so the intent is read back from the
        // shadow's queue; it is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirActivitiesAndTheAdShows() {
        Intent group = open(R.id.more_new_group);
        assertEquals(NewGroupActivity.class.getName(), group.getComponent().getClassName());
        // The group entry sends no isBroadcast extra, so NewGroupActivity falls back to false and
        // titles itself New group.
        assertFalse(group.hasExtra("isBroadcast"));
        assertEquals("New group", Robolectric.buildActivity(NewGroupActivity.class, group).setup().get().getTitle());

        Intent broadcast = open(R.id.more_new_broadcast);
        assertEquals(NewGroupActivity.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("New broadcast", Robolectric.buildActivity(NewGroupActivity.class, broadcast).setup().get().getTitle());

        assertEquals(SettingsActivity.class.getName(), open(R.id.more_setting).getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void viewModelIsSharedWithTheActivity() {
        MoreFragment fragment = (MoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.more_fragment);
        // Reflection.getOrCreateKotlinClass gives the KClass that the Kotlin function needs.
        // assertSame then requires the identical MainViewModel object that the activity's provider
        // returns, so a view model scoped to the fragment would fail.
        Object shared = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(fragment), new ViewModelFactoryProvider(fragment)).getValue();
        assertSame(new ViewModelProvider(activity).get(MainViewModel.class), shared);
    }
}
