package com.umeng.message;

/**
 * Stand-in for Umeng push: the alias callback type.
 */
public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
