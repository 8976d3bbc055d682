/*
 * Gives a tab of entry tiles, each of which opens its own screen. The generated binding class
 * finds the tiles and sends their clicks to onClick, which picks the activity to start from the
 * clicked view's id. The factory method puts two strings into the fragment's arguments, and
 * onCreate copies them back into fields.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.common.base.BaseFragment;
import com.quadavex.media.R;
import com.quadavex.media.ui.activity.ActivityMainActivity;
import com.quadavex.media.ui.activity.LiveActivity;
import com.quadavex.media.ui.activity.PoliticalSituationActivity;
import com.quadavex.media.ui.activity.SquareActivity;
import com.quadavex.media.ui.activity.SurveyActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AppTabFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppTabFragment extends BaseFragment {
    /**
     * These are the argument keys that newInstance writes and onCreate reads, so both sides must
     * use the same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.ll_square_num)
    public LinearLayout llSquareNum;
    @BindView(R.id.ll_activity)
    public LinearLayout llActivity;
    @BindView(R.id.ll_survey)
    public LinearLayout llSurvey;

    /**
     * Android re-creates fragments through this no-argument constructor, so any state must travel
     * in the arguments Bundle.
     */
    public AppTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AppTabFragment.
     */
    public static AppTabFragment newInstance(String param1, String param2) {
        // The values go into setArguments rather than straight into fields, because the framework
        // keeps the Bundle across re-creation.
        AppTabFragment fragment = new AppTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and in that
        // case both fields stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_app_tab, container, false);
    }

    /**
     * ll_political_situation is listed here with no matching field, so its clicks still arrive
     * even though no view reference is kept for it.
     */
    @OnClick({R.id.ll_live, R.id.ll_square_num,
            R.id.ll_activity, R.id.ll_survey, R.id.ll_political_situation})
    public void onClick(View view) {
        // Each case starts exactly one activity from the host. Ids that are not listed fall
        // through to default and are ignored.
        switch (view.getId()) {
            case R.id.ll_live: {
                startActivity(new Intent(getActivity(), LiveActivity.class));
            }
            break;
            case R.id.ll_square_num: {
                startActivity(new Intent(getActivity(), SquareActivity.class));
            }
            break;
            case R.id.ll_activity: {
                startActivity(new Intent(getActivity(), ActivityMainActivity.class));
            }
            break;
            case R.id.ll_survey: {
                startActivity(new Intent(getActivity(), SurveyActivity.class));
            }
            break;
            case R.id.ll_political_situation: {
                startActivity(new Intent(getActivity(), PoliticalSituationActivity.class));
            }
            break;
            default:
                break;
        }
    }
}
