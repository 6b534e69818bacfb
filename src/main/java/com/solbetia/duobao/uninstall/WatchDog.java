package com.solbetia.duobao.uninstall;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WatchDog
{
  public static final String TAG = WatchDog.class.getSimpleName();
  static String feedbackFileName = "uninstall_feedback.txt";
  static String feedbackFilePath = "";

  static
  {
    try
    {
      if (Build.VERSION.SDK_INT < 21)
      {
        System.loadLibrary("util");
      }
    }
    catch (Throwable ignored)
    {
      // a failed library load is ignored
    }
  }

  public static native int init2(String packageName, String libraryName, String flag, String argument, String feedbackPath, String sdkVersion);

  private static String getUserSerialNumber(Context context)
  {
    if (21 <= Build.VERSION.SDK_INT)
      return null;
    if (context == null)
      return null;
    Object userManager = context.getSystemService("user");
    if (userManager == null)
    {
      Log.e(TAG, "userManager not exsit !!!");
      return null;
    }
    try
    {
      Method myUserHandleMethod = Process.class.getMethod("myUserHandle", (Class[]) null);
      Object userHandle = myUserHandleMethod.invoke(Process.class, (Object[]) null);
      Method serialNumberMethod = userManager.getClass().getMethod("getSerialNumberForUser", userHandle.getClass());
      long serialNumber = (Long) serialNumberMethod.invoke(userManager, userHandle);
      Log.i(TAG, "serial number is " + serialNumber);
      return String.valueOf(serialNumber);
    }
    catch (NoSuchMethodException e)
    {
      Log.e(TAG, "", e);
    }
    catch (IllegalArgumentException e)
    {
      Log.e(TAG, "", e);
    }
    catch (IllegalAccessException e)
    {
      Log.e(TAG, "", e);
    }
    catch (InvocationTargetException e)
    {
      Log.e(TAG, "", e);
    }
    return null;
  }

  public static int initWatchDog(Context context, String argument)
  {
    int result;
    if (Build.VERSION.SDK_INT >= 21)
    {
      result = 0;
    }
    else
    {
      File dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + File.separator + "jinbao");
      if (!dir.exists())
        dir.mkdir();
      feedbackFilePath = dir.getAbsolutePath() + File.separator + feedbackFileName;
      File feedbackFile = new File(feedbackFilePath);
      if (!feedbackFile.exists())
        try
        {
          feedbackFile.createNewFile();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      init2(context.getPackageName(), "libairDog.so", "0", argument, feedbackFilePath, "" + Build.VERSION.SDK_INT);
      result = 1;
    }
    return result;
  }

  public static void writeFeedback(Context context, String content)
  {
    if (Build.VERSION.SDK_INT >= 21)
      return;
    File file = new File(feedbackFilePath);
    Log.d("UninstalledObserver", file.getAbsolutePath());
    if (!file.exists())
      try
      {
        file.createNewFile();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    if (file.exists())
    {
      FileOutputStream stream = null;
      try
      {
        stream = new FileOutputStream(file);
        stream.write(content.getBytes());
        Log.d("UninstalledObserver", content.getBytes() + " " + content);
      }
      catch (IOException e)
      {
        e.printStackTrace();
        Log.d("UninstalledObserver", e.getLocalizedMessage());
      }
      finally
      {
        if (stream != null)
          try
          {
            stream.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
      }
    }
  }
}
