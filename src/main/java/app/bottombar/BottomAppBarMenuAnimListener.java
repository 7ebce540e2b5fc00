/*
 * Listens to a menu animation on a BottomAppBar and, once it ends normally, applies any pending c0
 * value to the bar's menu and then repositions the ActionMenuView through
 * BottomAppBarMenuTranslateTask. The alignment and animateTranslation values are passed through
 * unchanged to that task.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int alignment;
    public final boolean animateTranslation;
    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so this flag is what stops a
     * cancelled animation from changing the menu.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int alignment, boolean animateTranslation) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.alignment = alignment;
        this.animateTranslation = animateTranslation;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int pendingMenuRes = bottomAppBar.c0;
            boolean replacingMenu = pendingMenuRes != 0;
            // A nonzero c0 is consumed once: it is reset to 0, the menu is cleared and n is called
            // with the saved value.
            if (pendingMenuRes != 0) {
                bottomAppBar.c0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(pendingMenuRes);
            }
            BottomAppBarMenuTranslateTask task = new BottomAppBarMenuTranslateTask(bottomAppBar, actionMenuView, alignment, animateTranslation);
            if (replacingMenu) {
                // After a menu change the task is queued on the view so it runs after that change
                // is handled; otherwise it runs at once.
                actionMenuView.post(task);
            } else {
                task.run();
            }
        }
    }
}
