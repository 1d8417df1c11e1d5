/*
 * Base fragment that inflates a layout chosen by each subclass and, when that layout has a back
 * button, routes its clicks to the host activity's back handling.
 */
package com.dalvero.stickermaker.feature.imageeditor.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity;

public abstract class FragmentContainer extends Fragment {
    public CropActivity activity;
    public View view;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a CropActivity; onCreate runs before onCreateView, so
        // this field is set before the back listener below is attached.
        activity = (CropActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);

        View btnBack = view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> activity.onBackPressed());
        }

        return view;
    }
}
