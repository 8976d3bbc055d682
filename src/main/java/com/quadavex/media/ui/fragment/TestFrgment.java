/*
 * A plain fragment that shows its text in large red type and records whether it is currently
 * resumed. The text comes through the one-argument constructor, which also stores it in the
 * arguments. onCreate reads it back, so it survives when the framework recreates the fragment with
 * the no-argument constructor. onResume and onPause set the flag read by `isPageResumed`.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class TestFrgment extends Fragment {

    /**
     * True between onResume and onPause, false otherwise, including before the first resume.
     */
    private boolean resumed = false;
    private String text = null;
    private String lifecycleTag = "生命周期->";

    /**
     * The framework makes the fragment again through this constructor on restore; onCreate then
     * reads the text back from the arguments.
     */
    public TestFrgment() {
        super();
    }

    /**
     * Creates the fragment in code with its text, which is also kept in the arguments.
     */
    public TestFrgment(String text) {
        super();
        this.text = text;
        Bundle args = new Bundle();
        args.putString("text", text);
        setArguments(args);
    }

    public boolean isPageResumed() {
        return resumed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When created directly with the no-argument constructor there are no arguments, and
            // text stays null.
            text = getArguments().getString("text");
        }
        String message = lifecycleTag + text;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // The size is given in density-independent pixels, so 80dp looks the same on every screen
        // density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        return textView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        String message = lifecycleTag + text;
    }

    @Override
    public void onPause() {
        super.onPause();
        String message = lifecycleTag + text;
        // Cleared when the page leaves the foreground.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        String message = lifecycleTag + text;
        // Set once the page is in the foreground.
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        String message = lifecycleTag + text;
    }

    @Override
    public void onStop() {
        super.onStop();
        String message = lifecycleTag + text;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = lifecycleTag + text;
    }

    /**
     * Returns the argument text, or null if none was given.
     */
    public String getText() {
        return text;
    }
}
