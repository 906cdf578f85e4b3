// Stand-in for com.stepstone.stepper:material-stepper (not served by the registry): a step adapter
// whose steps are fragments, paged by the StepperLayout's view pager.
package com.stepstone.stepper.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.stepstone.stepper.Step;

public abstract class AbstractFragmentStepAdapter extends FragmentPagerAdapter implements StepAdapter {

    protected final Context context;
    private final SparseArray<Step> steps = new SparseArray<>();

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        // Only the shown step's fragment is resumed. The library keeps FragmentPagerAdapter's
        // default behaviour, where every created fragment is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return (Fragment) createStep(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Step) {
            steps.put(position, (Step) item);
        }
        return item;
    }

    @Nullable
    @Override
    public Step findStep(int position) {
        return steps.get(position);
    }
}
