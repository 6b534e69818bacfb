package com.solbetia.duobao.uninstall;

import android.os.Build;

import com.solbetia.duobao.beans.Jsonable;

class JasonableSurvey$SurveyRequest
  extends Jsonable
{
  public String imei;
  public String imsi;
  private String manu = Build.MANUFACTURER;
  private int os_ver = Build.VERSION.SDK_INT;
  private String model = Build.MODEL;
  private String rom_info = Build.DISPLAY;
  public String unique_id = "";
  public long timestamp = 0L;
  public String lang = "";
  public String aid = "";
}
