/*
 * Builds DbCartFragment instances for callers: build creates the DbCartFragment_ subclass, which
 * does view binding and threading, and gives it the builder's argument bundle.
 */
package com.solbetia.duobao.ui.main.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class DbCartFragment_$FragmentBuilder_ extends FragmentBuilder<DbCartFragment_$FragmentBuilder_, DbCartFragment> {
    public DbCartFragment_$FragmentBuilder_() {
    }

    @Override
    public DbCartFragment build() {
        DbCartFragment mFragment = new DbCartFragment_();
        mFragment.setArguments(args);
        return mFragment;
    }
}
