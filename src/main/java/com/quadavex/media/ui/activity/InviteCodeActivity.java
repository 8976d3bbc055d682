package com.quadavex.media.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.ui.fragment.InvitationCodeFragment;
import com.quadavex.media.ui.fragment.InvitedRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invitation codes (opened from the My tab, signed in): two tabs, the invitation code (mine, and
 * binding the one I was invited with) and the record of the users I invited.
 */
public class InviteCodeActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public int initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        return 0;
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InvitationCodeFragment());
        fragments.add(InvitedRecordFragment.newInstance(null, null));
        List<String> titles = Arrays.asList("邀请码", "邀请记录");
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPager2Adapter(this, fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager, titles);
    }
}
