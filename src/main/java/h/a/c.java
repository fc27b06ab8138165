package h.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner of the dispatcher that handles back presses.
 */
public interface c extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();

}
