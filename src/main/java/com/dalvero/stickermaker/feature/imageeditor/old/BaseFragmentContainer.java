/*
 * Extends FragmentContainer so that destroying any subclass fragment also hides the soft keyboard
 * through its host activity.
 */
package com.dalvero.stickermaker.feature.imageeditor.old;

import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

public abstract class BaseFragmentContainer extends FragmentContainer {

    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }
}
