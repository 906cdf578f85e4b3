// Stand-in for com.stepstone.stepper:material-stepper (not served by the registry): shows the
// adapter's steps one at a time above a bar with a back button, the step count and a next button
// that turns into the complete button on the last step. A step is left forwards only when its
// verifyStep() answers null.
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.adapter.StepAdapter;

public class StepperLayout extends LinearLayout {

    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    private final ViewPager pager;
    private final Button backButton;
    private final TextView progressText;
    private final Button nextButton;
    private StepAdapter adapter;
    private StepperListener listener;
    private int currentStepPosition;
    private boolean completeButtonEnabled = true;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's own XML attributes, such as the stepper type and the button texts, are not
     * read here. The bar always shows fixed Back/Next/Complete texts and an "n / count" label,
     * whatever the layout file asks for.
     */
    public StepperLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        pager = new ViewPager(context) {
            // Steps change through the buttons only, never by a swipe.
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        bar.setPadding(padding, padding, padding, padding);
        backButton = new Button(context);
        backButton.setText("Back");
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        nextButton = new Button(context);
        bar.addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(progressText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(v -> onBackClicked());
        nextButton.setOnClickListener(v -> onNextClicked());
        updateBar();
    }

    public StepAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(@NonNull StepAdapter stepAdapter) {
        adapter = stepAdapter;
        currentStepPosition = 0;
        pager.setOffscreenPageLimit(Math.max(1, stepAdapter.getCount() - 1));
        pager.setAdapter((PagerAdapter) stepAdapter);
        pager.setCurrentItem(0, false);
        updateBar();
    }

    public void setListener(@NonNull StepperListener stepperListener) {
        listener = stepperListener;
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    public void setCompleteButtonEnabled(boolean enabled) {
        completeButtonEnabled = enabled;
        updateBar();
    }

    public void setCompleteButtonColor(int color) {
        nextButton.setTextColor(color);
    }

    private boolean isLastStep() {
        return adapter == null || currentStepPosition >= adapter.getCount() - 1;
    }

    private void onBackClicked() {
        if (currentStepPosition == 0) {
            if (listener != null) {
                listener.onReturn();
            }
            return;
        }
        showStep(currentStepPosition - 1);
    }

    private void onNextClicked() {
        if (adapter == null) {
            return;
        }
        Step step = adapter.findStep(currentStepPosition);
        VerificationError error = step != null ? step.verifyStep() : null;
        if (error != null) {
            step.onError(error);
            if (listener != null) {
                listener.onError(error);
            }
            return;
        }
        if (isLastStep()) {
            if (listener != null) {
                listener.onCompleted(nextButton);
            }
        } else {
            showStep(currentStepPosition + 1);
        }
    }

    /**
     * Only the listener hears of the change. The library's Step interface also has onSelected(),
     * called on the step that becomes current; this Step interface lacks it, so no step is told.
     */
    private void showStep(int position) {
        currentStepPosition = position;
        pager.setCurrentItem(position, true);
        updateBar();
        if (listener != null) {
            listener.onStepSelected(position);
        }
    }

    private void updateBar() {
        int count = adapter == null ? 0 : adapter.getCount();
        progressText.setText(count == 0 ? "" : (currentStepPosition + 1) + " / " + count);
        if (isLastStep()) {
            nextButton.setText("Complete");
            nextButton.setEnabled(completeButtonEnabled);
        } else {
            nextButton.setText("Next");
            nextButton.setEnabled(true);
        }
    }
}
