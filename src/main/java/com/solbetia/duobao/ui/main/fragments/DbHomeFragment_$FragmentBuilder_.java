package com.solbetia.duobao.ui.main.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class DbHomeFragment_$FragmentBuilder_ extends FragmentBuilder<DbHomeFragment_$FragmentBuilder_, DbHomeFragment> {

    @Override
    public DbHomeFragment build() {
        DbHomeFragment_ fragment_ = new DbHomeFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
