/*
 * Extends androidx's Fragment and adds or overrides no member at all.
 */
package com.dorlarix.weihai.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
