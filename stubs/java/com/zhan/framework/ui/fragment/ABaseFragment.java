package com.zhan.framework.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhan.framework.support.inject.ViewInject;

import java.lang.reflect.Field;

/**
 * Stand-in for the zhan framework's ABaseFragment: a support Fragment that inflates the layout
 * given by inflateContentView(), fills the @ViewInject fields from it and then calls
 * _layoutInit, which calls layoutInit. getmActivity() answers the activity it was attached to, also
 * while it is not attached.
 */
public abstract class ABaseFragment extends Fragment {

    /** the activity this fragment was last attached to; kept while it is detached */
    private Activity mActivity;

    protected abstract int inflateContentView();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = inflateContentView();
        if (layoutId <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View rootView = inflater.inflate(layoutId, container, false);
        injectViews(rootView);
        _layoutInit(inflater, savedInstanceState);
        return rootView;
    }

    protected void _layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        layoutInit(inflater, savedInstanceSate);
    }

    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
    }

    public Activity getmActivity() {
        return mActivity;
    }

    /** Sets every @ViewInject field of this class and its superclasses to the view with its id. */
    private void injectViews(View rootView) {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != ABaseFragment.class) {
            for (Field field : clazz.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(this, rootView.findViewById(inject.id()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
