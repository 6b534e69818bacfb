/*
 * Wraps one Gson instance behind a lazily created singleton, so Jsonable.toJson and any caller
 * that parses replies use the same converter. getInstance builds the instance on its first call
 * and returns that same object on every later call.
 */
package com.solbetia.duobao.beans;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json工具类
 */
public class Jsoner {

    private static Jsoner instance;

    private Gson gson;

    private Jsoner() {
        gson = new Gson();
    }

    public static Jsoner getInstance() {
        if (instance == null) {
            instance = new Jsoner();
        }
        return instance;
    }

    /**
     * Use this form for plain classes. Generic targets such as lists need the Type overload,
     * because a Class carries no type arguments.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
