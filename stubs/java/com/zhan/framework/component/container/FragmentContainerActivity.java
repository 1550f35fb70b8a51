package com.zhan.framework.component.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the zhan framework's FragmentContainerActivity: an activity that shows one
 * fragment, given by class name, with the FragmentArgs as its arguments. With addTitleBar false
 * the action bar is hidden (those fragments draw their own title bar).
 */
public class FragmentContainerActivity extends AppCompatActivity {

    private static final String EXTRA_CLASS_NAME = "className";
    private static final String EXTRA_ARGS = "args";
    private static final String EXTRA_ADD_TITLE_BAR = "addTitleBar";
    private static final String FRAGMENT_TAG = "FragmentContainer";

    public static void launch(Activity from, Class<? extends Fragment> clazz, FragmentArgs args,
                              boolean addTitleBar) {
        Intent intent = new Intent(from, FragmentContainerActivity.class);
        intent.putExtra(EXTRA_CLASS_NAME, clazz.getName());
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args.toBundle());
        }
        intent.putExtra(EXTRA_ADD_TITLE_BAR, addTitleBar);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !intent.getBooleanExtra(EXTRA_ADD_TITLE_BAR, false)) {
            actionBar.hide();
        }
        if (savedInstanceState == null) {
            String className = intent.getStringExtra(EXTRA_CLASS_NAME);
            Bundle args = intent.getBundleExtra(EXTRA_ARGS);
            Fragment fragment = Fragment.instantiate(this, className, args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, FRAGMENT_TAG)
                    .commit();
        }
    }
}
