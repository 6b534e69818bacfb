/*
 * Builder that creates an ExpireBonusFragment_ instance and hands it whatever arguments bundle the
 * base builder has collected in args.
 */
package com.solbetia.duobao.ui.account.bonus;

import org.androidannotations.api.builder.FragmentBuilder;

public class ExpireBonusFragment_$FragmentBuilder_ extends FragmentBuilder  {

   public ExpireBonusFragment_$FragmentBuilder_() {
   }

   @Override
   public ExpireBonusFragment build() {
      ExpireBonusFragment_ fragment_= new ExpireBonusFragment_();
      fragment_.setArguments(args);
      return fragment_;
   }

}
