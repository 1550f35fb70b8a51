package com.zhan.framework.component.container;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Stand-in for the zhan framework's FragmentArgs: the values that FragmentContainerActivity hands
 * to its fragment as arguments.
 */
public class FragmentArgs {

    private final Bundle values = new Bundle();

    public FragmentArgs add(String key, int value) {
        values.putInt(key, value);
        return this;
    }

    public FragmentArgs add(String key, Serializable value) {
        values.putSerializable(key, value);
        return this;
    }

    public Bundle toBundle() {
        return new Bundle(values);
    }
}
