/*
 * Works out a translationY target for each child of a CardStackView, measured from its collapsed
 * top, and animates all of them together. Collapse targets are all zero, which returns every card
 * to its laid-out place. Only one AnimatorSet runs at a time: starting a new one cancels the old
 * one. Start, cancel and end are reported back through notifyAnimationState, and END is held back
 * after a cancel.
 */
package dream.style.zhenmei.util.view.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Expansion for CardStackView: the chosen card slides to the top and all the other cards move
 * down into a short pile at the bottom, keeping their order. Collapsing moves every card back.
 */
public class AllMoveDownAnimatorAdapter {

    /**
     * Milliseconds for both expand and collapse.
     */
    private static final int DURATION = 300;

    private final CardStackView stackView;
    /**
     * pileStep is the gap between piled cards; pileShow is how much of the lowest piled card stays
     * visible.
     */
    private final int pileStep;
    private final int pileShow;
    private AnimatorSet animatorSet;

    public AllMoveDownAnimatorAdapter(CardStackView stackView) {
        this.stackView = stackView;
        float density = stackView.getResources().getDisplayMetrics().density;
        pileStep = (int) (10 * density);
        pileShow = (int) (40 * density);
    }

    void itemExpand(int position) {
        int count = stackView.getChildCount();
        View selected = stackView.getChildAt(position);
        int selectedBottom = stackView.getPaddingTop() + selected.getHeight();
        int others = count - 1;
        // Example at density 2 with a height of 800 and no padding: pileShow 80, pileStep 20, and
        // 5 cards leave 4 others, so pileTop is 800 - 80 - 3 * 20 = 660. Piled tops are 660, 680,
        // 700 and 720, leaving 80 px of the last card showing.
        int pileTop = stackView.getHeight() - stackView.getPaddingBottom() - pileShow - Math.max(others - 1, 0) * pileStep;
        // The pile never starts above the selected card's bottom, even if that pushes it past the
        // view's bottom edge.
        pileTop = Math.max(pileTop, selectedBottom);
        float[] targets = new float[count];
        int k = 0;
        for (int i = 0; i < count; i++) {
            // k counts only the unselected cards, so they keep their order and spacing in the
            // pile.
            int top = i == position ? stackView.getPaddingTop() : pileTop + pileStep * k++;
            // Targets are offsets from the card's collapsed top, because layout only ever places
            // cards there.
            targets[i] = top - stackView.collapsedTop(i);
        }
        run(targets, false);
    }

    void itemCollapse() {
        run(new float[stackView.getChildCount()], true);
    }

    void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    private void run(float[] translations, final boolean isClosing) {
        // Cancelling a running set makes its listener report CANCEL before the new set starts.
        cancel();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < translations.length; i++) {
            View child = stackView.getChildAt(i);
            // Each card starts from its current translation, so reversing mid-way carries on
            // smoothly.
            animators.add(ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, child.getTranslationY(), translations[i]));
        }
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            // An AnimatorSet also calls onAnimationEnd after a cancel; this flag keeps that from
            // being reported as END.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                stackView.notifyAnimationState(CardStackView.ANIMATION_STATE_START, isClosing);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
                stackView.notifyAnimationState(CardStackView.ANIMATION_STATE_CANCEL, isClosing);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    stackView.notifyAnimationState(CardStackView.ANIMATION_STATE_END, isClosing);
                }
            }
        });
        animatorSet = set;
        set.start();
    }
}
