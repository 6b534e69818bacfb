/*
 * Creates the DbResultFragment_ subclass and gives it the argument bundle collected by the
 * builder.
 */
package com.solbetia.duobao.ui.main.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class DbResultFragment_$FragmentBuilder_ extends FragmentBuilder<DbResultFragment_$FragmentBuilder_, DbResultFragment> {

    @Override
    public DbResultFragment build() {
        DbResultFragment_ fragment_ = new DbResultFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
