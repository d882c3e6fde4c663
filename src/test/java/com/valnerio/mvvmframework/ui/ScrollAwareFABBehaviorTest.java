/*
 * Builds a CoordinatorLayout holding a scrolling child and a FloatingActionButton that carries
 * ScrollAwareFABBehavior. It then feeds the layout nested scroll calls and checks the button's
 * visibility after each one.
 */
package com.valnerio.mvvmframework.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sm.booster.coolermaster.Host;
import sm.booster.coolermaster.view.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ScrollAwareFABBehaviorTest extends Host {

    @Test
    public void buttonHidesWhileScrollingDownAndShowsScrollingUp() {
        // The activity only supplies a context and a window for the views built below.
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        NestedScrollView content = new NestedScrollView(activity);
        // -1 is MATCH_PARENT; the button's -2 below is WRAP_CONTENT.
        coordinator.addView(content, new CoordinatorLayout.LayoutParams(-1, -1));
        FloatingActionButton button = new FloatingActionButton(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-2, -2);
        params.setBehavior(new ScrollAwareFABBehavior(activity, null));
        coordinator.addView(button, params);
        activity.setContentView(coordinator);
        idle();

        // CoordinatorLayout passes later nested scroll calls only to behaviors that accepted the
        // start, so this call has to come first.
        coordinator.onStartNestedScroll(content, content, ViewCompat.SCROLL_AXIS_VERTICAL);
        // A positive dyConsumed of 40 is the content scrolling down; the -40 below is scrolling
        // back up.
        coordinator.onNestedScroll(content, 0, 40, 0, 0);
        idle();
        assertEquals(View.INVISIBLE, button.getVisibility());

        coordinator.onNestedScroll(content, 0, -40, 0, 0);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
