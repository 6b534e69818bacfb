/*
 * Builder that creates an AvailableBonusFragment_ instance and hands it whatever arguments bundle
 * the base builder has collected in args.
 */
package com.solbetia.duobao.ui.account.bonus;

import org.androidannotations.api.builder.FragmentBuilder;

public class AvailableBonusFragment_$FragmentBuilder_ extends FragmentBuilder  {

   public AvailableBonusFragment_$FragmentBuilder_() {
   }

   @Override
   public AvailableBonusFragment build() {
      AvailableBonusFragment_ fragment_= new AvailableBonusFragment_();
      fragment_.setArguments(args);
      return fragment_;
   }

}
