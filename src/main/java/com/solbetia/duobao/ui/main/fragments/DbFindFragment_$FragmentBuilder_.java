/*
 * Builds DbFindFragment instances: build creates the DbFindFragment_ subclass, which binds the
 * views, and gives it the builder's argument bundle.
 */
package com.solbetia.duobao.ui.main.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class DbFindFragment_$FragmentBuilder_ extends FragmentBuilder<DbFindFragment_$FragmentBuilder_, DbFindFragment> {
    public DbFindFragment_$FragmentBuilder_() {
    }

    @Override
    public DbFindFragment build() {
        DbFindFragment mFragment = new DbFindFragment_();
        mFragment.setArguments(args);
        return mFragment;
    }
}
