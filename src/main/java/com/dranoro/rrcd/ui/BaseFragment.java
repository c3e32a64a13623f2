/*
 * Empty abstract base for the app's support-library fragments; it adds nothing to Fragment.
 */
package com.dranoro.rrcd.ui;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
