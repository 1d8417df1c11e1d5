/*
 * Hides the soft keyboard through the host activity both when the dialog's view is destroyed and
 * when the fragment itself is destroyed.
 */
package com.dalvero.stickermaker.feature.imageeditor.old;

import androidx.fragment.app.DialogFragment;

import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Utils.hideKeyboard(getActivity());
        super.onDestroyView();
    }
}
