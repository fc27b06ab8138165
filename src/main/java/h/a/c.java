package h.a;

import androidx.activity.OnBackPressedDispatcher;

import h.n.g_2;

/**
 * Owner of the dispatcher that handles back presses.
 */
public interface c extends g_2 {

    OnBackPressedDispatcher c();

}
