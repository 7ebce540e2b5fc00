/*
 * Runnable that sets an ActionMenuView's horizontal translation to the value BottomAppBar.z
 * returns for that view, the alignment and the animateTranslation flag;
 * BottomAppBarMenuAnimListener runs it directly or posts it.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuTranslateTask implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int alignment;
    public final boolean animateTranslation;

    public BottomAppBarMenuTranslateTask(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int alignment, boolean animateTranslation) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.alignment = alignment;
        this.animateTranslation = animateTranslation;
    }

    @Override
    public void run() {
        actionMenuView.setTranslationX(bottomAppBar.z(actionMenuView, alignment, animateTranslation));
    }
}
