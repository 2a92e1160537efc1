/*
 * Shows a plain Fragment as an overlay dialog by replacing the contents of a container view, by
 * default the activity's content view, and removes it again with a second transaction that uses
 * the same transition. On attach it hands the class from getViewModelClass to Utils.with, whose
 * callback fetches a ViewModel scoped to this fragment and runs the initializer registered through
 * setInitializer. A click on the root view dismisses the dialog.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import hu.quarevo.mediaklikk.utils.Utils;

/**
 * Base dialog fragment.
 */
public class DialogFragment<T_ViewModel extends ViewModel> extends Fragment {
    protected T_ViewModel viewModel;
    private Utils.Action<T_ViewModel> viewModelInitializer;

    public void show(FragmentActivity fragmentActivity){
        show(fragmentActivity, android.R.id.content);
    }

    public void show(FragmentActivity fragmentActivity, @IdRes int containerViewID){
        fragmentActivity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(transition())
                .replace(containerViewID, this)
                .commit();
    }

    /**
     * Must be called before the fragment is attached, because the initializer is only applied
     * inside onAttach.
     */
    protected final void setInitializer(Utils.Action<T_ViewModel> initializer){
        viewModelInitializer = initializer;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Utils.with(getViewModelClass(), (viewModelClass) -> {
            // The ViewModel is scoped to this fragment, so each dialog instance gets its own.
            viewModel = ViewModelProviders.of(this).get(getViewModelClass());
            if (viewModelInitializer != null){
                viewModelInitializer.apply(viewModel);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on child views that have their own listeners are handled there, so only taps on
        // the rest of the root close the dialog.
        view.setOnClickListener(v -> dismiss());
    }

    public void dismiss(){
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached,
        // and the catch turns dismiss into a no-op then.
        try{
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(transition())
                    .remove(this)
                    .commit();
        }catch (Exception e){}

    }

    /**
     * Used both when showing and when dismissing, so overriding it changes both animations.
     */
    protected int transition() {
        return FragmentTransaction.TRANSIT_FRAGMENT_FADE;
    }

    protected Class<T_ViewModel> getViewModelClass(){
        return null;
    }
}
